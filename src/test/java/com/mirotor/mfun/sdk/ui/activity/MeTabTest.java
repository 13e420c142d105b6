/*
 * Drives MainActivity's me tab in Robolectric against the local server that PlatformEnv.start()
 * launches, logged in as a fixed account. openMeTab() builds the activity, keeps its controller
 * and entry list in fields, and waits for the entries. click() finds a row by its title text, taps
 * it and returns the Intent the tap started. tearDown tears down the controller that openMeTab()
 * stored, so every test must open the tab first.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab of MainActivity against the platform stand-in: its entries from the server, type 0 opens WebActivity,
 * type 1 routes by host, and the red dot on the "Notifications" entry, which follows the newest notice time.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        PlatformEnv.login("8120101");
    }

    @After
    public void tearDown() {
        // Relies on openMeTab() having set controller; both tests call it, so it is never null
        // here.
        controller.pause().stop().destroy();
        server.stop();
    }

    private MainActivity openMeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission PermissionManager lists for the app, so MainActivity starts with
        // them all already granted.
        shadowOf(app).grantPermissions(PermissionManager.getAllPermission(app).toArray(new String[0]));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.dyNamicLayList);
        // Eight entries are expected: Help, the six routed titles in entriesOpenTheirScreens, and
        // Transfer.
        ListScreens.awaitCount(list, 8);
        return controller.get();
    }

    /**
     * Returns null when the tap starts no activity; getNextStartedActivity also removes the intent
     * it returns, so each click sees only what its own tap started.
     */
    private Intent click(MainActivity activity, String title) {
        ListScreens.row(list, R.id.notify_title, title).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        MainActivity activity = openMeTab();
        Intent web = click(activity, "Help");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A type 0 entry passes the server's base URL plus its path as the "url" extra, here
        // server.url() + "help".
        assertEquals(server.url() + "help", web.getStringExtra("url"));
        Object[][] routes = {{"History", MyWalletActivity.class}, {"Promo code", ExchangeActivity.class},
                {"Referral code", InviteFriendListActivity.class}, {"Notifications", NotifyActivity.class},
                {"Settings", SettingsActivity.class}, {"Tasks", TaskListActivity.class}};
        for (Object[] route : routes) {
            // The entry title is the assertion message, so a failure names the entry that routed
            // wrongly.
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), click(activity, (String) route[0]).getComponent().getClassName());
        }
        // no wallet yet: Transfer shows the create-wallet hint instead of the transfer screen
        assertNull(click(activity, "Transfer"));

        // After logout the same History entry sends the user to LoginActivity instead of
        // MyWalletActivity.
        UserPresenter.getInstance().logout();
        assertEquals(LoginActivity.class.getName(), click(activity, "History").getComponent().getClassName());
    }

    @Test
    public void redDotUntilTheNoticesAreOpened() throws Exception {
        // Whole seconds since the epoch, cut to int to match what DataUtils.getInt stores; for
        // example 1700000000123 ms becomes 1700000000.
        final int newest = (int) (System.currentTimeMillis() / 1000);
        server.addNotice("Maintenance", "The wallet is offline tonight.", newest);
        final MainActivity activity = openMeTab();
        // Waits until the app has stored this notice's time as "main_notice_time" (default 0),
        // which shows the server's notice list was read.
        ListScreens.await("main notice time", new Callable<Boolean>() {
            public Boolean call() {
                return DataUtils.getInt("main_notice_time", 0) == newest;
            }
        });
        // A pause and resume, so the dot is checked after a resume that follows the stored time
        // being in place.
        controller.pause().resume();
        awaitDot(View.VISIBLE);

        Intent notices = click(activity, "Notifications");
        // Opens the notices with the exact intent the tap produced, running NotifyActivity through
        // its whole lifecycle before returning to the tab.
        Robolectric.buildActivity(NotifyActivity.class, notices).setup().pause().stop().destroy();
        controller.pause().resume();
        awaitDot(View.GONE);
    }

    /**
     * Polls the "Notifications" row's red-dot view until its visibility equals the given value,
     * such as View.VISIBLE or View.GONE.
     */
    private void awaitDot(final int visibility) throws Exception {
        ListScreens.await("red dot", new Callable<Boolean>() {
            public Boolean call() {
                return ListScreens.row(list, R.id.notify_title, "Notifications").findViewById(R.id.notify_red_dot).getVisibility() == visibility;
            }
        });
    }
}
