package com.mirotor.mfun.sdk;

public interface MfunCallback {
    // 登录的结果
    void onLoginResult(boolean isLoginSuccess, long uid);

    // 钱包创建的结果
    void walletCreateSuccess(boolean isSuccess);

    /**
     * 支付的结果
     *
     * @param isPaySuccess 是否成功
     * @param StateInfo 状态
     */
    void onPayResult(boolean isPaySuccess, String StateInfo);


    /**
     * 有新token时的回调
     */
    void onNewToken();

}
