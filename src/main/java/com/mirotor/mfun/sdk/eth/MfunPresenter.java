/*
 * Runs the wallet, mining, task, ad and payment requests against the server off the main thread
 * and fans each result out to the registered views on the main thread. Each public call wraps one
 * blocking server call in a Request that runs on a two-thread pool. The generic run reads fields 1
 * and 2 of the returned protobuf as code and reason, and report posts them to a main-looper
 * Handler, where each view of the requested type is told and then an optional After step runs.
 * Some requests first update shared caches on the worker thread (wallet info, coins still to
 * collect, the payment SMS id), which later calls read. init must run before a request fails on
 * the network, because the error text comes from the stored Context, and views may only be added
 * or removed on the main thread.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.akasanet.mfun.proto.ad.AdAd;
import com.akasanet.mfun.proto.api.Service;
import com.akasanet.mfun.proto.cash.CashCash;
import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.hb.Hb;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.sms.Sms;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.google.protobuf.Message;
import com.mirotor.mfun.sdk.Bean.CDkeyBean;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.request.ServerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that runs the platform requests on worker threads and reports every result to the registered views
 * on the main thread. Every response carries code (0 ok) and reason; code 401 means the session expired: the
 * login is dropped and the views get accountExpire, then the failed result as for any other refusal.
 */
public class MfunPresenter implements MfunContract.IPresenter {
    /**
     * Compared with the code read from field 1 of every response; a match makes report log out and
     * send accountExpire before the normal result.
     */
    private static final int CODE_SESSION_EXPIRED = Service.ResultCode.RC_SESSION_EXPIRED_VALUE;
    /**
     * Created eagerly, but init must still be called to supply the Context before requests can
     * report network errors.
     */
    private static MfunPresenter mMfunPresenter = new MfunPresenter();
    /**
     * Application context rather than the caller's, so no activity is held by the singleton; used
     * only to load the network error string.
     */
    private Context mContext;
    private PrivatekeyPresenter mPrivatekeyPresenter;
    /**
     * Last wallet info whose code was OK; written on a worker thread and read from any thread,
     * hence volatile, and null until the first successful balance request.
     */
    private volatile Wallet.WalletInfoResp mWalletInfo;
    /**
     * Coins still to collect; always replaced by a new list rather than edited in place, so a
     * reader holding the old reference never sees it change.
     */
    private volatile List<Mining.MiningCoins> mCoins = new ArrayList<>();
    /**
     * SMS id from the last successful requestTransSMS, sent with transaction, transactionMfunToken
     * and transMFunToOther; 0 until then.
     */
    private volatile long mPaySmsId;
    /**
     * Touched only on the main thread: addIView and removeIView enforce it and report reads it
     * inside a posted Runnable, so the plain ArrayList needs no lock.
     */
    private List<MfunContract.IView> mIViewList = new ArrayList<>();
    /**
     * Two workers, so at most two requests run at once and later ones queue; results can come back
     * in a different order from the calls.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2);
    /**
     * Bound to the main looper so every view callback and every After step runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Details of a transfer sent again by reTransaction.
     */
    public static class ReTransInfo {
        private final String transId;
        private final String fromAddress;
        private final String amount;
        private final String accumulated;

        public ReTransInfo(String transId, String fromAddress, String amount, String accumulated) {
            this.transId = transId;
            this.fromAddress = fromAddress;
            this.amount = amount;
            this.accumulated = accumulated;
        }

        public String getTransId() {
            return transId;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public String getAmount() {
            return amount;
        }

        public String getAccumulated() {
            return accumulated;
        }
    }

    /**
     * One blocking server call made on a worker thread; an IOException thrown here becomes a
     * network failure with code -1 in run.
     */
    private interface Request<T> {
        T call() throws IOException;
    }

    /**
     * Called on the main thread once per registered view of type V; resp is null when the request failed.
     */
    private interface Result<V, T> {
        void deliver(V view, boolean success, String msg, T resp);
    }

    public static MfunPresenter getInstance() {
        return mMfunPresenter;
    }

    /**
     * Must run before any request can fail, since run and exchangeCDkey read mContext for the
     * network error text.
     */
    public void init(Context context, PrivatekeyPresenter privatekeyPresenter) {
        mContext = context.getApplicationContext();
        mPrivatekeyPresenter = privatekeyPresenter;
    }

