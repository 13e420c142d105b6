package com.mirotor.mfun.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.stub.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the example host under Robolectric against the platform stand-in (started here on a free port): logs a new
 * user in through the SDK's screens, opens the SDK from each button, prints what the screens show and saves
 * target/example-host.png and target/example-main.png. Not a test (surefire skips the name); run it with
 * mvn -B -q test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {
    private static final String PHONE = "13800138000";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ExampleApp.SERVER_URL_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Activity host = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        print("host", host);

        Activity login = open(tap(host, "Log in"));
        click(login, R.id.btn_create);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        click(login, R.id.btn_verification);
        await(() -> server.lastSmsCode("86", PHONE) != 0);
        ((EditText) login.findViewById(R.id.edit_name)).setText("Example user");
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(String.valueOf(server.lastSmsCode("86", PHONE)));
        ((CheckBox) login.findViewById(R.id.select_private)).setChecked(true);
        click(login, R.id.btn_next);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("secret12");
        print("login (registration, SMS code " + server.lastSmsCode("86", PHONE) + " from the stand-in's console)", login);
        click(login, R.id.btn_next);
        await(login::isFinishing);

        tap(host, "Floating button");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the next mining heartbeat
        await(() -> text(host).contains("new tokens mined"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.getAllPermission(host).toArray(new String[0]));
        Activity main = open(tap(host, "Start"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("SDK main screen", main);
        save(main, "target/example-main.png");

        for (String button : new String[] {"Pay order", "Pay in tokens", "Deep link mfun://history"}) {
            System.out.println("[EXAMPLE] " + button + " -> " + tap(host, button).getComponent().getShortClassName());
        }
        print("host", host);
        save(host, "target/example-host.png");
        System.out.println("[EXAMPLE] logged in as uid " + UserPresenter.getInstance().getServerParam().getUid()
                + "; screenshots in target/example-host.png and target/example-main.png");
    }

    private static Intent tap(Activity activity, String label) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static Activity open(Intent intent) throws Exception {
        System.out.println("[EXAMPLE] opens " + intent.getComponent().getShortClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static List<View> views(View view) {
        List<View> list = new ArrayList<>();
        list.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /** The texts of the text views, buttons and fields on the screen, one a line. */
    private static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
                String kind = view instanceof Button ? "[button] " : view instanceof EditText ? "[field] " : "";
                out.append("  ").append(kind).append(((TextView) view).getText().toString().replace("\n", "\n  ")).append('\n');
            }
        }
        return out.toString();
    }

    private static void print(String what, Activity activity) {
        System.out.println("[EXAMPLE] ---- " + what + " shows:\n" + text(activity));
    }

    private static void save(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
