/*
 * Drives registration, password login and session expiry through the UserPresenter singleton,
 * against a StubServer that PlatformEnv starts fresh before each test. A listener view writes
 * every SMS and login answer into a shared log as "kind success reason". next(n) waits until the
 * log holds n entries and returns the n-th, so each test reads the answers in the order the
 * presenter delivered them. Later steps read the session kept in UserPresenter's server
 * parameters, and call ServerManager directly to check what the server answers for that session.
 */
package com.mirotor.mfun.sdk.request;

import com.akasanet.mfun.proto.api.Service;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.UserContract;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Accounts and sessions through UserPresenter and ServerManager against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {
    /**
     * The number is given without its country prefix. Every test pairs it with
     * PlatformEnv.COUNTRY, and lastSmsCode looks codes up by that same pair.
     */
    private static final String PHONE = "81234567890";
    private StubServer server;
    /**
     * The view's callbacks fill this list and next() reads it. Counting runs from 1 over the whole
     * test, so successive next calls in one test must use rising counts.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * UserPresenter is a singleton, so the view added in setUp must be removed in tearDown;
     * otherwise a finished test's view would go on receiving later tests' answers.
     */
    private final UserPresenter users = UserPresenter.getInstance();
    private final UserContract.IView view = new UserContract.IView() {
        // String concatenation turns a null reason into the text "null", which is why a success
        // reads "sms true null".
        public void onRequestVerifyResponse(boolean success, String reason) {
            log.add("sms " + success + " " + reason);
        }

        public void onLoginResponse(boolean success, String reason) {
            log.add("login " + success + " " + reason);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, so accounts and SMS codes from one test do not carry over
        // to the next.
        server = PlatformEnv.start();
        users.addIView(view);
    }

    @After
    public void tearDown() {
        users.removeIView(view);
        server.stop();
    }

    /**
     * The count is 1-based. Extra answers are not an error: next(2) still returns the second entry
     * after three have arrived.
     */
    private String next(final int count) throws Exception {
        PlatformEnv.await("answer " + count, new Callable<Boolean>() {
            public Boolean call() {
                return log.size() >= count;
            }
        });
        return log.get(count - 1);
    }

    @Test
    public void registerWithSmsCodeThenLogInWithPassword() throws Exception {
        users.requestVerifyCode(PlatformEnv.COUNTRY, PHONE);
        assertEquals("sms true null", next(1));
        // The code is read back from the server, which is the only place it exists in the test.
        // The int is turned into text, the form loginByVerifyCode takes.
        String code = String.valueOf(server.lastSmsCode(PlatformEnv.COUNTRY, PHONE));
        users.loginByVerifyCode(PlatformEnv.COUNTRY, PHONE, code, "password1", "Ann", "");
        assertEquals("login true null", next(2));
        // These values come from the session the successful login stored in UserPresenter.
        long uid = users.getServerParam().getUid();
        assertTrue(uid > 0);
        assertFalse(users.getServerParam().getToken().isEmpty());
        assertEquals("Ann", users.getServerParam().getUsername().toStringUtf8());

        users.logout();
        // After logout, logging in with the password set at registration must bring back the same
        // account, which the uid check below confirms.
        users.loginByPassword(PlatformEnv.COUNTRY, PHONE, "password1");
        assertEquals("login true null", next(3));
        assertEquals(uid, users.getServerParam().getUid());
        // the session travels with the next request
        assertEquals(0, ServerManager.getWalletInfoRequest().getCode());
    }

    @Test
    public void wrongCodeAndWrongPasswordAreRefusedWithTheServersReason() throws Exception {
        users.requestVerifyCode(PlatformEnv.COUNTRY, PHONE);
        next(1);
        int code = server.lastSmsCode(PlatformEnv.COUNTRY, PHONE);
        // One more than the real code, so it cannot match; 999999 maps to 100000 rather than to
        // the seven-digit 1000000.
        String wrong = String.valueOf(code == 999999 ? 100000 : code + 1);
        users.loginByVerifyCode(PlatformEnv.COUNTRY, PHONE, wrong, "password1", "Ann", "");
        assertEquals("login false Wrong verification code", next(2));
        assertFalse(users.isLogin());

        // The refused attempt left the real code usable, so registration with it still succeeds.
        users.loginByVerifyCode(PlatformEnv.COUNTRY, PHONE, String.valueOf(code), "password1", "Ann", "");
        assertEquals("login true null", next(3));
        users.logout();
        users.loginByPassword(PlatformEnv.COUNTRY, PHONE, "password2");
        // The test asks the server directly with the same wrong password to learn its refusal
        // text, so the expected answer is not hard-coded.
        String reason = ServerManager.login(PlatformEnv.COUNTRY, PHONE, "password2").getReason();
        assertFalse(reason.isEmpty());
        assertEquals("login false " + reason, next(4));
        assertFalse(users.isLogin());
    }

    @Test
    public void requestAfterSessionExpiredGetsTheExpiryAnswer() throws Exception {
        // PlatformEnv.login leaves this account logged in and returns its uid, which expireSession
        // below needs.
        long uid = PlatformEnv.login(PHONE);
        PlatformEnv.View view = new PlatformEnv.View().register();
        try {
            server.expireSession(uid);
            Wallet.WalletInfoResp resp = ServerManager.getWalletInfoRequest();
            assertEquals(Service.ResultCode.RC_SESSION_EXPIRED_VALUE, resp.getCode());
            assertFalse(resp.getReason().isEmpty());

            // the presenters drop the login and tell the views
            MfunPresenter.getInstance().getMfunBalance();
            // The expiry reaches the views asynchronously after getMfunBalance, so the registered
            // view's log is polled until it holds one entry.
            PlatformEnv.await("expiry", view.has(1));
            assertEquals("[expired]", view.log.toString());
            assertFalse(users.isLogin());
        } finally {
            // This sits in finally so that a failed assertion does not leave the view registered
            // on the MfunPresenter singleton.
            MfunPresenter.getInstance().removeIView(view);
        }
    }
}
