/*
 * Runs the wallet screens against a fresh stub server for each test. Create and import must finish
 * with RESULT_OK and leave PrivatekeyPresenter holding the expected address. Create must also
 * report success through the registered MfunCallback, and the server login must return the same
 * address. The QR test decodes the image that QrcodeActivity draws and feeds that text back to
 * TransActivity as a scan result. The credential test only checks a local validation toast.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunCallback;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.EthUtils;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.mirotor.mfun.sdk.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet create and import, the QR code and the transfer's scan path, the credential mismatch, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests use these localized messages by index: 1 for mismatched passwords, 2 for a
     * too-short password, 8 for an invalid key.
     */
    private final String[] errors = app.getResources().getStringArray(R.array.mfun_error);
    /**
     * Counts successful wallet creations reported through the callback. JUnit makes a new test
     * instance for each method, so the count starts at 0 in every test.
     */
    private int created;
    private final MfunCallback callback = new MfunCallback() {
        public void onLoginResult(boolean success, long uid) { }
        public void walletCreateSuccess(boolean success) { if (success) created++; }
        public void onPayResult(boolean success, String info) { }
        public void onNewToken() { }
    };

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        // the config (and its horizon_url) is cached for 60 s across tests, each of which has its own server
        EthUtils.setContactAddress(server.url());
        // Registered for each test and removed in tearDown, so a later test's events never reach
        // this instance.
        MfunSdk.addCallback(callback);
    }

    @After
    public void tearDown() {
        MfunSdk.removeCallback(callback);
        server.stop();
    }

    /**
     * The address of the wallet PrivatekeyPresenter currently holds.
     */
    private String address() {
        return PrivatekeyPresenter.getInstance(app).getAddress();
    }

    @Test
    public void createsWallet() throws Exception {
        PlatformEnv.login("811110001");
        final WalletCreateActivity create = Robolectric.buildActivity(WalletCreateActivity.class).setup().get();
        EditText password = (EditText) create.findViewById(R.id.edit_password);
        EditText confirm = (EditText) create.findViewById(R.id.edit_confirm_password);
        // Each row holds a password, its confirmation and the toast expected: first a mismatched
        // pair, then one that is too short.
        String[][] rejected = {{"password1", "password2", errors[1]}, {"short", "short", errors[2]}};
        for (String[] input : rejected) {
            password.setText(input[0]);
            confirm.setText(input[1]);
            click(create.findViewById(R.id.btn_confirm));
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }
        password.setText("password1");
        confirm.setText("password1");
        click(create.findViewById(R.id.btn_confirm));
        // Creation runs asynchronously, and the activity finishes once it is done.
        PlatformEnv.await("wallet", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(1, created);
        Intent shown = shadowOf(create).getNextStartedActivity();
        assertEquals(WalletResultActivity.class.getName(), shown.getComponent().getClassName());
        // The mnemonic comes in the "private_key" extra. Twelve words are expected.
        String mnemonic = shown.getStringExtra("private_key");
        assertEquals(12, mnemonic.split(" ").length);
        // Deriving from the shown mnemonic must give the stored address, and the login on the next
        // line must return that address from the server too.
        assertEquals(EthUtils.readFromMnemonic(mnemonic).getAddress(), address());
        assertEquals(address(), ServerManager.login("62", "811110001", "password1").getAddr());
    }

    /**
     * Picks the import type by its index in the type dialog; the tests pass 0 with a mnemonic, 1
     * with a private key and 2 with a file.
     */
    private WalletImportActivity importScreen(int type, String key) {
        WalletImportActivity screen = Robolectric.buildActivity(WalletImportActivity.class).setup().get();
        click(screen.selectType);
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(types).clickOnItem(type);
        screen.editPrivateKey.setText(key);
        screen.editPwd.setText("password1");
        screen.editConifrm.setText("password1");
        return screen;
    }

    private void imports(final WalletImportActivity screen, String address) throws Exception {
        // Clears the stored address so the check below can pass only if this import stored it
        // again.
        DataUtils.put("KEY_ADDRESS", null);
        click(screen.btnConfirm);
        PlatformEnv.await("import", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(address, address());
    }

    @Test
    public void importsByEachType() throws Exception {
        PlatformEnv.login("811110002");
        String mnemonic = EthUtils.createMnemonicString();
        EthUtils.EthHDWallet wallet = EthUtils.readFromMnemonic(mnemonic);
        File dir = new File(app.getCacheDir(), "picked");
        dir.mkdirs();
        // Writes the wallet's keystore JSON under the cache directory for the file import.
        File json = EthUtils.importEthHDWalletToFile(wallet, "password1", dir);

        // A string that is not a key, in private-key mode, must give the invalid-key toast.
        final WalletImportActivity bad = importScreen(1, "SNOTAKEY");
        click(bad.btnConfirm);
        PlatformEnv.await("error", () -> errors[8].equals(ShadowToast.getTextOfLatestToast()));

        // The same wallet is imported three ways, and each must end at the same address.
        imports(importScreen(1, wallet.getPrivateKey()), wallet.getAddress());
        imports(importScreen(0, mnemonic), wallet.getAddress());
        WalletImportActivity byFile = importScreen(2, "");
        click(byFile.btnSelectFile);
        Intent picker = shadowOf(byFile).getNextStartedActivity();
        // Answers the file picker with a Uri for the JSON file, as if the user had chosen it.
        shadowOf(byFile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(json)));
        imports(byFile, wallet.getAddress());
        assertEquals(wallet.getAddress(), ServerManager.login("62", "811110002", "password1").getAddr());
    }

    @Test
    public void scannedQrCodeFillsTransferAddress() throws Exception {
        PlatformEnv.login("811110003");
        EthUtils.EthHDWallet wallet = EthUtils.readFromMnemonic(EthUtils.createMnemonicString());
        // Binds the wallet first so the QR screen has an address to encode.
        PrivatekeyPresenter.getInstance(app).importPrivatekey(wallet.getPrivateKey(), "password1", "password1");
        PlatformEnv.await("bound", () -> wallet.getAddress().equals(address()));

        QrcodeActivity qrScreen = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        final ImageView image = (ImageView) qrScreen.findViewById(R.id.img_qr);
        // The QR image is set asynchronously.
        PlatformEnv.await("qr image", () -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the bitmap's pixels so ZXing can decode them back into the text the screen
        // encoded.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

        TransActivity trans = Robolectric.buildActivity(TransActivity.class).setup().get();
        // The scan button on the transfer screen starts CustomScanActivity.
        click(trans.findViewById(R.id.transfer_code));
        Intent scan = shadowOf(trans).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), scan.getComponent().getClassName());
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, scan).setup().get();
        click(scanner.swichLight);
        // After one click the torch button reads the light-off text.
        assertEquals(app.getString(R.string.mfun_light_off), scanner.swichLight.getText().toString());
        // Hands the decoded QR text back as the scan result, which must fill the address field
        // with the wallet's address.
        shadowOf(trans).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        final EditText address = (EditText) trans.findViewById(R.id.edit_address);
        PlatformEnv.await("scan", () -> wallet.getAddress().equals(address.getText().toString()));
    }

    @Test
    public void credentialMismatchShowsError() {
        // This needs no login, because the check is local to the screen.
        CreateCredentialActivity screen = Robolectric.buildActivity(CreateCredentialActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_password)).setText("password1");
        ((EditText) screen.findViewById(R.id.edit_conform_password)).setText("password2");
        screen.findViewById(R.id.btn_create).performClick();
        assertEquals(app.getString(R.string.mfun_conform_password_error), ShadowToast.getTextOfLatestToast());
        // With a mismatch the screen stays open.
        assertTrue(!screen.isFinishing());
    }
}
