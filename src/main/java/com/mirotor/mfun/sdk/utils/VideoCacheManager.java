/*
 * Holds one HttpProxyCacheServer that is created lazily on the first getVideoCacheManager call and
 * reused afterwards. The Context given on later calls is ignored.
 */
package com.mirotor.mfun.sdk.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * One video cache for the whole app; players take their address from getProxy().getProxyUrl(url).
 */
public class VideoCacheManager {
    private static VideoCacheManager sVideoCacheManager;
    private HttpProxyCacheServer mProxy;

    private VideoCacheManager(Context context) {
        // The application context is used so the long-lived proxy does not keep an Activity alive.
        mProxy = new HttpProxyCacheServer(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads calling at once cannot create two proxy servers.
     */
    public static synchronized VideoCacheManager getVideoCacheManager(Context context) {
        if (sVideoCacheManager == null) {
            sVideoCacheManager = new VideoCacheManager(context);
        }
        return sVideoCacheManager;
    }

    public HttpProxyCacheServer getProxy() {
        return mProxy;
    }
}
