/*
 * Shared setup for SDK tests. start() launches a stub server on a free port, points the app
 * metadata at it, logs out any earlier user, zeroes the config sync time, initialises the SDK and
 * clears singleton state that earlier tests left behind. login() registers an account and waits
 * for the login, and await() pumps the main looper until a condition holds. View records each
 * presenter callback as one text line, so tests can assert on order and content.
 */
package com.mirotor.mfun.sdk.request;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.akasanet.mfun.proto.ad.AdAd;
import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.ActivityLifecycleCallback;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.stub.StubServer;
import com.yogrt.common.NoFastClickUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the SDK initialised against a fresh platform stand-in, and a presenter view that records what it hears.
 */
public class PlatformEnv {
    public static final String COUNTRY = "62";

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo ai = app.getApplicationInfo();
        if (ai.metaData == null) ai.metaData = new Bundle();
        ai.metaData.putString("mfun_server_url", server.url());
        // Logging out clears the previous test's session, so the new server starts with no user.
        if (UserPresenter.getInstance().isLogin()) UserPresenter.getInstance().logout();
        set(ConfigPresenter.get(), ConfigPresenter.class, "lastSyncTime", 0);
        // lastSyncTime is zeroed just before this, so init fetches the config from this server
        // instead of skipping it because of a recent fetch against another.
        MfunSdk.init(app);
        reset();
        return server;
    }

    /**
     * The SDK's singletons outlive Robolectric's per-test application: drop the views and started activities that
     * earlier tests left in them, so that each test starts like a fresh process.
     */
    private static void reset() {
        try {
            // Each named list is emptied in place through reflection; a field that no longer
            // exists raises an exception, which is rethrown as an AssertionError.
            clear(UserPresenter.getInstance(), UserPresenter.class, "mCallbackList");
            clear(MfunPresenter.getInstance(), MfunPresenter.class, "mIViewList");
            clear(FunctionPresenter.getInstance(), FunctionPresenter.class, "mIViewList");
            clear(PrivatekeyPresenter.getInstance(RuntimeEnvironment.getApplication()), PrivatekeyPresenter.class, "mIViewList");
            // With a null owner the field is read as static.
            clear(null, ActivityLifecycleCallback.class, "mActivity");
            set(ActivityLifecycleCallback.getInstance(), ActivityLifecycleCallback.class, "beginTimestamp", 0);
            set(ActivityLifecycleCallback.getInstance(), ActivityLifecycleCallback.class, "lastContinuTimestamp", 0);
            // Robolectric starts each test's clock afresh: an earlier test's last tap would make the first taps "fast"
            set(null, NoFastClickUtils.class, "lastClickTime", -500);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of letting it run on stale state.
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a long value into the named field, which is static when owner is null; setLong needs
     * a numeric field wide enough to take a long.
     */
    private static void set(Object owner, Class<?> type, String name, long value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Empties the list held in the named field, which must hold a non-null List.
     */
    private static void clear(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        ((List<?>) field.get(owner)).clear();
    }

    /** Runs the main looper until done holds (presenters answer from worker threads through it). */
    public static void await(String what, Callable<Boolean> done) throws Exception {
        // idle() runs only the tasks already due without moving the virtual clock, so the wait is
        // bounded by 10 seconds of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Registers (without a code) and logs in through UserPresenter; returns the uid. */
    public static long login(String phone) throws Exception {
        // Registers without a verification code, under password1 with a name made of "User" plus
        // the phone.
        UserPresenter.getInstance().autoRegister(COUNTRY, phone, "password1", "User" + phone);
        await("login", new Callable<Boolean>() {
            public Boolean call() {
                return UserPresenter.getInstance().isLogin();
            }
        });
        // The uid is read from the server params stored at login.
        return UserPresenter.getInstance().getServerParam().getUid();
    }

    /** Records each callback as "name success msg [size]". */
    public static class View implements MfunContract.InnerFuncView, MfunContract.AdsIView {
        /**
         * One entry per callback in arrival order; tests compare entries by index.
         */
        public final List<String> log = new ArrayList<>();
        /**
         * The last history list received, which is null after a failed history request.
         */
        public List<Transaction.MFunEvent> events;

        public View register() {
            MfunPresenter.getInstance().addIView(this);
            return this;
        }

        /**
         * Builds a condition for await that holds once at least count callbacks have arrived, so
         * has(2) waits for the second.
         */
        public Callable<Boolean> has(final int count) {
            return new Callable<Boolean>() {
                public Boolean call() {
                    return log.size() >= count;
                }
            };
        }

        private void add(String name, boolean success, String msg, List<?> list) {
            // Logs name, success and message, then the list size when there is a list. For
            // example, a history of two events with message ok logs "history true ok 2", and a
            // null list adds nothing.
            log.add(name + " " + success + " " + msg + (list == null ? "" : " " + list.size()));
        }

        public void onMfunBalanceChange(Wallet.WalletInfoResp info) { log.add("balance"); }
        public void onTransactionResponse(boolean success, String msg) { add("transaction", success, msg, null); }
        public void onTransactionTokenResponse(boolean success, String msg) { add("token", success, msg, null); }
        public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> events) {
            this.events = events;
            add("history", success, msg, events);
        }
        public void transationColse(String transId) { log.add("close"); }
        public void onQrCreateResponse(boolean success, String data) { add("qr", success, data, null); }
        public void onScanQrResponse(boolean success, String msg, long label) { add("scan", success, msg, null); }
        public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp resp) { add("tasks", success, msg, null); }
        public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp resp, int type) { add("task", success, msg, null); }
        public void onTradeResponse(boolean success, String msg) { add("trade", success, msg, null); }
        public void onAddAccumulated(double amount) { log.add("accumulated"); }
        public void exchangeResponse(boolean success, String msg) { add("exchange", success, msg, null); }
        public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp resp) { add("download", success, msg, null); }
        public void onRakingList(boolean success, String msg, List<Mining.MiningRank> list) { add("ranking", success, msg, list); }
        public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> list) { add("mesetting", success, msg, list); }
        public void onTransferAccumulatedResponse(boolean success, String msg) { add("transferAccumulated", success, msg, null); }
        /**
         * Logged as a bare "expired" with no success flag or message, which is what the logout and
         * heartbeat tests assert.
         */
        public void accountExpire() { log.add("expired"); }
        public void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo info) { add("retrans", success, msg, null); }
        public void onRequestTransSms(boolean success, String msg) { add("sms", success, msg, null); }
        public void onNewToken(boolean success, String msg, List<Mining.MiningCoins> coins) { add("newToken", success, msg, coins); }
        public void showAdsList(boolean success, String msg, List<AdAd.VideoAdvertisement> list) { add("ads", success, msg, list); }
        public void adsRewardSuccess(boolean success, String msg, AdAd.ReadRewardResp resp) { add("adReward", success, msg, null); }
    }
}
