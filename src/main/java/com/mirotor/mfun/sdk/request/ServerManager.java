/*
 * Sends typed protobuf requests to the platform server. Each public method tags a ServiceReq with
 * its Op through req(), which adds the cached device info and the session. It sends the request
 * through the Retrofit client that api() builds once, and execute() unwraps the reply.
 * setApplication must run before the first request, or api() throws. The device info is cached and
 * is rebuilt only when asked, so lat and lon reach requests only after a rebuild.
 */
package com.mirotor.mfun.sdk.request;

import android.app.Application;
import android.os.Bundle;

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
import com.mirotor.mfun.sdk.common.DeviceUtils;
import com.mirotor.mfun.sdk.eth.UserPresenter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Blocking calls to the platform server (run them off the main thread). Every request carries the login session
 * of UserPresenter and the device info; the server's address is the host app's meta-data "mfun_server_url".
 * A transport failure or an HTTP error throws IOException; the server's refusals come back as the response's code.
 */
public class ServerManager {
    /**
     * The key under which the host app's manifest meta-data holds the server's base URL.
     */
    public static final String META_SERVER_URL = "mfun_server_url";
    /**
     * Read only when createMobileInfo rebuilds the device info, so setting lat and lon alone
     * changes no request until the next rebuild.
     */
    public static double lat;
    public static double lon;
    private static Application mApplication;
    /**
     * Built lazily by api() and reset to null by setApplication.
     */
    private static IApiServer mApiServer;
    /**
     * The device info sent with every request built by req(); shared and rebuilt only under the
     * class lock.
     */
    private static Service.DeviceInfo mMobileInfo;

    /**
     * Dropping the client makes the next api() call read the URL again from this app's meta-data.
     * Passing true rebuilds any device info that was cached before an Application was set, so it
     * gains the app id and agent.
     */
    public static void setApplication(Application app) {
        mApplication = app;
        mApiServer = null;
        createMobileInfo(true);
    }

    /**
     * Synchronized so that concurrent first calls build a single client. With no Application, no
     * meta-data or no URL entry, it throws IOException instead of building a client.
     */
    private static synchronized IApiServer api() throws IOException {
        if (mApiServer == null) {
            Bundle metaData = mApplication == null ? null : mApplication.getApplicationInfo().metaData;
            String url = metaData == null ? null : metaData.getString(META_SERVER_URL);
            if (url == null) {
                throw new IOException("no " + META_SERVER_URL + " meta-data");
            }
            // Connecting may take up to 15 s and each read up to 30 s before the call fails with
            // an IOException.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
            // Retrofit requires a base URL ending in "/", so a URL without one gets it appended.
            // The protobuf converter is registered first and handles the message types. The JSON
            // body of exchangeCdkeyRequest, which is not a protobuf message, falls through to
            // Gson.
            mApiServer = new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/").client(client)
                    .addConverterFactory(ProtoConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(IApiServer.class);
        }
        return mApiServer;
    }

    /**
     * Rebuilds the device info (with the last location fix) when b is true or none was built yet.
     */
    public static synchronized Service.DeviceInfo createMobileInfo(boolean b) {
        // Without an Application only lat and lon are set, and the app id and device agent stay at
        // their protobuf defaults.
        if (b || mMobileInfo == null) {
            Service.DeviceInfo.Builder builder = Service.DeviceInfo.newBuilder().setLat(lat).setLon(lon);
            if (mApplication != null) {
                builder.setAppId(DeviceUtils.getAppId(mApplication)).setDeviceAgent(DeviceUtils.createDeviceAgent(mApplication));
            }
            mMobileInfo = builder.build();
        }
        return mMobileInfo;
    }

    /**
     * Uses the cached device info (false), so a request never rebuilds it. Without a login no
     * session is attached, which is the state in which sendSms, registerForgetPasswd and login
     * run.
     */
    private static Service.ServiceReq.Builder req(Service.Op op) {
        Service.ServiceReq.Builder builder = Service.ServiceReq.newBuilder().setOp(op).setDevice(createMobileInfo(false));
        User.LoginResp login = UserPresenter.getInstance().getServerParam();
        if (login != null) {
            builder.setSession(Service.Session.newBuilder().setUid(login.getUid()).setToken(login.getToken()));
        }
        return builder;
    }

    /**
     * Runs synchronously on the calling thread. A non-2xx status or an empty body both become an
     * IOException carrying the status, for example "HTTP 500".
     */
    private static <T> T execute(Call<T> call) throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body();
    }

    public static Para.GetServerParaResp getServerPara() throws IOException {
        return execute(api().configRequest(req(Service.Op.OP_CONFIG).build()));
    }

