/*
 * Robolectric tests of the SDK's public entry points. The first test checks that init restores a
 * stored login and config, then fetches the server config and mines a coin once an activity has
 * started. The second checks that the floating button opens the home tab, switches its icon, and
 * can be removed in the middle of a drag. The third checks that a forced update opens the host
 * app's store page. The teardown unregisters the SDK and stops the stub server, so the tests do
 * not share a floating view or a server.
 */
package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.akasanet.mfun.proto.config.Para;
import com.akasanet.mfun.proto.user.User;
import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.UpdateActivity;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The host's MfunSdk entry points: init, the floating button and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class MfunSdkTest {
    private StubServer server;

    @After
    public void tearDown() {
        MfunSdk.unRegister();
        if (server != null) server.stop();
    }

    @Test
    public void initRestoresLoginAndConfigThenFetchesConfigAndWatchesActivities() throws Exception {
        server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo ai = app.getApplicationInfo();
        // The SDK reads the server address from the manifest meta-data, so the stub's URL is
        // written there before init.
        if (ai.metaData == null) ai.metaData = new Bundle();
        ai.metaData.putString("mfun_server_url", server.url());
        // what an earlier run stored: its login (a live session) and the config it had
        DataUtils.setContext(app);
        ServerManager.setApplication(app);
        // Creates a real account on the stub, so the stored login response carries a session that
        // the stub accepts.
        User.RegisterForgetPasswdResp account = ServerManager.registerForgetPasswd("62", "81300061", "password1", 0, 0, "Stored", "");
        DataUtils.put("server_param2", User.LoginResp.parseFrom(account.toByteArray()).toByteArray());
        DataUtils.put("config2", Para.GetServerParaResp.newBuilder()
                .setServerPara(Para.ServerPara.newBuilder().setMiningInterval(7).setAssetCode("OLD")).build().toByteArray());
        // ConfigPresenter and the lifecycle callback's static activity list survive between tests
        // in one process. Resetting them lets init behave as if it were a first run.
        Field synced = ConfigPresenter.class.getDeclaredField("lastSyncTime");   // a new process has not synced yet
        synced.setAccessible(true);
        synced.setLong(ConfigPresenter.get(), 0);
        Field started = ActivityLifecycleCallback.class.getDeclaredField("mActivity");   // nor started activities
        started.setAccessible(true);
        ((List<?>) started.get(null)).clear();

        synchronized (server) {   // the stand-in answers no request while the test holds it: the stored values come first
            MfunSdk.init(app);
            // Inside the lock, these values can only have come from the stored bytes: uid from
            // "server_param2", and interval 7 and asset "OLD" from "config2".
            assertEquals(account.getUid(), UserPresenter.getInstance().getServerParam().getUid());
            assertEquals(7, ConfigPresenter.get().getDefaultHBInterval());
            assertEquals("OLD", ConfigPresenter.get().getAssetCode());
        }
        // Once the lock is released, the fetched config replaces the stored one: the asset code
        // becomes "MFUN" and the interval becomes 60.
        PlatformEnv.await("server config", () -> "MFUN".equals(ConfigPresenter.get().getAssetCode()));
        assertEquals(60, ConfigPresenter.get().getDefaultHBInterval());

        // the lifecycle callbacks: a started activity sends the heartbeat with the restored session, which mines a coin
        PlatformEnv.View view = new PlatformEnv.View().register();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Advances the main looper by 61 seconds, one more than the 60-second interval just
        // fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        PlatformEnv.await("mined coin", view.has(1));
        // The view's log holds one entry per callback. This entry is a successful new-token answer
        // carrying one coin.
        assertEquals("newToken true  1", view.log.get(0));
        activity.pause().stop();
        // Unregistered so the view does not receive callbacks in later tests.
        MfunPresenter.getInstance().removeIView(view);
    }

    private static List<View> views(WindowManager wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    @Test
    public void floatingButtonOpensHomeShowsNewTokensAndGoes() throws Exception {
        server = PlatformEnv.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManager wm = (WindowManager) host.getSystemService(Activity.WINDOW_SERVICE);
        // Views already in the window manager are counted first, so the check looks only at the
        // one the SDK adds.
        int before = views(wm).size();
        MfunSdk.registerFloatView(host);
        List<View> views = views(wm);
        assertEquals(before + 1, views.size());
        ImageView button = (ImageView) views.get(views.size() - 1);
        assertEquals(R.mipmap.icon_login, shadowOf(button.getDrawable()).getCreatedFromResId());

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, count as a tap. The tap opens
        // MainActivity on the home tab, with key_type 0.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("key_type", 1));

        // The icon follows the flag: the new-token icon for true, the plain one for false.
        MfunSdk.updateFolatView(true);
        assertEquals(R.mipmap.icon_login_new_token, shadowOf(button.getDrawable()).getCreatedFromResId());
        MfunSdk.updateFolatView(false);
        assertEquals(R.mipmap.icon_login, shadowOf(button.getDrawable()).getCreatedFromResId());
        // dragged and let go, then removed while it still slides to the edge
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The move covers far more than a tap's distance, so the release is treated as the end of
        // a drag, not a tap.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_MOVE, 200, 300, 0));
        ShadowLooper.idleMainLooper();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, 200, 300, 0));
        MfunSdk.unRegister();
        // unRegister removes the button from the window manager right away, even while it is
        // sliding.
        assertEquals(before, views(wm).size());
        // Lets real time pass and runs the main looper, so work left over from the slide runs
        // after removal. The test fails if that work throws.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mustUpdateOpensTheStorePageOfTheHostApp() throws Exception {
        server = PlatformEnv.start();
        Field started = ActivityLifecycleCallback.class.getDeclaredField("mActivity");
        started.setAccessible(true);
        ((List<?>) started.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        String store = "market://details?id=" + app.getPackageName();
        // Makes the package manager resolve the market link to a store app, so UpdateActivity has
        // something to open.
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(store)), storeApp);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The forced update is started from the most recently started activity, which here is the
        // host.
        ActivityLifecycleCallback.startMustUpdate();
        Intent update = shadowOf(host).getNextStartedActivity();
        assertEquals(new ComponentName(app, UpdateActivity.class), update.getComponent());
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store, opened.getDataString());
        // After handing the store page to the store app, UpdateActivity finishes itself.
        assertTrue(screen.isFinishing());
    }
}
