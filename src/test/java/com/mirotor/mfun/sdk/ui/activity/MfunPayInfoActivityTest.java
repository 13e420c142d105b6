/*
 * Tests the SDK payment path in Robolectric against a local server, with a logged-in account that
 * already has a wallet and 10 tokens from one CD key. setUp also registers an MfunCallback that
 * records each pay and wallet result as text or booleans, and a PlatformEnv.View whose log pay()
 * reads for the SMS step. Each pay goes through three helpers in order: payInfo() builds the
 * screen the host started, pay() fills in and submits PaymentActivity, and finishPayment() hands
 * its result back. Robolectric does not run these screens by itself, so every hop is built or fed
 * its result by hand.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.mfun.sdk.MfunCallback;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** An order goes MfunSdk -> MfunPayInfoActivity -> PaymentActivity (password, SMS code) -> the server -> MfunCallback. */
@RunWith(RobolectricTestRunner.class)
public class MfunPayInfoActivityTest {
    /**
     * One password serves the wallet key, the payment password and the later password login.
     */
    private static final String PASSWORD = "password1";
    private StubServer server;
    private Activity host;
    private PlatformEnv.View presenterView;
    private ActivityController<PaymentActivity> paymentScreen;
    /**
     * Each pay result is stored as "<success> <stateInfo>", for example "true success".
     */
    private final List<String> payResults = new ArrayList<>();
    private final List<Boolean> walletResults = new ArrayList<>();
    private final MfunCallback callback = new MfunCallback() {
        public void onLoginResult(boolean isLoginSuccess, long uid) { }
        public void walletCreateSuccess(boolean isSuccess) { walletResults.add(isSuccess); }
        public void onPayResult(boolean isPaySuccess, String stateInfo) { payResults.add(isPaySuccess + " " + stateInfo); }
        public void onNewToken() { }
    };

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        PlatformEnv.login("81600001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PrivatekeyPresenter.getInstance(app).createKey(PASSWORD, PASSWORD);
        // The wallet address must exist before tokens are exchanged into it.
        PlatformEnv.await("wallet", () -> PrivatekeyPresenter.getInstance(app).getAddress() != null);
        // Uses the first CD key the server has not yet redeemed.
        MfunPresenter.getInstance().exchangeCDkey(server.unusedCdkeys().get(0));   // 10 tokens
        PlatformEnv.await("tokens", () -> balance() == 10);
        // Records presenter callbacks in presenterView.log; tearDown unregisters it so it does not
        // outlive the test.
        presenterView = new PlatformEnv.View().register();
        MfunSdk.addCallback(callback);
        // A bare Activity is the SDK's host, so each screen the SDK starts can be read back from
        // its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        MfunSdk.removeCallback(callback);
        MfunPresenter.getInstance().removeIView(presenterView);
        server.stop();
    }

    @Test
    public void ordersArePaidAndReportedAndInsufficientBalanceIsRefused() throws Exception {
        // Amount "3" from the 10-token balance; the last argument matches the first argument later
        // passed to loginByPassword.
        MfunSdk.startPay(host, "cp-1", "Gems", "Game Co", "3", "62");
        MfunPayInfoActivity info = payInfo("Gems");
        PaymentActivity payment = pay(info);
        PlatformEnv.await("paid", payment::isFinishing);
        finishPayment(info, payment);
        assertEquals("true success", payResults.get(0));
        // 10 - 3, plus the day's buy-task reward of 10
        PlatformEnv.await("balance", () -> balance() == 17);

        MfunSdk.paymentToken(host, "token-1", "Pack", "Game Co", "2", "62");
        info = payInfo("Pack");
        payment = pay(info);
        PlatformEnv.await("paid", payment::isFinishing);
        finishPayment(info, payment);
        assertEquals("true success", payResults.get(1));
        // Second order of 2 tokens: 17 - 2 = 15.
        PlatformEnv.await("balance", () -> balance() == 15);

        // more than the balance: the server's refusal is shown, backing out reports a failed payment
        MfunSdk.paymentToken(host, "token-2", "Chest", "Game Co", "1000", "62");
        info = payInfo("Chest");
        payment = pay(info);
        PlatformEnv.await("refused", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());
        payment.onBackPressed();
        finishPayment(info, payment);
        assertEquals("false failed", payResults.get(2));
        // The refused order leaves the balance at 15; a delta of 0 demands an exact match.
        assertEquals(15, balance(), 0);
    }

