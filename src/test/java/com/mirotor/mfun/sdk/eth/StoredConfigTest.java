/*
 * Checks ConfigPresenter.initData on a server config response in two cases. In the first, the
 * response round-trips through DataUtils as protobuf bytes under config2; its JSON sdkConfig sets
 * the log, mining and transaction flags and the cp address, and its server para sets the heartbeat
 * interval. In the second, the sdkConfig does not parse as JSON, and the flags keep their
 * defaults.
 */
package com.mirotor.mfun.sdk.eth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.akasanet.mfun.proto.config.Para;
import com.mirotor.mfun.sdk.DataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server config as ConfigPresenter stores it (bytes through DataUtils/JsonUtils) and restores it,
 * and an sdkConfig that is not JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredConfigTest {

    @Before
    public void setUp() {
        // DataUtils needs a context before any put or get, because these tests build
        // ConfigPresenter directly instead of going through the SDK init.
        DataUtils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedConfigRestoresTheSdkFlags() throws Exception {
        Para.GetServerParaResp resp = Para.GetServerParaResp.newBuilder()
                .setSdkConfig("{\"log\":true,\"mining\":false,\"cpAddress\":\"GCP\",\"defaultPosition\":0,\"transaction\":true}")
                .setServerPara(Para.ServerPara.newBuilder().setHorizonUrl("http://127.0.0.1:1/").setMiningInterval(30))
                .build();
        DataUtils.put("config2", resp.toByteArray());
        ConfigPresenter config = new ConfigPresenter();
        // Parsing the stored bytes back shows that the serialized response keeps every field
        // initData reads.
        config.initData(Para.GetServerParaResp.parseFrom(DataUtils.get("config2", byte[].class)));
        // The flags map by name: log to debug, mining to dig, transaction to order. They are set
        // true, false, true so that a mixed-up mapping would show.
        assertTrue(config.isDebugEnable());
        assertFalse(config.isDigEnable());
        assertTrue(config.isOrderEnable());
        assertEquals("GCP", config.getCpAddress());
        // A miningInterval of 30 in the server para becomes the default heartbeat interval.
        assertEquals(30, config.getDefaultHBInterval());
    }

    @Test
    public void unparsableSdkConfigKeepsTheDefaults() {
        ConfigPresenter config = new ConfigPresenter();
        config.initData(Para.GetServerParaResp.newBuilder().setSdkConfig("{log:").build());
        // The defaults after a parse failure are debug off, dig on and order off, each the
        // opposite of what the first test's JSON sets.
        assertFalse(config.isDebugEnable());
        assertTrue(config.isDigEnable());
        assertFalse(config.isOrderEnable());
    }
}
