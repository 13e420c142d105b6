package com.mirotor.mfun.sdk.eth;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GETs the address on OkHttp's own threads; the callback runs there, not on the main thread.
     */
    public static void sendOkHttpRequest(String address, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(address).build()).enqueue(callback);
    }
}
