/*
 * Drives MfunPresenter and the SDK callback fan-out against a stub server started for each test.
 * setUp starts the server and registers a recording view. callback() registers recording
 * MfunCallbacks and remembers them, so tearDown can unregister each one and the view before
 * stopping the server, because the presenters are singletons that outlive the test. The tests
 * cover a heartbeat that runs only while an activity is started, delivery to registered callbacks
 * only, item-offset history paging with a type filter, and failures reported to views with a
 * message.
 */
package com.mirotor.mfun.sdk.eth;

import android.app.Activity;
import android.os.Looper;

import com.akasanet.mfun.proto.transaction.Transaction;
import com.mirotor.mfun.sdk.MfunCallback;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MfunPresenter and MfunSdkPresenter against the platform stand-in: the heartbeat, the callbacks, history paging,
 * failures reported to the views.
 */
@RunWith(RobolectricTestRunner.class)
public class MfunPresenterTest {
    private StubServer server;
    private PlatformEnv.View view;
    /**
     * Holds every callback registered through callback(), so tearDown can remove each one from the
     * SDK's shared list.
     */
    private final List<MfunCallback> callbacks = new ArrayList<>();

    /**
     * Logs each event as a plain string, so a test can compare the whole sequence with one
     * toString of the list. For example, a failed pay with state Insufficient balance logs "pay
     * false Insufficient balance".
     */
    private static class Callback implements MfunCallback {
        final List<String> log = new ArrayList<>();

        public void onLoginResult(boolean success, long uid) {
            log.add("login " + success + " " + uid);
        }

        public void walletCreateSuccess(boolean success) {
            log.add("wallet " + success);
        }

        public void onPayResult(boolean success, String state) {
            log.add("pay " + success + " " + state);
        }

        public void onNewToken() {
            log.add("newToken");
        }
    }

    private Callback callback() {
        Callback callback = new Callback();
        callbacks.add(callback);
        MfunSdk.addCallback(callback);
        return callback;
    }

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        view = new PlatformEnv.View().register();
    }

    @After
    public void tearDown() {
        MfunPresenter.getInstance().removeIView(view);
        for (MfunCallback callback : callbacks) {
            MfunSdk.removeCallback(callback);
        }
        // failedRequestsAreReportedToTheViews stops the server itself and sets the field to null,
        // so this check avoids a second stop.
        if (server != null) server.stop();
    }

    @Test
    public void heartbeatRunsWhileAnActivityIsStartedAndNewCoinsReachViewsAndCallbacks() throws Exception {
        long uid = PlatformEnv.login("81200000001");
        Callback callback = callback();

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Idling the shadowed main looper through 61 seconds of virtual time lets the heartbeat
        // run while the activity is started. Its answer comes back through the looper, so await
        // keeps idling until the view has logged it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        PlatformEnv.await("new coins", view.has(1));
        // The presenter reports success with an empty message and one coin, which View formats
        // with two spaces around the empty message.
        assertEquals("newToken true  1", view.log.get(0));
        assertEquals("[newToken]", callback.log.toString());
        assertEquals(1, MfunPresenter.getInstance().getCoins().size());
        // The sleep and the extra idle let any work still in flight from the first beat finish and
        // be delivered, so it cannot add a line after the activity stops.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // no activity started: no heartbeat, so the expiry is not noticed
        activity.pause().stop();
        server.expireSession(uid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Still one line: 90 seconds passed with no started activity, and no expiry was reported.
        assertEquals(1, view.log.size());

        // A newly started activity brings the heartbeat back; its request meets the expired
        // session and logs "expired" as the second line.
        activity = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        PlatformEnv.await("heartbeat", view.has(2));
        assertEquals("expired", view.log.get(1));
        activity.pause().stop();
    }

    @Test
    public void callbacksReachEveryRegisteredOneAndNoRemovedOne() throws Exception {
        long uid = PlatformEnv.login("81200000002");
        Callback first = callback();
        Callback second = callback();
        Callback removed = callback();
        // This callback is removed before any event, so it must log nothing.
        MfunSdk.removeCallback(removed);

        // With the user logged in, startLogin reports success with the current uid. The three
        // presenter calls that follow fan the other events out to each registered callback in call
        // order.
        MfunSdk.startLogin(org.robolectric.RuntimeEnvironment.getApplication());
        MfunSdkPresenter.getInstanll().walletCreateSuccess(true);
        MfunSdkPresenter.getInstanll().onPayResult(false, "Insufficient balance");
        MfunSdkPresenter.getInstanll().onNewToken();
        String expected = "[login true " + uid + ", wallet true, pay false Insufficient balance, newToken]";
        assertEquals(expected, first.log.toString());
        assertEquals(expected, second.log.toString());
        assertTrue(removed.log.isEmpty());
    }

    @Test
    public void historyPagesByItemOffset() throws Exception {
        PlatformEnv.login("81200000003");
        for (int vid = 1; vid <= 3; vid++) {
            // Three ad rewards, for video ids 1 to 3, each answered with code 0, give the account
            // the three history events that the paging below splits.
            assertEquals(0, ServerManager.getAdsRewardRequest(vid).getCode());
        }
        // The first argument is an item offset, not a page number. Offset 0 with size 2 returns
        // two events, and offset 2 with size 2 returns the one left, so three events split 2 + 1.
        MfunPresenter.getInstance().getHistory(0, 2, Transaction.EventType.TYPE_ALL);
        PlatformEnv.await("page 1", view.has(1));
        assertEquals("history true  2", view.log.get(0));
        String newest = view.events.get(0).getTitle().toStringUtf8();

        MfunPresenter.getInstance().getHistory(2, 2, Transaction.EventType.TYPE_ALL);
        PlatformEnv.await("page 2", view.has(2));
        assertEquals("history true  1", view.log.get(1));
        // Page 2 starts with a different event than page 1, so the offset skipped items instead of
        // repeating the start.
        assertFalse(newest.equals(view.events.get(0).getTitle().toStringUtf8()));

        // Filtering by transfer-out finds none of the reward events, so the view logs an empty
        // list with size 0.
        MfunPresenter.getInstance().getHistory(0, 20, Transaction.EventType.TYPE_TRANSFER_OUT);
        PlatformEnv.await("filtered", view.has(3));
        assertEquals("history true  0", view.log.get(2));
    }

    @Test
    public void failedRequestsAreReportedToTheViews() throws Exception {
        PlatformEnv.login("81200000004");
        // The server does not know video id 99; it refuses the request, and its message reaches
        // the view as "Unknown video".
        MfunPresenter.getInstance().getAdsReward(99);
        PlatformEnv.await("refusal", view.has(1));
        assertEquals("adReward false Unknown video", view.log.get(0));

        // With the server gone the history request fails. The view must still hear a failure with
        // a non-null message and a null event list, which View logs with no size.
        server.stop();
        server = null;
        MfunPresenter.getInstance().getHistory(0, 20, Transaction.EventType.TYPE_ALL);
        PlatformEnv.await("failure", view.has(2));
        assertTrue(view.log.get(1).startsWith("history false "));
        assertFalse(view.log.get(1).endsWith(" null"));
        assertTrue(view.events == null);
    }
}
