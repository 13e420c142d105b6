/*
 * Keeps one process-wide Config of server-provided SDK settings behind simple getters. init
 * restores the last response cached as protobuf bytes, then fetches a fresh one on a new thread.
 * getServerPara limits successful fetches to one a minute, caches the raw bytes and applies them.
 * initData updates the shared Config in place, so holders of that object see new values, and it
 * passes the blockchain URL to EthUtils.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;

import com.akasanet.mfun.proto.config.Para;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.request.ServerManager;

import java.io.IOException;
import java.util.List;

import lombok.Data;

public class ConfigPresenter implements ConfigContract.ConfigPresenter {

    private static ConfigPresenter mConfigPresenter = new ConfigPresenter();
    private ConfigPresenter.Config mConfig;
    /**
     * Time of the last successful fetch in ms; 0 makes the next getServerPara call go to the
     * server.
     */
    private long lastSyncTime = 0;

    public static ConfigPresenter get() {
        return mConfigPresenter;
    }

    ConfigPresenter() {
        mConfig = new Config();
    }

    @Override
    public void init(Context context) {
        byte[] configBytes = DataUtils.get(MfunContacts.KEY_CONFIG, byte[].class);
        // With no cache, as on first run, the Config defaults stay until the server answers.
        if (configBytes != null) {
            try {
                Para.GetServerParaResp getServerParaResp = Para.GetServerParaResp.newBuilder().mergeFrom(configBytes).build();
                initData(getServerParaResp);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // The fetch blocks on network I/O, so it runs on its own thread, after the cached values
        // are applied.
        new Thread() {
            @Override
            public void run() {
                super.run();

                getServerPara();

            }
        }.start();
    }

    @Override
    public boolean isDebugEnable() {
        return mConfig.isDebugEnable();
    }

    @Override
    public boolean isDigEnable() {
        return mConfig.isDigEnable();
    }

    @Override
    public boolean isOrderEnable() {
        // The order switch is the transaction flag from the sdkConfig JSON.
        return mConfig.isTransEnable();
    }

    @Override
    public String getCpAddress() {
        return mConfig.getCpAddress();
    }

    @Override
    public String getAssetCode() {
        return mConfig.getAssetCode();
    }

    @Override
    public String getAssetIssuer() {
        return mConfig.getAssetIssuer();
    }

    @Override
    public int getDefaultHBInterval() {
        return mConfig.getHbInterval();
    }

    @Override
    public String getOfficalAddress() {
        return mConfig.getOfficial_addr();
    }

    public int getMBTokenCount() {
        int MBToken = mConfig.getMinBindingToken();
        // minBindingToken starts at -1, so 1000 is returned until a response sets a non-negative
        // value.
        if (MBToken < 0) {
            return 1000;
        }
        return MBToken;
    }

    @Override
    public int getInviteReWard() {
        return mConfig.getInviter_reward();
    }

    @Override
    public void setUid(long uid) {
    }

    @Override
    public void setTacker(String tacker) {
    }

    @Override
    public Config getServerPara() {
        // Checked twice: the outer test skips locking within 60 s of a sync, and the inner one
        // stops threads that waited on the lock from fetching again. E.g. after a sync at t=0, a
        // call at 30 000 ms returns the held Config and one at 60 000 ms fetches.
        if (System.currentTimeMillis() - lastSyncTime >= 60000) {
            synchronized (this) {
                if (System.currentTimeMillis() - lastSyncTime >= 60000) {
                    try {
                        Para.GetServerParaResp getServerParaResp = ServerManager.getServerPara();
                        if (getServerParaResp != null && getServerParaResp.getCode() == MfunContacts.CODE_OK) {
                            // Raw bytes are cached first so init can rebuild the same Config on
                            // the next start.
                            DataUtils.put(MfunContacts.KEY_CONFIG, getServerParaResp.toByteArray());
                            initData(getServerParaResp);
                            lastSyncTime = System.currentTimeMillis();
                        } else {
                            // A null or non-OK answer leaves no cooldown, so the next call
                            // retries; an IOException leaves lastSyncTime unchanged.
                            lastSyncTime = 0;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returned even when the fetch failed, holding cached or default values.
        return mConfig;
    }

    public Config initData(Para.GetServerParaResp getServerParaResp) {
        // sdkConfig is a JSON string inside the response. When fromJson yields null, the five
        // switches below keep their prior values.
        HttpConfig httpConfig = JsonUtils.fromJson(getServerParaResp.getSdkConfig(), HttpConfig.class);

        if (httpConfig != null) {
            mConfig.setDebugEnable(httpConfig.log);
            mConfig.setDigEnable(httpConfig.mining);
            mConfig.setCpAddress(httpConfig.cpAddress);
            mConfig.setDefaultPosition(httpConfig.defaultPosition);
            mConfig.setTransEnable(httpConfig.transaction);
        }
        // Server parameters are always applied, so fields absent from the response overwrite
        // earlier values with protobuf defaults.
        mConfig.setBlockchainUrl(getServerParaResp.getServerPara().getHorizonUrl());
        mConfig.setHbInterval(getServerParaResp.getServerPara().getMiningInterval());
        mConfig.setCurrencyExchangeRatesList(getServerParaResp.getServerPara().getCurrencyExchangeRatesList());
        mConfig.setAssetCode(getServerParaResp.getServerPara().getAssetCode());
        mConfig.setAssetIssuer(getServerParaResp.getServerPara().getAssetIssuer());
        mConfig.setMinBindingToken(getServerParaResp.getServerPara().getMinTokenBinding());
        mConfig.setInviter_reward(getServerParaResp.getServerPara().getInviterReward());
        mConfig.setOfficial_addr(getServerParaResp.getServerPara().getOfficialAddr());


        // The horizon URL goes to EthUtils on every apply, from cache or from the network.
        EthUtils.setContactAddress(mConfig.getBlockchainUrl());
        return mConfig;
    }

    /**
     * Target type for the sdkConfig JSON, read only inside initData.
     */
    private static class HttpConfig {
        boolean log;
        boolean mining;
        String cpAddress;
        int defaultPosition;
        boolean transaction;
    }

    @Data
    public static class Config {
        //是否 DEBUG
        boolean debugEnable = false;
        //是否 挖矿
        boolean digEnable = true;
        //cpAddress
        String cpAddress = null;
        int defaultPosition = 1;
        //是否 订单业务是否开启
        boolean transEnable = false;
        //挖矿心跳间隔
        int hbInterval = 60;
        //asset code
        String assetCode;
        // asset issuer
        String assetIssuer;
        String blockchainUrl;
        int minBindingToken = -1;
        int inviter_reward;
        String official_addr;

        List<Para.CurrencyExchangeRate> currencyExchangeRatesList;
    }
}
