/*
 * Checks that an expired session, noticed on the next balance request, ends in a full logout. The
 * test logs in and seeds the stored address, notice times, trust flags and trust password. It then
 * expires the session on the stub server. Finally it asserts that the view heard "expired" and
 * that each seeded value, the stored server params and the uid cookie are gone.
 */
package com.mirotor.mfun.sdk.eth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logout the code offers (on an expired session) clears the stored login, address, notice times, trust flags, cookies. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private StubServer server;

    @After
    public void tearDown() {
        // start() runs inside the test body, so teardown stops whichever server the test started.
        server.stop();
    }

    @Test
    public void expiredSessionLogsOutAndClearsTheStoredState() throws Exception {
        server = PlatformEnv.start();
        long uid = PlatformEnv.login("81300063");
        String cookieUrl = ".app-service.example";
        // Precondition: login must have written a uid cookie for the service domain, or the final
        // cookie check would pass without proving anything.
        assertTrue(CookieManager.getInstance().getCookie(cookieUrl).contains("uid=" + uid));
        DataUtils.put(MfunContacts.KEY_ADDRESS, "GADDRESS");
        DataUtils.putInt(MfunContacts.KEY_MAIN_NOTICE_TIME, 5);
        DataUtils.putInt(MfunContacts.KEY_LAST_MAIN_NOTICE_TIME, 5);
        DataUtils.putInt("last_notice_time", 5);
        DataUtils.putBoolean(MfunContacts.KEY_TRUST, true);
        DataUtils.putBoolean(MfunContacts.REWARD_CENTER_TOKEN, true);
        DataUtils.put(MfunContacts.KEY_TRUST_PSW, "password1");
        PlatformEnv.View view = new PlatformEnv.View().register();

        server.expireSession(uid);
        // The balance request reaches the server and meets the expired session, and the presenter
        // reports that to its views through accountExpire.
        MfunPresenter.getInstance().getMfunBalance();
        PlatformEnv.await("expiry", view.has(1));
        // The view is taken out of the singleton presenter before the assertions, so it stays out
        // of later tests.
        MfunPresenter.getInstance().removeIView(view);
        assertEquals("expired", view.log.get(0));
        assertFalse(UserPresenter.getInstance().isLogin());
        assertNull(DataUtils.get("server_param2", byte[].class));
        assertNull(DataUtils.get(MfunContacts.KEY_ADDRESS, String.class));
        // Each read falls back to -1, so a sum of 0 is met when the three values read 0. The
        // seeded values would give 5 + 5 + 5 = 15, and three missing keys would give -3.
        assertEquals(0, DataUtils.getInt(MfunContacts.KEY_MAIN_NOTICE_TIME, -1) + DataUtils.getInt(MfunContacts.KEY_LAST_MAIN_NOTICE_TIME, -1)
                + DataUtils.getInt("last_notice_time", -1));
        // The fallbacks are true, so this passes only if both flags read back as false.
        assertFalse(DataUtils.getBoolean(MfunContacts.KEY_TRUST, true) || DataUtils.getBoolean(MfunContacts.REWARD_CENTER_TOKEN, true));
        assertNull(DataUtils.get(MfunContacts.KEY_TRUST_PSW, String.class));
        String cookies = CookieManager.getInstance().getCookie(cookieUrl);
        // The cookie string is the failure message, so a failing check shows what was left; having
        // no cookies at all also counts as cleared.
        assertTrue(cookies, cookies == null || !cookies.contains("uid="));
    }
}