    public Wallet.WalletInfoResp getmWalletInfo() {
        return mWalletInfo;
    }

    /**
     * A new wallet needs at least the configured token count (free and central tokens together).
     */
    public boolean canCreateWallet() {
        // Read once into a local because another thread may replace the volatile field between the
        // null check and the two reads.
        Wallet.WalletInfoResp info = mWalletInfo;
        // With no wallet info yet the count is 0, so creation passes only if the configured count
        // is 0 or less. Example: free 3 plus central 2 gives 5, which passes a count of 5 but not
        // 6.
        double tokens = info == null ? 0 : info.getFreeToken() + info.getCentralToken();
        return tokens >= ConfigPresenter.get().getMBTokenCount();
    }

    private void post(final Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Called once on the main thread after the views heard of a result.
     */
    private interface After<T> {
        void done(boolean success, T resp);
    }

    /**
     * Same as the four-argument run with no follow-up step.
     */
    private <V, T extends Message> void run(final Class<V> type, final Request<T> request, final Result<V, T> result) {
        run(type, request, result, null);
    }

    /**
     * Follow-up shared by the payment and transfer calls: after a success it asks for the balance
     * again so views get onMfunBalanceChange; after a failure the cached wallet is left alone.
     */
    private <T> After<T> refreshBalance() {
        return new After<T>() {
            @Override
            public void done(boolean success, T resp) {
                if (success) {
                    getMfunBalance();
                }
            }
        };
    }

    /**
     * Runs request on the executor. A response with code 0 reaches result as a success, another code as a failure
     * with the server's reason, an IOException as a failure with the network error text.
     */
    private <V, T extends Message> void run(final Class<V> type, final Request<T> request, final Result<V, T> result,
                                            final After<T> after) {
        // Everything inside runs on a pool thread; only report hands control back to the main
        // thread.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Stays null when the call throws, so a network failure never reaches views with a
                // response object.
                T resp = null;
                String msg;
                int code;
                try {
                    resp = request.call();
                    // Every response type is expected to carry code as field 1 and reason as field
                    // 2; reading them by field number lets this one method serve all message
                    // types.
                    code = (Integer) resp.getField(resp.getDescriptorForType().findFieldByNumber(1));
                    msg = (String) resp.getField(resp.getDescriptorForType().findFieldByNumber(2));
                } catch (IOException e) {
                    e.printStackTrace();
                    // -1 marks a network failure; report treats it as unsuccessful and withholds
                    // the response from views.
                    code = -1;
                    msg = mContext.getString(R.string.mfun_error_networkerror);
                }
                report(type, code, msg, resp, result, after);
            }
        });
    }

    /**
     * Shared by run and exchangeCDkey. On the main thread it handles session expiry, then delivers
     * to each matching view, then runs after; success means code 0, and a code of -1 hides resp
     * from views although after still receives it.
     */
    private <V, T> void report(final Class<V> type, final int code, final String msg, final T resp, final Result<V, T> result,
                               final After<T> after) {
        post(new Runnable() {
            @Override
            public void run() {
                // Expiry handling comes first so views have already seen accountExpire when the
                // failed result arrives; the isLogin check keeps several expired requests from
                // logging out more than once.
                if (code == CODE_SESSION_EXPIRED) {
                    if (UserPresenter.getInstance().isLogin()) {
                        UserPresenter.getInstance().logout();
                    }
                    // Iterates a copy because a callback may add or remove views during the loop,
                    // which on the live ArrayList would throw ConcurrentModificationException.
                    for (MfunContract.IView iView : new ArrayList<>(mIViewList)) {
                        if (iView instanceof MfunContract.InnerFuncView) {
                            ((MfunContract.InnerFuncView) iView).accountExpire();
                        }
                    }
                }
                for (MfunContract.IView iView : new ArrayList<>(mIViewList)) {
                    // Only views implementing the requested interface hear this result; for
                    // example a view that is only an AdsIView is not told about getMfunBalance.
                    if (type.isInstance(iView)) {
                        result.deliver(type.cast(iView), code == 0, msg, code == -1 ? null : resp);
                    }
                }
                // Runs exactly once per result, after all views, even when no view matched the
                // type.
                if (after != null) {
                    after.done(code == 0, resp);
                }
            }
        });
    }

    @Override
    public void addIView(MfunContract.IView iView) {
        // Rejects other threads because mIViewList is an unsynchronized list that report reads on
        // the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Please use in Main Thread");
        }
        // Duplicates are ignored so a view registered twice is still told only once per result.
        if (!mIViewList.contains(iView)) {
            mIViewList.add(iView);
        }
    }

    @Override
    public void removeIView(MfunContract.IView iView) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Please use in Main Thread");
        }
        // Removing a view that is not registered does nothing.
        mIViewList.remove(iView);
    }

    @Override
    public void getMfunBalance() {
        // Without a login nothing is sent and no view is told.
        if (!UserPresenter.getInstance().isLogin()) {
            return;
        }
        run(MfunContract.InnerFuncView.class, new Request<Wallet.WalletInfoResp>() {
            @Override
            public Wallet.WalletInfoResp call() throws IOException {
                Wallet.WalletInfoResp resp = ServerManager.getWalletInfoRequest();
                // Only successful responses are cached, so a refusal keeps the previous balance
                // visible to getmWalletInfo and canCreateWallet.
                if (resp.getCode() == MfunContacts.CODE_OK) {
                    mWalletInfo = resp;
                }
                return resp;
            }
        }, new Result<MfunContract.InnerFuncView, Wallet.WalletInfoResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Wallet.WalletInfoResp resp) {
                // Failures are silent here: views hear only of a balance that actually arrived.
                if (success) {
                    view.onMfunBalanceChange(resp);
                }
            }
        });
    }

    /**
     * Any unparsable or null text becomes 0 instead of failing the request; for example "1.5"
     * gives 1.5 and "abc" gives 0.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A CP order: (orderId, balance, cpAddress, orderName, password, smsCode, price, countryCode) as PaymentActivity
     * passes them; the price is the token amount.
     */
    @Override
    public void transaction(final String fromAddress, double fee, final String pwsKey, final String toAddress, String currency,
                            final int page, final String remark, final String accumulated) {
        // remark is sent both as the remark and, through parseAmount, as the amount, together with
        // the stored SMS id; a success refreshes the balance.
        run(MfunContract.InnerFuncView.class, new Request<Transaction.TradeResp>() {
            @Override
            public Transaction.TradeResp call() throws IOException {
                return ServerManager.tradeRequest(fromAddress, toAddress, remark, parseAmount(remark), pwsKey, accumulated, mPaySmsId, page);
            }
        }, new Result<MfunContract.InnerFuncView, Transaction.TradeResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Transaction.TradeResp resp) {
                view.onTradeResponse(success, msg);
            }
        }, refreshBalance());
    }

    /**
     * An order paid in tokens to the official address, parameters as in transaction; fee is the price.
     */
    @Override
    public void transactionMfunToken(final String fromAddress, final double fee, final String pwsKey, final String toAddress,
                                     String currency, final int page, final String remark, final String accumulated) {
        run(MfunContract.InnerFuncView.class, new Request<CashCash.PaymentVerifyResp>() {
            @Override
            public CashCash.PaymentVerifyResp call() throws IOException {
                // Unlike transaction, the amount sent here is fee itself rather than a number
                // parsed from remark.
                return ServerManager.paymentVerifyRequest(fromAddress, toAddress, remark, fee, pwsKey, accumulated, mPaySmsId, page);
            }
        }, new Result<MfunContract.InnerFuncView, CashCash.PaymentVerifyResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, CashCash.PaymentVerifyResp resp) {
                view.onTransactionTokenResponse(success, msg);
            }
        }, refreshBalance());
    }

    /**
     * page is the item offset of the first event wanted, size the page length.
     */
    @Override
    public void getHistory(final int page, final int size, final Transaction.EventType type) {
        run(MfunContract.InnerFuncView.class, new Request<Transaction.MFunEventResp>() {
            @Override
            public Transaction.MFunEventResp call() throws IOException {
                return ServerManager.transactionEventRequest(page, size, type);
            }
        }, new Result<MfunContract.InnerFuncView, Transaction.MFunEventResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Transaction.MFunEventResp resp) {
                // Views get the event list, or null when the network call failed; on a server
                // refusal they get whatever list the response carries.
                view.onHistoryResponse(success, msg, resp == null ? null : resp.getEventsList());
            }
        });
    }

    @Override
    public void receivedToken(final List<Long> outerId) {
        run(MfunContract.InnerFuncView.class, new Request<Mining.TokenReceivedConfirmResp>() {
            @Override
            public Mining.TokenReceivedConfirmResp call() throws IOException {
                // The cache is filtered on the worker thread before views are told, so onNewToken
                // already sees the remaining coins.
                Mining.TokenReceivedConfirmResp resp = ServerManager.tokenReceivedRequest(outerId);
                if (resp.getCode() == MfunContacts.CODE_OK) {
                    // Keeps only the coins whose outer id the server confirmed it did not receive;
                    // for example cached ids 1, 2, 3 with 2 confirmed leave 1 and 3, and ids the
                    // server leaves out of its reply stay cached.
                    List<Mining.MiningCoins> left = new ArrayList<>();
                    for (Mining.MiningCoins coin : mCoins) {
                        if (!resp.getOuterIdList().contains(coin.getOuterId())) {
                            left.add(coin);
                        }
                    }
                    // Swapping in a finished list keeps readers on other threads from ever seeing
                    // a half-filtered one.
                    mCoins = left;
                }
                return resp;
            }
        }, new Result<MfunContract.InnerFuncView, Mining.TokenReceivedConfirmResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Mining.TokenReceivedConfirmResp resp) {
                // Views get a copy of the remaining coins even on failure, when the cache is
                // unchanged.
                view.onNewToken(success, msg, new ArrayList<>(mCoins));
            }
        }, new After<Mining.TokenReceivedConfirmResp>() {
            @Override
            public void done(boolean success, Mining.TokenReceivedConfirmResp resp) {
                if (success) {
                    // The floating view stays shown only while coins remain to collect, and the
                    // balance is asked for again after a successful confirmation.
                    MfunSdk.updateFolatView(!mCoins.isEmpty());
                    getMfunBalance();
                }
            }
        });
    }

    @Override
    public void genQrCode() {
        run(MfunContract.InnerFuncView.class, new Request<Wallet.GenQrCodeResp>() {
            @Override
            public Wallet.GenQrCodeResp call() throws IOException {
                return ServerManager.createQrCodeRequest();
            }
        }, new Result<MfunContract.InnerFuncView, Wallet.GenQrCodeResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Wallet.GenQrCodeResp resp) {
                // The second argument is the QR code on success and the error text on failure.
                view.onQrCreateResponse(success, success ? resp.getQrCode() : msg);
            }
        });
    }

    @Override
    public void scanQrCode(final String txHash) {
        run(MfunContract.InnerFuncView.class, new Request<Wallet.ScanQrCodeResp>() {
            @Override
            public Wallet.ScanQrCodeResp call() throws IOException {
                return ServerManager.scanQrCodeRequest(txHash);
            }
        }, new Result<MfunContract.InnerFuncView, Wallet.ScanQrCodeResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Wallet.ScanQrCodeResp resp) {
                // On failure the address slot holds the error text and the uid is 0.
                view.onScanQrResponse(success, success ? resp.getAddr() : msg, success ? resp.getUid() : 0);
            }
        });
    }

    @Override
    public void excuteTask(final Task.TaskType type) {
        run(MfunContract.InnerFuncView.class, new Request<Task.ExecuteTaskResp>() {
            @Override
            public Task.ExecuteTaskResp call() throws IOException {
                return ServerManager.getExcuteTaskRequest(type);
            }
        }, new Result<MfunContract.InnerFuncView, Task.ExecuteTaskResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Task.ExecuteTaskResp resp) {
                // The task type's number goes along so a view can tell which task this result
                // answers.
                view.excuteTaskResponse(success, msg, resp, type.getNumber());
            }
        });
    }

    @Override
    public void getTaskStatus() {
        if (!UserPresenter.getInstance().isLogin()) {
            return;
        }
        run(MfunContract.InnerFuncView.class, new Request<Task.TaskStatusResp>() {
            @Override
            public Task.TaskStatusResp call() throws IOException {
                return ServerManager.getTaskStatusRequest();
            }
        }, new Result<MfunContract.InnerFuncView, Task.TaskStatusResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Task.TaskStatusResp resp) {
                view.taskStatusResponse(success, msg, resp);
            }
        });
    }

    @Override
    public void addAccumulated(final double amount) {
        run(MfunContract.InnerFuncView.class, new Request<Service.CommonResp>() {
            @Override
            public Service.CommonResp call() throws IOException {
                return ServerManager.common(amount);
            }
        }, new Result<MfunContract.InnerFuncView, Service.CommonResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Service.CommonResp resp) {
                // Views hear only on success, with the response's value field.
                if (success) {
                    view.onAddAccumulated(resp.getValue());
                }
            }
        });
    }

    /**
     * Called at the configured interval while an activity is started. The coins still to collect are kept for
     * getCoins; when the beat mined new ones, the views, the host's callbacks and the floating button hear of it.
     */
    @Override
    public void sendHB() {
        if (!UserPresenter.getInstance().isLogin()) {
            return;
        }
        run(MfunContract.InnerFuncView.class, new Request<Hb.HeartbeatResp>() {
            @Override
            public Hb.HeartbeatResp call() throws IOException {
                Hb.HeartbeatResp resp = ServerManager.heartbeatRequest();
                if (resp.getCode() == MfunContacts.CODE_OK) {
                    // Each successful beat replaces the cache with the full list of coins to
                    // collect, not just the new ones, overwriting whatever receivedToken left.
                    mCoins = new ArrayList<>(resp.getCoinsList());
                }
                return resp;
            }
        }, new Result<MfunContract.InnerFuncView, Hb.HeartbeatResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Hb.HeartbeatResp resp) {
                // Views hear only when this beat reported new coins, and they get the whole list,
                // not only the new coins.
                if (success && resp.getNewCoins() > 0) {
                    view.onNewToken(true, msg, new ArrayList<>(resp.getCoinsList()));
                }
            }
        }, new After<Hb.HeartbeatResp>() {
            @Override
            public void done(boolean success, Hb.HeartbeatResp resp) {
                if (success && resp.getNewCoins() > 0) {
                    // Runs after the view loop, so the host callback and floating button react
                    // once per beat rather than once per view.
                    MfunSdkPresenter.getInstanll().onNewToken();
                    MfunSdk.updateFolatView(true);
                }
            }
        });
    }

    @Override
    public void exchangeCDkey(final String code) {
        // Handled outside run because the CD-key response is a plain bean, not a protobuf message,
        // so code and reason come from its fields and no response object reaches the views.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                int result;
                String msg;
                try {
                    CDkeyBean.CDKeyResponse resp = ServerManager.exchangeCdkeyRequest(code);
                    result = resp.code;
                    msg = resp.reason;
                } catch (IOException e) {
                    e.printStackTrace();
                    // -1 matches run's network failure marker, so report treats it the same way.
                    result = -1;
                    msg = mContext.getString(R.string.mfun_error_networkerror);
                }
                report(MfunContract.InnerFuncView.class, result, msg, null, new Result<MfunContract.InnerFuncView, Void>() {
                    @Override
                    public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Void resp) {
                        view.exchangeResponse(success, msg);
                    }
                }, new After<Void>() {
                    @Override
                    public void done(boolean success, Void resp) {
                        if (success) {
                            // A successful exchange is followed by a balance request so views get
                            // the new wallet info.
                            getMfunBalance();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void downLoadReward() {
        run(MfunContract.InnerFuncView.class, new Request<CashReward.DownloadRewardResp>() {
            @Override
            public CashReward.DownloadRewardResp call() throws IOException {
                return ServerManager.getDownloadRewardRequest();
            }
        }, new Result<MfunContract.InnerFuncView, CashReward.DownloadRewardResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, CashReward.DownloadRewardResp resp) {
                view.downLoadRewardResponse(success, msg, resp);
            }
        });
    }

    @Override
    public void getAdsList() {
        // Delivered to AdsIView listeners rather than InnerFuncView, as is getAdsReward.
        run(MfunContract.AdsIView.class, new Request<AdAd.VideoAdvertisementResp>() {
            @Override
            public AdAd.VideoAdvertisementResp call() throws IOException {
                return ServerManager.getAdsListRequest();
            }
        }, new Result<MfunContract.AdsIView, AdAd.VideoAdvertisementResp>() {
            @Override
            public void deliver(MfunContract.AdsIView view, boolean success, String msg, AdAd.VideoAdvertisementResp resp) {
                view.showAdsList(success, msg, resp == null ? null : resp.getAdsList());
            }
        });
    }

    @Override
    public void getAdsReward(final int id) {
        run(MfunContract.AdsIView.class, new Request<AdAd.ReadRewardResp>() {
            @Override
            public AdAd.ReadRewardResp call() throws IOException {
                return ServerManager.getAdsRewardRequest(id);
            }
        }, new Result<MfunContract.AdsIView, AdAd.ReadRewardResp>() {
            @Override
            public void deliver(MfunContract.AdsIView view, boolean success, String msg, AdAd.ReadRewardResp resp) {
                view.adsRewardSuccess(success, msg, resp);
            }
        });
    }

    @Override
    public void meSetting() {
        run(MfunContract.InnerFuncView.class, new Request<MeSettingOuterClass.MeSettingResp>() {
            @Override
            public MeSettingOuterClass.MeSettingResp call() throws IOException {
                return ServerManager.getMeSettingRequest();
            }
        }, new Result<MfunContract.InnerFuncView, MeSettingOuterClass.MeSettingResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, MeSettingOuterClass.MeSettingResp resp) {
                // Views get the settings list, or null when the network call failed.
                view.meSettingResponse(success, msg, resp == null ? null : resp.getSettingsList());
            }
        });
    }

    /**
     * A transfer as PaymentActivity passes it: (toAddress, toUid, amount, password, "transfer", smsCode).
     */
    @Override
    public void transMFunToOther(final String uid, final long txid, final double amount, String remark, final String accumulated, final int pushType) {
        run(MfunContract.InnerFuncView.class, new Request<Transaction.TransferResp>() {
            @Override
            public Transaction.TransferResp call() throws IOException {
                // Sends the stored SMS id and no transaction id; reTransaction uses the same
                // server call with a transaction id and no receiver instead.
                return ServerManager.transferRequest(uid, txid, amount, accumulated, mPaySmsId, pushType, null);
            }
        }, new Result<MfunContract.InnerFuncView, Transaction.TransferResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Transaction.TransferResp resp) {
                view.onTransactionResponse(success, msg);
            }
        }, refreshBalance());
    }

    /**
     * Asks for the SMS code of a payment (2) or a transfer (3); its id goes with the next payment.
     */
    @Override
    public void requestTransSMS(final int type) {
        run(MfunContract.InnerFuncView.class, new Request<Sms.VerifySmsResp>() {
            @Override
            public Sms.VerifySmsResp call() throws IOException {
                Sms.VerifySmsResp resp = ServerManager.verifyPaySmsRequest(type);
                if (resp.getCode() == MfunContacts.CODE_OK) {
                    // Stored for the next payment or transfer; a refusal keeps the previous id.
                    mPaySmsId = resp.getSmsId();
                }
                return resp;
            }
        }, new Result<MfunContract.InnerFuncView, Sms.VerifySmsResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Sms.VerifySmsResp resp) {
                view.onRequestTransSms(success, msg);
            }
        });
    }

    @Override
    public void reTransaction(final String transId, final String fromAddress, String pwsKey, final String amount, final String accumulated) {
        // Built before the request so every view gets the original transfer details back with the
        // result, whether it succeeded or not.
        final ReTransInfo info = new ReTransInfo(transId, fromAddress, amount, accumulated);
        run(MfunContract.InnerFuncView.class, new Request<Transaction.TransferResp>() {
            @Override
            public Transaction.TransferResp call() throws IOException {
                // A resend identifies the transfer by transId and sends amount parsed with
                // parseAmount; receiver, uid, SMS id and push type are null or 0 here.
                return ServerManager.transferRequest(null, 0, parseAmount(amount), accumulated, 0, 0, transId);
            }
        }, new Result<MfunContract.InnerFuncView, Transaction.TransferResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Transaction.TransferResp resp) {
                view.onReTransactionResponse(success, msg, info);
            }
        }, refreshBalance());
    }

    @Override
    public void getRakingList() {
        run(MfunContract.InnerFuncView.class, new Request<Mining.MiningRankResp>() {
            @Override
            public Mining.MiningRankResp call() throws IOException {
                return ServerManager.miningRankRequest();
            }
        }, new Result<MfunContract.InnerFuncView, Mining.MiningRankResp>() {
            @Override
            public void deliver(MfunContract.InnerFuncView view, boolean success, String msg, Mining.MiningRankResp resp) {
                // Views get the rank list, or null when the network call failed.
                view.onRakingList(success, msg, resp == null ? null : resp.getRanksList());
            }
        });
    }

    @Override
    public List<Mining.MiningCoins> getCoins() {
        // A copy, so callers cannot change the cache; empty until a successful heartbeat fills it.
        return new ArrayList<>(mCoins);
    }
}
