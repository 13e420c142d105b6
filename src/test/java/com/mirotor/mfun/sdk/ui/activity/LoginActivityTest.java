/*
 * Walks LoginActivity through SMS registration and password login against a StubServer, checking
 * the toasts it shows for bad input and for server refusals. An MfunCallback registered with
 * MfunSdk records the uid of each successful login, and the tests compare it with the session kept
 * in UserPresenter. The package helpers click and text are reused by other screen tests. click
 * runs the main looper's queued work after the tap, and text resolves a string resource.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunCallback;
import com.mirotor.mfun.sdk.MfunSdk;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registration with an SMS code and password login, through LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Registration pairs this number with country "62", the one picked from the country list.
     * Password login relies on the "+62" stored in DataUtils.
     */
    private static final String PHONE = "812345678";
    private StubServer server;
    /**
     * Only successful logins are added, so the list's size counts successes and logins.get(0) is
     * the first one.
     */
    private final List<Long> logins = new ArrayList<>();
    private final MfunCallback callback = new MfunCallback() {
        public void onLoginResult(boolean success, long uid) { if (success) logins.add(uid); }
        public void walletCreateSuccess(boolean success) { }
        public void onPayResult(boolean success, String info) { }
        public void onNewToken() { }
    };

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        MfunSdk.addCallback(callback);
    }

    @After
    public void tearDown() {
        MfunSdk.removeCallback(callback);
        server.stop();
    }

    static void click(View v) {
        // Idling the main looper after the tap runs whatever the tap posted, so the toasts and
        // text changes it causes are ready for the next assertion.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registersWithSmsCode() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.containerSelectCountry);
        Intent pick = shadowOf(login).getNextStartedActivity();
        SelectCountyActivity countries = Robolectric.buildActivity(SelectCountyActivity.class, pick).setup().get();
        RecyclerView list = (RecyclerView) countries.findViewById(R.id.recycle_result);
        // The list gets a fixed 480 by 2000 size and a layout pass, so that rows exist and
        // findViewHolderForAdapterPosition can return the third row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // The country screen's result is handed back to LoginActivity the way the system would
        // deliver it, so the button then shows the chosen prefix.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+62", login.btnChooseCountry.getText().toString());

        // btnCreate switches the screen to registration before any number is entered.
        click(login.btnCreate);
        // "71234" is refused locally with the phone-error toast before any request is made.
        login.editPhone.setText("71234");
        click(login.btnVerification);
        assertEquals(text(R.string.mfun_phone_error), ShadowToast.getTextOfLatestToast());
        login.editPhone.setText(PHONE);
        click(login.btnVerification);
        // The button's text leaving its send-code label shows that the code request got through
        // and the countdown started.
        PlatformEnv.await("countdown", () -> !login.btnVerification.getText().toString().equals(text(R.string.mfun_send_code)));
        int code = server.lastSmsCode("62", PHONE);

        login.editName.setText("Ann");
        // At this step editPwd holds the SMS code. Once btnNext accepts it, the same field takes
        // the password, and a second btnNext sends both. The code entered here is wrong on
        // purpose.
        login.editPwd.setText(String.valueOf(code == 999999 ? 100000 : code + 1));
        click(login.btnNext);
        // While the agreement box is unticked, btnNext only shows this toast.
        assertEquals(text(R.string.mfun_agree_private_please), ShadowToast.getTextOfLatestToast());
        click(login.selectPrivate);
        click(login.btnNext);
        login.editPwd.setText("secret12");
        click(login.btnNext);
        PlatformEnv.await("refusal", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the verification button is visible again, so another code could be
        // requested.
        assertEquals(View.VISIBLE, login.btnVerification.getVisibility());

        // Entering the real code goes through the same two btnNext steps, code first and then
        // password.
        login.editPwd.setText(String.valueOf(code));
        click(login.btnNext);
        login.editPwd.setText("secret12");
        click(login.btnNext);
        // The screen finishing is the sign of a successful login; the result code and the stored
        // data are checked afterwards.
        PlatformEnv.await("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Ann", UserPresenter.getInstance().getServerParam().getUsername().toStringUtf8());
        assertEquals(UserPresenter.getInstance().getServerParam().getUid(), (long) logins.get(0));
        // Registration stores the phone number bare and the country with its plus sign.
        assertEquals(PHONE, DataUtils.get("mobile", String.class));
        assertEquals("+62", DataUtils.get("country", String.class));
    }

    @Test
    public void logsInWithPassword() throws Exception {
        // This creates an account whose password is "password1", then logs out so LoginActivity
        // has to log in again.
        long uid = PlatformEnv.login(PHONE);
        UserPresenter.getInstance().logout();
        // LoginActivity reads the stored country, as it would after an earlier registration.
        DataUtils.put("country", "+62");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.editPhone.setText(PHONE);
        login.editPwd.setText("password2");
        // The agreement box is ticked first, so btnNext sends the login instead of showing the
        // agreement toast.
        click(login.selectPrivate);
        click(login.btnNext);
        PlatformEnv.await("refusal", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        login.editPwd.setText("password1");
        click(login.btnNext);
        PlatformEnv.await("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(uid, (long) logins.get(0));

        // logged in already: the callback comes at once and no screen opens
        Application app = RuntimeEnvironment.getApplication();
        // Already logged in, startLogin calls onLoginResult at once. That makes a second entry in
        // logins and starts no activity.
        MfunSdk.startLogin(app);
        assertEquals(2, logins.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
