/*
 * A Robolectric test that sends links through DeeplinkManager.startActivity from a plain host
 * Activity. It checks which activity each link starts, first logged out and then after
 * PlatformEnv.login. The open helper takes the next started intent from the shadow and compares
 * its component class, using the link as the failure message. It returns the intent so the caller
 * can check extras.
 */
package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.ui.activity.ExchangeActivity;
import com.mirotor.mfun.sdk.ui.activity.FreezeBalanceActivity;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.MfunPayInfoActivity;
import com.mirotor.mfun.sdk.ui.activity.MyWalletActivity;
import com.mirotor.mfun.sdk.ui.activity.NotifyActivity;
import com.mirotor.mfun.sdk.ui.activity.PayConfirmActivity;
import com.mirotor.mfun.sdk.ui.activity.SettingsActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every host of DeeplinkManager opens its screen, web links open WebActivity, mfun://order starts a payment. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkManagerTest {
    private StubServer server;
    private Activity host;

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent open(String url, Class<?> screen) {
        DeeplinkManager.startActivity(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(url, screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void everyLinkOpensItsScreen() throws Exception {
        server = PlatformEnv.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // logged out, the links that need an account open the login
        open("mfun://exchange", LoginActivity.class);
        open("mfun://frozen", LoginActivity.class);
        open("mfun://login", LoginActivity.class);
        // The order link's query values reach PayConfirmActivity as JSON in the "extra" string.
        // They must decode as an OrderMessage with order type 0.
        Intent order = open("mfun://order?orderId=A1&productName=Gems&company=Shop&price=12&country=62", PayConfirmActivity.class);
        MfunPayInfoActivity.OrderMessage message = JsonUtils.fromJson(order.getStringExtra("extra"), MfunPayInfoActivity.OrderMessage.class);
        assertEquals("A1 Gems Shop 12 62 0", message.getOrderId() + " " + message.getOrderName() + " " + message.getPayee() + " "
                + message.getPrice() + " " + message.getCountryCode() + " " + message.getOrderType());

        PlatformEnv.login("81300062");
        // The default passed to getIntExtra is 1, so a 0 shows that key_type was actually set. For
        // the me link, 1 is what the test expects.
        assertEquals(0, open("mfun://home", MainActivity.class).getIntExtra("key_type", 1));
        assertEquals(0, open("mfun://ranking", MainActivity.class).getIntExtra("key_type", 1));
        assertEquals(1, open("mfun://me", MainActivity.class).getIntExtra("key_type", 1));
        open("mfun://rule", WebActivity.class);
        open("mfun://history", MyWalletActivity.class);
        open("mfun://notifycation", NotifyActivity.class);
        open("mfun://exchange", ExchangeActivity.class);
        open("mfun://setting", SettingsActivity.class);
        open("mfun://frozen", FreezeBalanceActivity.class);
        open("mfun://transfer", TransActivity.class);
        // A web link opens WebActivity with the link itself as the "url" extra.
        assertEquals("https://example.org/page", open("https://example.org/page", WebActivity.class).getStringExtra("url"));
        // When already logged in, the login link starts no activity at all.
        DeeplinkManager.startActivity(host, "mfun://login");
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
