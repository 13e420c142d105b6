package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.dialog.AdsColseConfirmDialog;
import com.mirotor.mfun.sdk.ui.dialog.AdsCongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.utils.VideoCacheManager;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's video button opens AdsPlayActivity with an ad from the server; the video plays through the video
 * cache; closing before the end asks first; the end of the video earns the logged-in user the ad's reward.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPlayTest {
    private StubServer server;
    private ActivityController<MainActivity> main;
    private ActivityController<AdsPlayActivity> ads;

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        PlatformEnv.login("8120301");
    }

    @After
    public void tearDown() {
        ads.pause().stop().destroy();
        main.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void watchToTheEndForTheReward() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionManager.getAllPermission(app).toArray(new String[0]));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = main.get();
        // the button asks for the ads again until the list is there (taps a second apart, past the double-tap guard)
        final Intent[] started = new Intent[1];
        ListScreens.await("ad screen", new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                activity.findViewById(R.id.videoPlay).performClick();
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        Intent intent = started[0];
        assertEquals(AdsPlayActivity.class.getName(), intent.getComponent().getClassName());
        int vid = intent.getIntExtra("ADS_VID", -1);
        assertEquals(server.url() + "ads/" + vid + ".mp4", intent.getStringExtra("ADS_URL"));

        ads = Robolectric.buildActivity(AdsPlayActivity.class, intent).setup();
        final AdsPlayActivity player = ads.get();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(intent.getStringExtra("ADS_URL"), shadowOf(video).getVideoURIString());

        // before the end: closing asks; "keep watching" stays
        closeDialog(player).getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player.getSupportFragmentManager().findFragmentByTag("ads"));
        assertFalse(player.isFinishing());

        // the end: the reward of that ad, shown and credited on the server
        double before = ServerManager.getWalletInfoRequest().getCentralToken();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ListScreens.await("reward dialog", new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : player.getFragmentManager().getFragments()) {
                    if (f instanceof AdsCongratulationsFragmentDialog) return true;
                }
                return false;
            }
        });
        assertEquals(before + vid, ServerManager.getWalletInfoRequest().getCentralToken(), 1e-9);
        player.findViewById(R.id.closeTv).performClick();
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

        // the same ad again plays the copy the cache made of the first play; left before its end: no result
        final String url = intent.getStringExtra("ADS_URL");
        ListScreens.await("cached copy", new Callable<Boolean>() {
            public Boolean call() {
                return VideoCacheManager.getVideoCacheManager(app).getProxy().getProxyUrl(url).startsWith("file:");
            }
        });
        ActivityController<AdsPlayActivity> second = Robolectric.buildActivity(AdsPlayActivity.class, intent).setup();
        AdsPlayActivity left = second.get();
        assertTrue(shadowOf((VideoView) left.findViewById(R.id.videoView)).getVideoURIString().startsWith("file:"));
        closeDialog(left).getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        second.pause().stop().destroy();
    }

    /** Taps close and returns the confirmation it shows (a second later, past the double-tap guard). */
    private static AdsColseConfirmDialog closeDialog(final AdsPlayActivity player) throws Exception {
        player.findViewById(R.id.closeTv).performClick();
        ListScreens.await("close dialog", new Callable<Boolean>() {
            public Boolean call() {
                return player.getSupportFragmentManager().findFragmentByTag("ads") != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AdsColseConfirmDialog) player.getSupportFragmentManager().findFragmentByTag("ads");
    }
}
