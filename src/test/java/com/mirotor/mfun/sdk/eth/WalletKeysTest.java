/*
 * Runs PrivatekeyPresenter through a whole wallet lifecycle against a stub server. Bad mnemonics
 * are refused, a new wallet is created and its trust line checked, each export is refused with a
 * wrong password and then succeeds, and each export imports back to the same address from an
 * emptied store. The presenter answers asynchronously to one view that appends every answer to a
 * queue. next() pumps the main looper until an answer is there and takes it, so each presenter
 * call is paired with one next().
 */
package com.mirotor.mfun.sdk.eth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Wallet create, import and export through PrivatekeyPresenter against the stand-in server and its Horizon. */
@RunWith(RobolectricTestRunner.class)
public class WalletKeysTest {
    private static final String PASSWORD = "password1";
    private StubServer server;
    private Application app;
    private PrivatekeyPresenter presenter;
    /** What the presenter's views were told, in order. */
    private final List<Object> answers = new ArrayList<>();
    /**
     * Every error is logged as "error" and every kind of import as "imported", while the mnemonic,
     * key and file are stored as themselves so they can be reused.
     */
    private final PrivateContract.IView view = new PrivateContract.IView() {
        public void onVerityPassword() { answers.add("verified"); }
        public void onError(String errorInfo) { answers.add("error"); }
        public void onCreateKeyResponse(String mnemonic) { answers.add(mnemonic); }
        public void onImportWords() { answers.add("imported"); }
        public void onImportPrivateKey() { answers.add("imported"); }
        public void onImportJsonFile() { answers.add("imported"); }
        public void onExportJsonResponse(File file) { answers.add(file); }
        public void onExportPrivateKeyResponse(String key) { answers.add(key); }
        public void onExportMnemonicCodeResponse(String words) { answers.add(words); }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the stub server take a free port; its URL goes into the app's metadata
        // before MfunSdk.init, so the SDK talks to this server.
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        ApplicationInfo ai = app.getApplicationInfo();
        if (ai.metaData == null) ai.metaData = new Bundle();
        ai.metaData.putString("mfun_server_url", server.url());
        MfunSdk.init(app);
        // The phone number is taken from the nanosecond clock modulo 10^9, which gives each setup
        // its own phone number for the new account.
        UserPresenter.getInstance().autoRegister("62", "81" + System.nanoTime() % 1000000000L, PASSWORD, "keys");
        await(() -> UserPresenter.getInstance().isLogin());
        // ConfigPresenter skips a fetch within 60 s of the last one, which may have been another test's server
        ConfigPresenter.get().initData(ServerManager.getServerPara());
        presenter = PrivatekeyPresenter.getInstance(app);
        presenter.addIView(view);
        // Storage permissions are granted and external storage is reported as mounted before any
        // key file is written or read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        presenter.removeIView(view);
        server.stop();
    }

    @Test
    public void createdWalletExportsAndImportsBackToItsAddress() throws Exception {
        String abandon = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon ";
        presenter.importWords(abandon + "abandon", PASSWORD, PASSWORD);   // fails the checksum
        assertEquals("error", next());
        presenter.importWords(abandon + "notaword", PASSWORD, PASSWORD);  // not in the word list
        assertEquals("error", next());
        // Neither refused import may leave an address behind.
        assertEquals(null, presenter.getAddress());

        presenter.createKey(PASSWORD, PASSWORD);
        String mnemonic = (String) next();
        String address = presenter.getAddress();
        // A new wallet yields a 12-word mnemonic and an address starting with G.
        assertEquals(12, mnemonic.split(" ").length);
        assertTrue(address.startsWith("G"));

        // the trust line is set 10 s after the bind; the me tab reads it back from Horizon
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // checkAccount is called again on each round and given 100 ms before the stored TRUST_LINE
        // flag is read; await keeps retrying for up to 20 seconds.
        await(() -> {
            EthUtils.checkAccount(app);
            Thread.sleep(100);
            return DataUtils.getBoolean("TRUST_LINE", false);
        });

        // the system may empty the app's cache at any time: the key file is not kept there
        Files.walk(app.getCacheDir().toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        // Each export with the wrong password must answer with one error and nothing else, which
        // keeps the answer queue in step with the calls.
        presenter.exportPrivatekey("wrong-password");
        assertEquals("error", next());
        presenter.exportMnemonicCode("wrong-password");
        assertEquals("error", next());
        presenter.exportJsonFile("wrong-password");
        assertEquals("error", next());
        // The exported private key, mnemonic and JSON file are kept for the imports below; the
        // exported mnemonic must equal the one createKey returned.
        presenter.exportPrivatekey(PASSWORD);
        String privateKey = (String) next();
        presenter.exportMnemonicCode(PASSWORD);
        assertEquals(mnemonic, next());
        presenter.exportJsonFile(PASSWORD);
        File json = (File) next();

        // freshStore before each import ensures that the address comes from the imported key and
        // not from what the previous step left.
        freshStore();
        presenter.importWords(mnemonic, PASSWORD, PASSWORD);
        assertEquals("imported", next());
        assertEquals(address, presenter.getAddress());
        freshStore();
        presenter.importPrivatekey(privateKey, PASSWORD, PASSWORD);
        assertEquals("imported", next());
        assertEquals(address, presenter.getAddress());
        freshStore();
        presenter.importJsonFile(json.getPath(), PASSWORD);
        assertEquals("imported", next());
        assertEquals(address, presenter.getAddress());
        // the JSON key file keeps its password
        presenter.importJsonFile(json.getPath(), "wrong-password");
        assertEquals("error", next());
    }

    /**
     * Clears the stored address, the credential file entry and the key type, and deletes each file
     * in the credential directory, so the presenter finds no wallet.
     */
    private void freshStore() {
        DataUtils.put("KEY_ADDRESS", null);
        DataUtils.put("credential2_file", null);
        DataUtils.put("key_type", null);
        for (File file : MfunContacts.getCredentialFile(app).listFiles()) {
            file.delete();
        }
    }

    /**
     * Takes answers in arrival order, waiting up to await's limit when none is queued.
     */
    private Object next() throws Exception {
        await(() -> !answers.isEmpty());
        return answers.remove(0);
    }

    /**
     * Checks the condition every 20 ms and idles the main looper between checks, so presenter
     * answers posted there are delivered. It fails with "timed out" after 20 seconds of wall-clock
     * time.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
