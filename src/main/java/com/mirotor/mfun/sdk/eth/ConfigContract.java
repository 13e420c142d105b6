/*
 * Holds the package-private interface through which the SDK reads server-driven settings;
 * ConfigPresenter implements it, and getServerPara returns its shared Config object.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;

public class ConfigContract {

    interface ConfigPresenter {

        void init(Context context);

        boolean isDebugEnable();

        boolean isDigEnable();

        boolean isOrderEnable();

        String getCpAddress();

        public String getAssetCode();

        public String getAssetIssuer();

        public int getDefaultHBInterval();

        public String getOfficalAddress();

        /**
         * Minimum token count for binding; the implementation substitutes 1000 while it is unset.
         */
        public int getMBTokenCount();

        public int getInviteReWard();

        void setUid(long uid);

        void setTacker(String tacker);

        com.mirotor.mfun.sdk.eth.ConfigPresenter.Config getServerPara();
    }
}