    public static Sms.SmsResp sendSms(String countryCode, String phoneNumber, int type) throws IOException {
        return execute(api().smsCodeRequest(req(Service.Op.OP_SEND_SMS).setSms(Service.SmsReq.newBuilder()
                .setCountryCode(countryCode).setPhone(phoneNumber).setType(type)).build()));
    }

    /**
     * A null name or invite code is sent as "" because protobuf builder setters reject null.
     */
    public static User.RegisterForgetPasswdResp registerForgetPasswd(String countryCode, String phoneNumber, String password,
                                                                     long smsId, int code, String name, String inviteCode) throws IOException {
        return execute(api().verifySmsCode(req(Service.Op.OP_REGISTER).setRegister(Service.RegisterReq.newBuilder()
                .setCountryCode(countryCode).setPhone(phoneNumber).setPassword(password).setSmsId(smsId).setCode(code)
                .setName(name == null ? "" : name).setInviteCode(inviteCode == null ? "" : inviteCode)).build()));
    }

    public static User.LoginResp login(String countryCode, String phoneNumber, String password) throws IOException {
        return execute(api().loginRequest(req(Service.Op.OP_LOGIN).setLogin(Service.LoginReq.newBuilder()
                .setCountryCode(countryCode).setPhone(phoneNumber).setPassword(password)).build()));
    }

    public static User.FriendsResp getFriendsListRequest(int offset, int limit) throws IOException {
        return execute(api().getInviteFriendListRequest(req(Service.Op.OP_FRIENDS)
                .setPage(Service.PageReq.newBuilder().setOffset(offset).setLimit(limit)).build()));
    }

    /**
     * lastTime is passed through unchanged.
     */
    public static NoticeOuterClass.NoticeResp getNoticesListRequest(int lastTime) throws IOException {
        return execute(api().getNoticesListRequest(req(Service.Op.OP_NOTICES)
                .setNotices(Service.NoticesReq.newBuilder().setLastTime(lastTime)).build()));
    }

    /**
     * The password stays on the device (it encrypts the key file); the server only learns the address.
     */
    public static Wallet.BindAddressResp bindAddress(String password, String address, boolean imported) throws IOException {
        return execute(api().bindWalletRequest(req(Service.Op.OP_BIND_WALLET)
                .setBindWallet(Service.BindWalletReq.newBuilder().setAddress(address).setImported(imported)).build()));
    }

    public static Wallet.WithdrawCentralTokenResp getCenterTokenRequest() throws IOException {
        return execute(api().rewardCenterTokenRequest(req(Service.Op.OP_WITHDRAW_CENTRAL).build()));
    }

    public static Sms.VerifySmsResp verifyPaySmsRequest(int type) throws IOException {
        return execute(api().verifyPaySmsRequest(req(Service.Op.OP_PAY_SMS)
                .setPaySms(Service.PaySmsReq.newBuilder().setType(type)).build()));
    }

    public static MeSettingOuterClass.MeSettingResp getMeSettingRequest() throws IOException {
        return execute(api().getMeSettingRequest(req(Service.Op.OP_ME_SETTING).build()));
    }

    public static Mining.MiningRankResp miningRankRequest() throws IOException {
        return execute(api().miningRankRequest(req(Service.Op.OP_MINING_RANK).build()));
    }

    public static Hb.HeartbeatResp heartbeatRequest() throws IOException {
        return execute(api().heartbeatRequest(req(Service.Op.OP_HEARTBEAT).build()));
    }

    /**
     * Sends every id in the list in one request.
     */
    public static Mining.TokenReceivedConfirmResp tokenReceivedRequest(List<Long> outerId) throws IOException {
        return execute(api().tokenReceivedRequest(req(Service.Op.OP_TOKEN_RECEIVED)
                .setTokenReceived(Service.TokenReceivedReq.newBuilder().addAllOuterId(outerId)).build()));
    }

    public static Task.TaskStatusResp getTaskStatusRequest() throws IOException {
        return execute(api().getTaskStatusRequest(req(Service.Op.OP_TASK_STATUS).build()));
    }

    public static Task.ExecuteTaskResp getExcuteTaskRequest(Task.TaskType type) throws IOException {
        return execute(api().getExcuteTaskRequest(req(Service.Op.OP_EXECUTE_TASK)
                .setExecuteTask(Service.ExecuteTaskReq.newBuilder().setType(type)).build()));
    }

    /**
     * The raw reply of IApiServer.common is a Service.CommonResp; its value is the new accumulated amount.
     */
    public static Service.CommonResp common(double accumulated) throws IOException {
        // This endpoint's reply is declared as a raw body, so it is parsed here by hand. A
        // malformed body throws InvalidProtocolBufferException, which is an IOException.
        ResponseBody body = execute(api().common(req(Service.Op.OP_ADD_ACCUMULATED)
                .setAccumulated(Service.AccumulatedReq.newBuilder().setAmount(accumulated)).build()));
        try {
            return Service.CommonResp.parseFrom(body.bytes());
        } finally {
            body.close();
        }
    }

