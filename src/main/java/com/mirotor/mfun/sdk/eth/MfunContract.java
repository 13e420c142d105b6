/*
 * Declares the contract between a presenter and the views it reports to. Requests go in through
 * IPresenter. Every method there except getCoins returns void, and the matching outcomes are
 * declared as callbacks on InnerFuncView and AdsIView, most of them carrying a success flag, a
 * message and any payload. Views are registered through the base IView type, which holds only a
 * shared log tag.
 */
package com.mirotor.mfun.sdk.eth;

import com.akasanet.mfun.proto.ad.AdAd;
import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;

import java.util.List;

public class MfunContract {

    public interface IPresenter {
        void addIView(IView iView);

        void removeIView(IView iView);

        void getMfunBalance();

        /**
         * transaction and transactionMfunToken take the same parameters in the same order.
         */
        void transaction(String fromAddress, double fee, String pwsKey, String toAddress, String currency, int page, String remark, String accumulated);

        void transactionMfunToken(String fromAddress, double fee, String pwsKey, String toAddress, String currency, int page, String remark, String accumulated);

        void getHistory(int page, int size, Transaction.EventType type);

        void receivedToken(List<Long> outerId);

        void genQrCode();

        void scanQrCode(String txHash);

        void excuteTask(Task.TaskType type);

        void getTaskStatus();

        void addAccumulated(double amount);

        void sendHB();

        void exchangeCDkey(String code);

        void downLoadReward();

        void getAdsList();

        void getAdsReward(int id);

        void meSetting();

        void transMFunToOther(String uid, long txid, double amount, String remark, String accumulated, int pushType);

        void requestTransSMS(int type);

        /**
         * Takes the amount as a String, unlike the double used by transaction's fee and by
         * transMFunToOther.
         */
        void reTransaction(String transId, String fromAddress, String pwsKey, String amount, String accumulated);

        void getRakingList();

        /**
         * The one request whose result comes back directly, as a list, rather than through a view
         * callback.
         */
        List<Mining.MiningCoins> getCoins();
    }

    /**
     * Fields of an interface are implicitly public static final, so TAG is one constant shared by
     * every view type.
     */
    public interface IView {

        String TAG = "mfunTag";
    }

    /**
     * Most callbacks pair a success flag with a message; several also carry the response object,
     * and excuteTaskResponse adds the task type as an int.
     */
    public interface InnerFuncView extends IView {

        void onMfunBalanceChange(Wallet.WalletInfoResp walletInfoResp);

        void onTransactionResponse(boolean success, String msg);

        void onTransactionTokenResponse(boolean success, String msg);

        void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> events);

        void transationColse(String transId);

        void onQrCreateResponse(boolean success, String data);

        void onScanQrResponse(boolean success, String msg, long uid);

        void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp resp);

        void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp executeTaskResp, int taskType);

        void onTradeResponse(boolean success, String msg);

        void onAddAccumulated(double amount);

        void exchangeResponse(boolean success, String msg);

        void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp resp);

        void onRakingList(boolean success, String msg, List<Mining.MiningRank> rankList);

        void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> meSetList);

        void onTransferAccumulatedResponse(boolean success, String msg);

        void accountExpire();

        /**
         * Uses the ReTransInfo type nested in MfunPresenter.
         */
        void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo reTransInfo);

        void onRequestTransSms(boolean success, String msg);

        void onNewToken(boolean success, String reason, List<Mining.MiningCoins> coins);
    }

    /**
     * Callbacks for the ad list and the ad reward, shaped like InnerFuncView's with a success
     * flag, a message and a payload.
     */
    public interface AdsIView extends IView {

        void showAdsList(boolean success, String msg, List<AdAd.VideoAdvertisement> videoAdvertisements);

        void adsRewardSuccess(boolean success, String msg, AdAd.ReadRewardResp resp);
    }
}
