package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WebActivity loads its page with the login cookies; links inside go through DeeplinkManager. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageLoadsWithLoginCookiesAndLinksGoThroughDeeplinks() throws Exception {
        // The returned uid is what the cookie must carry.
        long uid = PlatformEnv.login("81700001");
        // Clears cookies so any uid cookie found later must come from this page load.
        CookieManager.getInstance().removeAllCookies(null);
        // A plain host activity, so the intent startWeb builds can be captured and used to build
        // WebActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.url() + "help";

        WebActivity.startWeb(host, page);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The uid cookie is checked under this domain.
        String cookies = CookieManager.getInstance().getCookie(".app-service.example");
        assertTrue(cookies, cookies.contains("uid=" + uid));

        // a web link loads in place, an mfun:// link opens its screen
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://t.portal.example/news"));
        // True from shouldOverrideUrlLoading, and the link is loaded in the same view.
        assertEquals("https://t.portal.example/news", shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mfun://notifycation"));
        assertEquals(NotifyActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