    public static AdAd.VideoAdvertisementResp getAdsListRequest() throws IOException {
        return execute(api().getAdsListRequest(req(Service.Op.OP_ADS_LIST).build()));
    }

    public static AdAd.ReadRewardResp getAdsRewardRequest(int vid) throws IOException {
        return execute(api().getAdsRewardRequest(req(Service.Op.OP_ADS_REWARD)
                .setAdsReward(Service.AdsRewardReq.newBuilder().setVid(vid)).build()));
    }

    /**
     * Shared by paymentVerifyRequest and tradeRequest so that both send the same order fields.
     * Null strings become "" because protobuf setters reject null, while the numbers are sent as
     * given.
     */
    private static Service.OrderReq.Builder order(String orderId, String orderName, String price, double amount, String toAddr,
                                                  String countryCode, long smsId, int smsCode) {
        return Service.OrderReq.newBuilder().setOrderId(orderId == null ? "" : orderId).setOrderName(orderName == null ? "" : orderName)
                .setPrice(price == null ? "" : price).setAmount(amount).setToAddr(toAddr == null ? "" : toAddr)
                .setCountryCode(countryCode == null ? "" : countryCode).setSmsId(smsId).setSmsCode(smsCode);
    }

    public static CashCash.PaymentVerifyResp paymentVerifyRequest(String orderId, String orderName, String price, double amount, String toAddr,
                                                                  String countryCode, long smsId, int smsCode) throws IOException {
        return execute(api().paymentVerifyRequest(req(Service.Op.OP_PAYMENT_VERIFY)
                .setOrder(order(orderId, orderName, price, amount, toAddr, countryCode, smsId, smsCode)).build()));
    }

    public static Transaction.TradeResp tradeRequest(String orderId, String orderName, String price, double amount, String toAddr,
                                                     String countryCode, long smsId, int smsCode) throws IOException {
        return execute(api().tradeRequest(req(Service.Op.OP_TRADE)
                .setOrder(order(orderId, orderName, price, amount, toAddr, countryCode, smsId, smsCode)).build()));
    }

    /**
     * Bypasses req(): the body is a Gson-serialized bean with no Op and no device info. It carries
     * uid and token copied from the login, or the bean's defaults when nobody is logged in.
     */
    public static CDkeyBean.CDKeyResponse exchangeCdkeyRequest(String cdkey) throws IOException {
        CDkeyBean.CDKeyRequest request = new CDkeyBean.CDKeyRequest();
        User.LoginResp login = UserPresenter.getInstance().getServerParam();
        if (login != null) {
            request.uid = login.getUid();
            request.token = login.getToken();
        }
        request.cdkey = cdkey;
        return execute(api().exchangeCdkeyRequest(request));
    }

    public static CashReward.DownloadRewardResp getDownloadRewardRequest() throws IOException {
        return execute(api().getDownloadRewardRequest(req(Service.Op.OP_DOWNLOAD_REWARD).build()));
    }

    public static Wallet.WalletInfoResp getWalletInfoRequest() throws IOException {
        return execute(api().getWalletInfoRequest(req(Service.Op.OP_WALLET_INFO).build()));
    }

    public static Wallet.GenQrCodeResp createQrCodeRequest() throws IOException {
        return execute(api().createQrCodeRequest(req(Service.Op.OP_GEN_QRCODE).build()));
    }

    /**
     * A null code is sent as "".
     */
    public static Wallet.ScanQrCodeResp scanQrCodeRequest(String code) throws IOException {
        return execute(api().scanQrCodeRequest(req(Service.Op.OP_SCAN_QRCODE)
                .setScanQr(Service.ScanQrCodeReq.newBuilder().setCode(code == null ? "" : code)).build()));
    }

    public static Transaction.MFunEventResp transactionEventRequest(int offset, int limit, Transaction.EventType type) throws IOException {
        return execute(api().transactionEventRequest(req(Service.Op.OP_EVENTS)
                .setEvents(Service.EventsReq.newBuilder().setOffset(offset).setLimit(limit).setType(type)).build()));
    }

    /**
     * Null address, remark or transId become "". toUid, amount and the SMS fields are sent as
     * given, so the caller chooses between an address and a uid.
     */
    public static Transaction.TransferResp transferRequest(String toAddr, long toUid, double amount, String remark, long smsId,
                                                           int smsCode, String transId) throws IOException {
        return execute(api().transferRequest(req(Service.Op.OP_TRANSFER).setTransfer(Service.TransferReq.newBuilder()
                .setToAddr(toAddr == null ? "" : toAddr).setToUid(toUid).setAmount(amount).setRemark(remark == null ? "" : remark)
                .setSmsId(smsId).setSmsCode(smsCode).setTransId(transId == null ? "" : transId)).build()));
    }
}
