/*
 * Shows a cancellable sign-in success dialog with the reward text and a button to watch an ad
 * video. On view creation it registers with the MfunPresenter instance from getInstance and asks
 * for the ad list. showAdsList then picks one ad and stores its fields, which the watch button
 * packs into an Intent for AdsPlayActivity. onDestroyView reports false to any Callback and then
 * unregisters from the presenter. Reward results from the presenter are ignored.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.akasanet.mfun.proto.ad.AdAd;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.AdsPlayActivity;
import com.yogrt.common.NoFastClickUtils;

import java.util.List;
import java.util.Random;

public class SignedSuccessFragmentDialog extends DialogFragment implements
        MfunContract.AdsIView {

    private Callback mCallback;
    private MfunPresenter mfunPresenter;
    /**
     * The ad fields below are filled only by showAdsList and read only by the watch button.
     */
    private String adsVideoUrl;
    private String title;
    private String imgUrl;
    private String content;
    private String linkUrl;
    private int vid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.mfun_dialog_task_signed_success,
                container);
        final TextView rewardTipsView = (TextView) view.findViewById(R.id.rewardTips);

        // Registration here is paired with removeIView in onDestroyView; the answer to the list
        // request comes back through showAdsList.
        mfunPresenter = MfunPresenter.getInstance();
        mfunPresenter.addIView(this);
        mfunPresenter.getAdsList();
        // getArguments() is dereferenced directly, so arguments must be set; an empty or missing
        // token string keeps the layout's default text.
        String rewardTokens = getArguments().getString(MfunContacts.REWARD_TOKENS);
        if (!TextUtils.isEmpty(rewardTokens)) {
            rewardTipsView.setText(rewardTokens);
        }
        view.findViewById(R.id.watchVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoFastClickUtils judges too fast are ignored.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The ad that showAdsList chose last is sent; before any list arrives, the strings
                // are null and vid is 0.
                Intent intent = new Intent(getActivity(), AdsPlayActivity.class);
                intent.putExtra(MfunContacts.ADS_TITLE, title);
                intent.putExtra(MfunContacts.ADS_URL, adsVideoUrl);
                intent.putExtra(MfunContacts.ADS_IMG, imgUrl);
                intent.putExtra(MfunContacts.ADS_CONTENT, content);
                intent.putExtra(MfunContacts.ADS_LINK, linkUrl);
                intent.putExtra(MfunContacts.ADS_VID, vid);
                ActivityStartManager.startAdsPlay(getActivity(), intent);
                // Dismissing leads to onDestroyView, which still reports false to a set callback
                // even after this button was used.
                dismiss();
            }
        });
        return view;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Reward responses are not used by this dialog; the empty body only satisfies
     * MfunContract.AdsIView.
     */
    @Override
    public void adsRewardSuccess(boolean isSuccess, String message, AdAd.ReadRewardResp resp) {

    }

    @Override
    public void showAdsList(boolean success, String msg, List<AdAd.VideoAdvertisement> list) {
        // A null list leaves every ad field unchanged.
        Log.e(TAG, "showAdsList: " + msg);
        if (list != null) {
            Log.e(TAG, "showAdsList: " + list.size());
            // hasUnread becomes true as soon as any entry is unwatched.
            boolean hasUnread = false;
            for (int i = 0; i < list.size(); i++) {
                Log.e(TAG, "广告跳转链接: " + list.get(i).getAdLink());
                Log.e(TAG, "广告正文: " + list.get(i).getAdCont());
                Log.e(TAG, "广告图片: " + list.get(i).getAdImage());
                Log.e(TAG, "广告标题: " + list.get(i).getAdTitle());
                Log.e(TAG, "视频播放地址: " + list.get(i).getVurl());
                Log.e(TAG, "是否看过: " + list.get(i).getReaded());
                Log.e(TAG, "视频id: " + list.get(i).getVid());
                // Each unwatched entry overwrites the fields, so the last unwatched ad in list
                // order wins; with entries 0 and 2 unwatched, entry 2 is kept.
                if (list.get(i).getReaded() == false) {
                    hasUnread = true;
                    adsVideoUrl = list.get(i).getVurl();
                    vid = list.get(i).getVid();
                    title = list.get(i).getAdTitle();
                    imgUrl = list.get(i).getAdImage();
                    content = list.get(i).getAdCont();
                    linkUrl = list.get(i).getAdLink();
                }
            }
            // every ad was already watched: pick a random one
            if (!hasUnread && !list.isEmpty()) {
                Random mRandom = new Random();
                // nextInt(size) returns 0 to size-1, so 0, 1 or 2 for three ads; the isEmpty check
                // keeps size from being 0, which would throw.
                int i = mRandom.nextInt(list.size());
                adsVideoUrl = list.get(i).getVurl();
                vid = list.get(i).getVid();
                title = list.get(i).getAdTitle();
                imgUrl = list.get(i).getAdImage();
                content = list.get(i).getAdCont();
                linkUrl = list.get(i).getAdLink();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
        // Unregistering keeps the presenter from calling back into a dialog whose view is gone.
        mfunPresenter.removeIView(this);
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
