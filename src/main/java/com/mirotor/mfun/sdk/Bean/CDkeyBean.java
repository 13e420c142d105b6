package com.mirotor.mfun.sdk.Bean;

/**
 * JSON bodies of IApiServer.exchangeCdkeyRequest: the key with the session, and the server's answer (code 0 ok,
 * reason otherwise, token the amount credited).
 */
public class CDkeyBean {

    public static class CDKeyRequest {
        public long uid;
        public String token;
        public String cdkey;
    }

    public static class CDKeyResponse {
        public int code;
        public String reason;
        public double token;
    }
}
