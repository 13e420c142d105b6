/*
 * Exercises the wallet and account screens on top of a StubServer: settings, export in three
 * formats, token transfer with SMS-confirmed payment, QR code saving, daily tasks, and CD-key
 * exchange. Each test logs in a different phone number, so their accounts never collide. A
 * PlatformEnv.View registered with MfunPresenter records events such as "balance", "sms true " and
 * "expired". Helpers remember the log size before an action and wait for the event only after that
 * mark. Screens are driven through their public fields, and toasts, clipboard, popups and
 * fragments are read back through Robolectric shadows.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.internal.NativeProtocol;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.EthUtils;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.dialog.CongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.ShareFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.SignedSuccessFragmentDialog;
import com.mirotor.mfun.stub.StubServer;
import com.yogrt.common.NoFastClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.mirotor.mfun.sdk.ui.activity.LoginActivityTest.click;
import static com.mirotor.mfun.sdk.ui.activity.LoginActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Export, transfer, QR save, tasks, CD key and settings, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Registered in setUp and removed in tearDown, because MfunPresenter is a singleton and would
     * keep a finished test's view.
     */
    private PlatformEnv.View view;

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        view = new PlatformEnv.View().register();
        // Mounting external storage gives the QR save and the JSON export a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        MfunPresenter.getInstance().removeIView(view);
        server.stop();
    }

    private String createWallet() throws Exception {
        // The same password is given twice, as password and confirmation. Creation is
        // asynchronous, so a non-null address is what marks it finished.
        PrivatekeyPresenter.getInstance(app).createKey("password1", "password1");
        PlatformEnv.await("wallet", () -> PrivatekeyPresenter.getInstance(app).getAddress() != null);
        return PrivatekeyPresenter.getInstance(app).getAddress();
    }

    private double balance() {
        // -1 stands for no wallet info yet. Otherwise the balance is the free token plus the
        // central token.
        return MfunPresenter.getInstance().getmWalletInfo() == null ? -1
                : MfunPresenter.getInstance().getmWalletInfo().getFreeToken() + MfunPresenter.getInstance().getmWalletInfo().getCentralToken();
    }

    /** The balance that the first wallet refresh after log entry mark brought. */
    private double balanceAfter(final int mark) throws Exception {
        // Searching only from mark onward means a "balance" event from before the action cannot
        // end the wait early.
        PlatformEnv.await("balance", () -> view.log.subList(mark, view.log.size()).contains("balance"));
        return balance();
    }

    /** A tap past the double-tap guard (whose last time may come from another test's clock). */
    private static void tapLater(View v) {
        // Calling isFastClick stores the current clock as the last click time. Advancing the clock
        // one second then lets the real tap count as a separate click.
        NoFastClickUtils.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(v);
    }

    @Test
    public void settingsShowAddressAndOpenScreens() throws Exception {
        PlatformEnv.login("811120001");
        // Before any wallet exists, the address row is hidden, and export shows a toast instead of
        // opening a screen.
        SettingsActivity none = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, none.layoutAddress.getVisibility());
        click(none.layoutExport);
        assertEquals(text(R.string.mfun_no_wallet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());

        String address = createWallet();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(address, settings.txtAddress.getText().toString());
        assertTrue(settings.txtVersion.getText().toString().startsWith("V"));
        click(settings.copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(settings.about);
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("terms"));
        // Only the 21st tap on the version label opens TransActivity; the first 20 taps start no
        // TransActivity.
        for (int i = 1; i <= 21; i++) {
            click(settings.txtVersion);
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(i == 21, next != null && TransActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /**
     * type selects from ids: 0 is JSON, 1 is mnemonic and 2 is private key.
     */
    private ActivityController<ExportActivity> exportScreen(Intent intent, int type) {
        ActivityController<ExportActivity> controller = Robolectric.buildActivity(ExportActivity.class, intent).setup();
        ExportActivity screen = controller.get();
        click(type == 2 ? screen.txtType : screen.layoutSelect);   // the type's label opens the list as its row does
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        int[] ids = {R.id.btn_json, R.id.btn_mnemonic, R.id.btn_private};
        click(types.getContentView().findViewById(ids[type]));
        return controller;
    }

    /**
     * The result area becoming visible means the export finished; its text is the exported
     * content.
     */
    private String export(final ExportActivity screen, String password) throws Exception {
        screen.editText.setText(password);
        click(screen.btnConfirm);
        PlatformEnv.await("export", () -> screen.layoutResult.getVisibility() == View.VISIBLE);
        return screen.txtResultContent.getText().toString();
    }

    @Test
    public void exportsWalletBehindPassword() throws Exception {
        PlatformEnv.login("811120002");
        String address = createWallet();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.layoutExport);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ExportActivity> wordsScreen = exportScreen(intent, 1);
        ExportActivity words = wordsScreen.get();
        // With no password entered, confirm only shows the toast.
        click(words.btnConfirm);
        assertEquals(text(R.string.mfun_please_input_password), ShadowToast.getTextOfLatestToast());
        words.editText.setText("password2");
        click(words.btnConfirm);
        // The expected toast is read from the app's error array instead of being written here, so
        // the test follows the resource.
        final String failed = app.getResources().getStringArray(R.array.mfun_error)[10];
        PlatformEnv.await("wrong password", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        String mnemonic = export(words, "password1");
        // Deriving the wallet again from the exported words must give the address that
        // createWallet returned.
        EthUtils.EthHDWallet wallet = EthUtils.readFromMnemonic(mnemonic);
        assertEquals(address, wallet.getAddress());
        // Once a result is shown, confirm copies it to the clipboard.
        click(words.btnConfirm);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mnemonic, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        wordsScreen.pause().stop().destroy();

        // The private key exported from a new screen must equal the key derived from the mnemonic.
        assertEquals(wallet.getPrivateKey(), export(exportScreen(intent, 2).get(), "password1"));
        assertEquals(mnemonic, words.txtResultContent.getText().toString());   // the screen left hears no later export

        ExportActivity json = exportScreen(intent, 0).get();
        // A JSON export gives a file path, and that file must decrypt with the same password to
        // the wallet's address.
        File file = new File(export(json, "password1"));
        assertEquals(address, EthUtils.readFromJsonPrivateFile(file, "password1").getAddress());
        click(json.btnConfirm);
        Intent chooser = shadowOf(json).getNextStartedActivity();
        // The chooser wraps the actual share intent, whose stream is a content URI pointing at the
        // exported file.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertTrue(shared.getPath().endsWith(file.getName()));
    }

    @Test
    public void transfersTokens() throws Exception {
        // pay() reads the SMS code for this exact number, so this test must log in with it.
        PlatformEnv.login("811120003");
        createWallet();
        int mark = view.log.size();
        // Exchanging a CD key funds the wallet; balanceAfter waits for the refresh that the
        // exchange sets off.
        MfunPresenter.getInstance().exchangeCDkey(server.unusedCdkeys().get(0));
        final double before = balanceAfter(mark);
        assertTrue(before > 0);
        // The destination is a newly created address, which the transfer only needs to be valid.
        String to = EthUtils.readFromMnemonic(EthUtils.createMnemonicString()).getAddress();

        TransActivity trans = Robolectric.buildActivity(TransActivity.class).setup().get();
        trans.editAddress.setText(to);
        // Each row pairs an amount with the toast it must cause: empty, not a number, and zero.
        String[][] bad = {{"", text(R.string.mfun_input_all_please)}, {"abc", text(R.string.mfun_mfun_error)},
                {"0", text(R.string.mfun_token_number_hit)}};
        for (String[] amount : bad) {
            trans.editMfun.setText(amount[0]);
            click(trans.findViewById(R.id.btn_submit));
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(trans).getNextStartedActivity());
        }
        // One more than the whole balance, which the server refuses after the SMS step.
        trans.editMfun.setText(String.valueOf(before + 1));
        ActivityController<PaymentActivity> tooMuch = pay(trans, "password1");
        PlatformEnv.await("refused", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!tooMuch.get().isFinishing());
        // left as the user leaves it: no longer listening, it asks for no SMS code of its own on the next verification
        tooMuch.pause().stop().destroy();

        // A valid amount: once the payment succeeds, the balance must fall by exactly 3, within
        // 1e-6.
        trans.editMfun.setText("3");
        PaymentActivity payment = pay(trans, "password1").get();
        PlatformEnv.await("paid", payment::isFinishing);
        ShadowActivity paid = shadowOf(payment);
        assertEquals(Activity.RESULT_OK, paid.getResultCode());
        PlatformEnv.await("balance", () -> Math.abs(balance() - (before - 3)) < 1e-6);
        // Handing the payment result back to the transfer screen is what makes it finish.
        shadowOf(trans).receiveResult(new Intent(trans, PaymentActivity.class), paid.getResultCode(), paid.getResultIntent());
        assertTrue(trans.isFinishing());
    }

    /** Submits the transfer screen, then asks for the SMS code in PaymentActivity and sends it. */
    private ActivityController<PaymentActivity> pay(TransActivity trans, String password) throws Exception {
        click(trans.findViewById(R.id.btn_submit));
        // The transfer screen starts the payment screen for a result with the "transfer" flag set.
        Intent intent = shadowOf(trans).getNextStartedActivityForResult().intent;
        assertTrue(intent.getBooleanExtra("transfer", false));
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity payment = controller.get();
        payment.editPassword.setText(password);
        // The log size is taken before the tap, so the wait below only accepts an SMS answer from
        // this request.
        int sms = view.log.size();
        tapLater(payment.smsCode);
        // List.contains compares whole entries, so an entry must read exactly "sms true ".
        PlatformEnv.await("sms", () -> view.log.subList(sms, view.log.size()).contains("sms true "));
        payment.editSmsCode.setText(String.valueOf(server.lastSmsCode(PlatformEnv.COUNTRY, "811120003")));
        click(payment.submit);
        return controller;
    }

    @Test
    public void savesQrCodeToGallery() throws Exception {
        PlatformEnv.login("811120004");
        String address = createWallet();
        // a screen opened and left hears no later QR code
        ActivityController<QrcodeActivity> left = Robolectric.buildActivity(QrcodeActivity.class).setup();
        // The first screen's QR code is kept, and that screen is then left before the second one
        // loads.
        PlatformEnv.await("first qr", () -> left.get().qrImage.getDrawable() != null);
        Drawable shown = left.get().qrImage.getDrawable();
        left.pause().stop().destroy();
        final QrcodeActivity qr = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        PlatformEnv.await("qr", () -> qr.qrImage.getDrawable() != null);
        // The left screen must still hold the same drawable object, showing that the second
        // screen's code did not reach it.
        assertTrue(shown == left.get().qrImage.getDrawable());
        // a scanner outside the SDK reads the wallet address
        Bitmap bitmap = ((BitmapDrawable) qr.qrImage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The bitmap's ARGB pixels are passed to ZXing, which must decode the wallet address from
        // them.
        assertEquals(address, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        click(qr.saveImage);
        assertEquals("save success", ShadowToast.getTextOfLatestToast());
        // The DCIM folder must hold exactly one file, with the Mfun_ prefix and non-empty
        // contents.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("Mfun_") && saved[0].length() > 0);
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        // The last broadcast the app sent carries the saved file's path as its data.
        assertEquals(Uri.fromFile(saved[0]).getPath(), scan.getData().getPath());
    }

    /**
     * Returns the first framework fragment of the given type, or null when that dialog is not
     * shown.
     */
    private <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void signsInAndSharesTasks() throws Exception {
        PlatformEnv.login("811120005");
        ActivityController<TaskListActivity> first = Robolectric.buildActivity(TaskListActivity.class).setup();
        final TaskListActivity tasks = first.get();
        // "+5" on the seventh day shows the task status has loaded; the buy task is undone and
        // shares stand at 0 of 1.
        PlatformEnv.await("status", () -> "+5".equals(tasks.mDayTv7.getText().toString()));
        assertEquals(text(R.string.undone), tasks.mBuyTaskStatus.getText().toString());
        assertEquals("0 / 1", tasks.mShareTaskNumber.getText().toString());

        tapLater(tasks.mDayLy3);
        PlatformEnv.await("signed", () -> dialog(tasks, SignedSuccessFragmentDialog.class) != null);
        TextView reward = (TextView) dialog(tasks, SignedSuccessFragmentDialog.class).getDialog().findViewById(R.id.rewardTips);
        // The dialog's text is built from the sin_success format with reward "1", and the first
        // day's icon switches to the signed image.
        assertEquals(String.format(text(R.string.sin_success), "1"), reward.getText().toString());
        assertEquals(R.mipmap.signed, shadowOf(tasks.mDayIv1.getDrawable()).getCreatedFromResId());

        tapLater(tasks.mShareTaskStatus);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.faceBookShare));
        Intent share = shadowOf(tasks).getNextStartedActivityForResult().intent;
        Bundle posted = new Bundle();
        posted.putString("post_id", "1");
        // A Facebook share result carrying a post id is faked, which counts one share.
        shadowOf(tasks).receiveResult(share, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(share, posted, null));
        PlatformEnv.await("shared", () -> "1 / 1".equals(tasks.mShareTaskNumber.getText().toString()));
        assertTrue(dialog(tasks, ShareFragmentDialog.class) != null);

        // left, then an order paid (the buy task): only the next visit hears the status, and shows the buy dialog
        first.pause().stop().destroy();
        int mark = view.log.size();
        MfunPresenter.getInstance().exchangeCDkey(server.unusedCdkeys().get(0));
        balanceAfter(mark);
        // An SMS code for the payment is requested first; paymentVerifyRequest then pays an order
        // with it, which completes the buy task.
        long smsId = ServerManager.verifyPaySmsRequest(2).getSmsId();
        ServerManager.paymentVerifyRequest("task-1", "Gems", "1", 1, ConfigPresenter.get().getOfficalAddress(), PlatformEnv.COUNTRY,
                smsId, server.lastSmsCode(PlatformEnv.COUNTRY, "811120005"));
        ActivityController<TaskListActivity> second;
        synchronized (server) {   // the stand-in answers once the screen is left: the dialog waits for its return
            second = Robolectric.buildActivity(TaskListActivity.class).setup().pause().saveInstanceState(new Bundle()).stop();
        }
        final TaskListActivity again = second.get();
        // The screen is stopped, yet it still records the buy status.
        PlatformEnv.await("buy done", () -> again.mBuyTaskStatus.isSelected());
        // Only after the screen comes back does the congratulations dialog appear.
        second.restart().resume();
        PlatformEnv.await("buy dialog", () -> dialog(again, CongratulationsFragmentDialog.class) != null);
        assertTrue(dialog(again, CongratulationsFragmentDialog.class).getDialog().isShowing());
        // a third visit that day: no dialog, and the share task after the buy task still shows done
        final TaskListActivity third = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        PlatformEnv.await("buy done", () -> third.mBuyTaskStatus.isSelected());
        // A third visit shows the buy task done without a dialog, and the share count stays 1 of
        // 1.
        assertNull(dialog(third, CongratulationsFragmentDialog.class));
        assertEquals("1 / 1", third.mShareTaskNumber.getText().toString());
    }

    private static ResultView result(ExchangeActivity screen) {
        // The result dialog is a support-library fragment tagged "exchange"; null means no result
        // has been shown yet.
        android.support.v4.app.DialogFragment shown = (android.support.v4.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("exchange");
        return shown == null ? null : new ResultView(shown.getDialog());
    }

    private static class ResultView {
        final Dialog dialog;
        ResultView(Dialog dialog) { this.dialog = dialog; }
        String text(int id) {
            TextView view = (TextView) dialog.findViewById(id);
            // A hidden view reads as "", so a case that expects no detail compares with an empty
            // string.
            return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
        }
    }

    @Test
    public void exchangesCdkeyOnce() throws Exception {
        PlatformEnv.login("811120006");
        final ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Submitting an empty key sends nothing: no loading indicator and no result dialog.
        click(screen.submit);
        assertEquals(View.GONE, screen.loading.getVisibility());
        assertNull(result(screen));

        String key = server.unusedCdkeys().get(0);
        // The same key succeeds once and is refused when used again; an unknown key is refused
        // with its own detail text.
        String[][] cases = {{key, "SUCCESS", ""}, {key, "FAILED", "This code was already used"}, {"MFUN-0000-0000", "FAILED", "Unknown code"}};
        for (final String[] c : cases) {
            int mark = view.log.size();
            screen.editKey.setText(c[0]);
            click(screen.submit);
            // The label is the expected detail, which is empty for the successful case.
            PlatformEnv.await(c[2], () -> result(screen) != null);
            assertEquals(c[1], result(screen).text(R.id.text_title));
            assertEquals(c[2], result(screen).text(R.id.text_detail));
            // Only the successful case checks that the exchange raised the balance.
            if (c[2].isEmpty()) assertTrue(balanceAfter(mark) > 0);
            // Confirming closes the dialog, so the next case waits for a new result.
            click(result(screen).dialog.findViewById(R.id.btn_confirm));
        }
        assertTrue(!server.unusedCdkeys().contains(key));

        // an expired session: the screen gets the refusal after the expiry instead of waiting on
        server.expireSession(UserPresenter.getInstance().getServerParam().getUid());
        // A key that is still unused, so the only reason for refusal is the expired session.
        screen.editKey.setText(server.unusedCdkeys().get(0));
        click(screen.submit);
        PlatformEnv.await("expired", () -> result(screen) != null);
        assertEquals("FAILED", result(screen).text(R.id.text_title));
        assertEquals(View.GONE, screen.loading.getVisibility());
        // The view also recorded the expiry, as the presenters report it.
        assertTrue(view.log.contains("expired"));
    }
}
