/*
 * Retrofit service interface for the backend API, where each method becomes an HTTP POST relative
 * to the base URL of the Retrofit instance that creates it. Almost every call sends the same
 * protobuf Service.ServiceReq envelope to the single path "request". The calls differ only in the
 * message type the reply body is parsed into. The envelope's contents therefore decide which
 * server operation runs, and the caller must pick the method whose response type matches the
 * request it built. The CD-key exchange is the one call with its own path and JSON bodies, so the
 * Retrofit instance needs converters for both kinds of body.
 */
package com.mirotor.mfun.sdk.request;

import com.akasanet.mfun.proto.ad.AdAd;
import com.akasanet.mfun.proto.api.Service;
import com.akasanet.mfun.proto.cash.CashCash;
import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Para;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.hb.Hb;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.sms.Sms;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.user.User;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.Bean.CDkeyBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IApiServer {


    /**
     * Every method returns an unexecuted Call; nothing is sent until execute or enqueue is called,
     * and each Call can be run only once.
     */
    @POST("request")
    Call<User.LoginResp> loginRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Sms.SmsResp> smsCodeRequest(@Body Service.ServiceReq body);
    @POST("request")
    Call<Sms.VerifySmsResp> verifyPaySmsRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<User.RegisterForgetPasswdResp> verifySmsCode(@Body Service.ServiceReq body);

    @POST("request")
    Call<MeSettingOuterClass.MeSettingResp> getMeSettingRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<User.FriendsResp> getInviteFriendListRequest(@Body Service.ServiceReq body);


    @POST("request")
    Call<NoticeOuterClass.NoticeResp> getNoticesListRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Mining.MiningRankResp> miningRankRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Hb.HeartbeatResp> heartbeatRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Mining.TokenReceivedConfirmResp> tokenReceivedRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Task.TaskStatusResp> getTaskStatusRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Task.ExecuteTaskResp> getExcuteTaskRequest(@Body Service.ServiceReq body);

    /**
     * Returns the raw ResponseBody with no conversion, for operations whose reply has no dedicated
     * method here; the caller must parse and close the body itself.
     */
    @POST("request")
    Call<ResponseBody> common(@Body Service.ServiceReq body);

    @POST("request")
    Call<AdAd.VideoAdvertisementResp> getAdsListRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<AdAd.ReadRewardResp> getAdsRewardRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<CashCash.PaymentVerifyResp> paymentVerifyRequest(@Body Service.ServiceReq body);

    /**
     * The headers fix a JSON content type for both request and reply, and the path differs from
     * "request", so this call does not use the ServiceReq envelope.
     */
    @POST("api/exchange/exchangeCode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CDkeyBean.CDKeyResponse> exchangeCdkeyRequest(@Body CDkeyBean.CDKeyRequest body);


    @POST("request")
    Call<CashReward.DownloadRewardResp> getDownloadRewardRequest(@Body Service.ServiceReq body);

    /**
     * 获取余额，领取Token等接口
     */
    @POST("request")
    Call<Wallet.WalletInfoResp> getWalletInfoRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Wallet.BindAddressResp> bindWalletRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Wallet.WithdrawCentralTokenResp> rewardCenterTokenRequest(@Body Service.ServiceReq body);

    /**
     * 参数获取
     */
    @POST("request")
    Call<Para.GetServerParaResp> configRequest(@Body Service.ServiceReq body);

    /**
     * 离线二维码生成
     */
    @POST("request")
    Call<Wallet.GenQrCodeResp> createQrCodeRequest(@Body Service.ServiceReq body);

    /**
     * 扫码接口
     */

    @POST("request")
    Call<Wallet.ScanQrCodeResp> scanQrCodeRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Transaction.MFunEventResp> transactionEventRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Transaction.TransferResp> transferRequest(@Body Service.ServiceReq body);

    @POST("request")
    Call<Transaction.TradeResp> tradeRequest(@Body Service.ServiceReq body);

}