    @Test
    public void loginAtThePayGateGoesOnToTheNextGate() throws Exception {
        // Logged out, startPay opens the PayConfirmActivity gate rather than the pay info screen.
        UserPresenter.getInstance().logout();
        MfunSdk.startPay(host, "cp-2", "Gems", "Game Co", "3", "62");
        PayConfirmActivity gate = Robolectric.buildActivity(PayConfirmActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent login = confirm(gate, "login");
        UserPresenter.getInstance().loginByPassword("62", "81600001", PASSWORD);
        PlatformEnv.await("login", () -> UserPresenter.getInstance().isLogin());
        // Feeds the login screen's OK result back to the gate, as Android would on return.
        shadowOf(gate).receiveResult(login, Activity.RESULT_OK, null);
        // logged in, the gate asks for the wallet (the logout dropped the stored address); no wallet result yet
        assertFalse(gate.isFinishing());
        Intent create = confirm(gate, "bindwallet");
        assertEquals(WalletCreateActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(walletResults.isEmpty());
        // Only the OK result from WalletCreateActivity makes the gate report a wallet result and
        // finish.
        shadowOf(gate).receiveResult(create, Activity.RESULT_OK, null);
        assertEquals("[true]", walletResults.toString());
        assertTrue(gate.isFinishing());
    }

    /** Confirms the gate's dialog with that tag and returns the screen it starts for a result. */
    private static Intent confirm(PayConfirmActivity gate, String tag) {
        // Runs pending main-thread work so the dialog fragment is attached before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper();
        ((DialogFragment) gate.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.btn_confirm).performClick();
        return shadowOf(gate).getNextStartedActivityForResult().intent;
    }

    /**
     * Returns -1 while no wallet info is loaded, so equality waits such as balance() == 10 keep
     * polling; otherwise it returns free plus central tokens.
     */
    private static double balance() {
        return MfunPresenter.getInstance().getmWalletInfo() == null ? -1
                : MfunPresenter.getInstance().getmWalletInfo().getFreeToken() + MfunPresenter.getInstance().getmWalletInfo().getCentralToken();
    }

    /** The pay info screen that the SDK entry started, showing the order and the balance. */
    private MfunPayInfoActivity payInfo(String orderName) throws Exception {
        // Must follow an SDK entry call, since it takes the intent that call started on the host.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MfunPayInfoActivity info = Robolectric.buildActivity(MfunPayInfoActivity.class, intent).setup().get();
        assertEquals(orderName, ((TextView) info.findViewById(R.id.order)).getText().toString());
        TextView shown = info.findViewById(R.id.my_balance);
        // Waits until the shown balance, parsed as a number, equals the presenter's current
        // balance.
        PlatformEnv.await("balance shown", () -> Double.parseDouble(shown.getText().toString()) == balance());
        return info;
    }

    /** Pay: PaymentActivity with the password and the SMS code the server sent for it, then submit. */
    private PaymentActivity pay(MfunPayInfoActivity info) throws Exception {
        info.findViewById(R.id.btn_submit).performClick();
        // Submitting starts PaymentActivity for a result; its intent builds the payment screen.
        Intent intent = shadowOf(info).getNextStartedActivityForResult().intent;
        paymentScreen = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity payment = paymentScreen.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the double-tap guard
        ((EditText) payment.findViewById(R.id.edit_mfun_password)).setText(PASSWORD);
        // Only log entries after this index are searched, so an "sms true " entry from an earlier
        // payment cannot satisfy the wait.
        int before = presenterView.log.size();
        payment.findViewById(R.id.bt_send_code).performClick();
        PlatformEnv.await("sms", () -> presenterView.log.subList(before, presenterView.log.size()).contains("sms true "));
        ((EditText) payment.findViewById(R.id.edit_sms_code)).setText(String.valueOf(server.lastSmsCode("62", "81600001")));
        payment.findViewById(R.id.btn_submit).performClick();
        return payment;
    }

    /** Hands PaymentActivity's result back to the pay info screen, which reports it and closes. */
    private void finishPayment(MfunPayInfoActivity info, PaymentActivity payment) {
        ShadowActivity shadow = shadowOf(payment);
        // Passes the payment screen's own intent, result code and result data to the info screen
        // as the returning result.
        shadowOf(info).receiveResult(payment.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(info.isFinishing());
        paymentScreen.destroy();   // as Android does with a finished screen: it leaves the presenters
    }
}
