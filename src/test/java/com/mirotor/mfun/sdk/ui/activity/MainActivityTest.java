/*
 * Covers the screens MfunSdk.start opens: MainActivity holds back its tab pager until the
 * permission answers arrive. The request codes 1001 and 1002 are asked in turn. Refusing the
 * second set closes the screen, while refusing only the first still shows both tabs. The intent
 * extra chooses the starting tab. The home tab shows mined coins, a ranking of users, and a button
 * that moves the coins into the wallet, which MfunPresenter then reports.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** MfunSdk.start opens the permission gate, then the two tabs; key_type picks the tab; the home tab collects mined coins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void startGrantsThenShowsTabsAndHomeCollectsMinedCoins() throws Exception {
        // The user is logged in before start, so the home tab can load coins and the wallet.
        PlatformEnv.login("81300001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // start launches MainActivity from the host activity; the started intent is taken from the
        // shadow and used to build the real screen.
        MfunSdk.start(host);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Until the permission result arrives, the tab pager has not been created.
        assertNull(main.findViewById(R.id.view_pager));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The app is granted the permissions before the result is delivered, so later
        // checkSelfPermission calls agree with the result array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Lets 100 ms of main-looper time pass, so delayed work after the grant has run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Opened through start, the screen shows the tab at index 1.
        assertEquals(1, pager.getCurrentItem());

        // the floating button's way in: key_type 0 shows the home tab
        MfunPresenter.getInstance().sendHB();
        // A mined coin appears only after sendHB has been answered, so the test waits until
        // getCoins is non-empty.
        PlatformEnv.await("mined coin", () -> !MfunPresenter.getInstance().getCoins().isEmpty());
        ActivityStartManager.startHomeScreen(host);
        Intent home = shadowOf(host).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        TextView coins = main.findViewById(R.id.iconToken);
        // The coin total is shown with four decimals; one mined coin reads 0.5000 here.
        assertEquals("0.5000", coins.getText().toString());
        ListView ranking = main.findViewById(R.id.rank_recycler);
        PlatformEnv.await("ranking", () -> ranking.getAdapter().getCount() == 1);
        // The ranking entry is built from the phone number the user was logged in with.
        assertTrue(((String) ranking.getAdapter().getItem(0)).startsWith("1. User81300001 "));

        main.findViewById(R.id.btn_coins).performClick();
        // Collecting clears the shown total to 0.0000 and credits the same 0.5 to the wallet's
        // central token, seen once the wallet info is refreshed.
        PlatformEnv.await("collected", () -> "0.0000".equals(coins.getText().toString())
                && MfunPresenter.getInstance().getmWalletInfo() != null
                && MfunPresenter.getInstance().getmWalletInfo().getCentralToken() == 0.5);
    }

    @Test
    public void refusingLocationAndCameraShowsTheTabsButRefusingStorageAndPhoneStateClosesTheScreen() {
        // nothing granted: the manifest's permissions at 1001, then the storage and phone-state pair at 1002
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing granted, every answer is a refusal. The first request uses code 1001 and
        // the second 1002.
        assertEquals(1001, answerWithGrantedState(closed));
        assertEquals(1002, answerWithGrantedState(closed));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The close after the 1002 refusal is posted, so the looper runs for 100 ms before
        // isFinishing is checked.
        assertTrue(closed.isFinishing());
        assertNull(closed.findViewById(R.id.view_pager));

        // the pair granted, location and camera refused at 1001
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // With the storage and phone-state pair already held, the first request must still ask for
        // location and camera.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)));
        // Only 1001 is answered here. Location and camera are refused, yet the screen stays open
        // and builds both tabs.
        assertEquals(1001, answerWithGrantedState(main));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(main.isFinishing());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** Answers the last request as the user did: granted where the app holds the permission, refused elsewhere. */
    private static int answerWithGrantedState(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, the same
            // constants onRequestPermissionsResult expects, so the app's current grants become the
            // user's answer.
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The request code is returned so the caller can assert which of the two requests was just
        // answered.
        return request.requestCode;
    }
}
