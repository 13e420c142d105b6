/*
 * Full-screen player for one video ad whose URL, id and download-card details arrive as intent
 * extras. Playback streams through the video cache proxy and starts muted. A Handler counts the
 * remaining seconds down on screen and pauses while the player buffers. When the video ends, the
 * ad is marked finished and, for a logged-in user, a reward is requested from the shared
 * MfunPresenter. The presenter answers through adsRewardSuccess because the activity registers
 * itself in onCreate and unregisters in onDestroy.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akasanet.mfun.proto.ad.AdAd;
import com.bumptech.glide.Glide;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.ui.dialog.AdsColseConfirmDialog;
import com.mirotor.mfun.sdk.ui.dialog.AdsCongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.utils.SystemUtilsMfun;
import com.mirotor.mfun.sdk.utils.ToastUtils;
import com.mirotor.mfun.sdk.utils.VideoCacheManager;
import com.yogrt.common.NoFastClickUtils;

import java.lang.reflect.Field;
import java.util.List;

public class AdsPlayActivity extends AppCompatActivity implements MfunContract.AdsIView {


    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.volumeIcon)
    ImageView volumeIcon;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.closeTv)
    TextView closeTv;
    @BindView(R.id.adsIcon)
    ImageView adsIcon;
    @BindView(R.id.adsName)
    TextView adsName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.downLoadLayout)
    RelativeLayout downLoadLayout;

    /**
     * Ad details copied from the launching intent in initData; vid is -1 when that extra is
     * absent.
     */
    private String adsVideoUrl;
    private int vid;
    private String title;
    private  String imgUrl;
    private String linkUrl;
    private String adsContent;


    /**
     * 缓存地址管理
     */
    private VideoCacheManager cacheManager;
    /**
     * 广告是否播放完成
     */
    private boolean isFinishAds;
    private MfunPresenter mfunPresenter;
    private UserPresenter mUserPresenter;

    /**
     * 广告剩余秒数
     */
    private int recLen = 0;
    /**
     * Message 1 is one countdown tick. It lowers recLen, shows it, and re-posts itself after a
     * second while recLen stays above zero. Removing message 1 pauses the count.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recLen--;
                if (timeTv != null) {
                    timeTv.setText(recLen + "s");
                }
                if (recLen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 初始化数据
     */
    private void initData() {
        adsVideoUrl = getIntent().getStringExtra(MfunContacts.ADS_URL);
        vid = getIntent().getIntExtra(MfunContacts.ADS_VID, -1);
        title = getIntent().getStringExtra(MfunContacts.ADS_TITLE);
        imgUrl = getIntent().getStringExtra(MfunContacts.ADS_IMG);
        linkUrl = getIntent().getStringExtra(MfunContacts.ADS_LINK);
        adsContent = getIntent().getStringExtra(MfunContacts.ADS_CONTENT);
        // Without a download link the whole download card is hidden, so the icon, name and text
        // are filled only when a link exists.
        if (TextUtils.isEmpty(linkUrl)){
            downLoadLayout.setVisibility(View.GONE);
        }else {
            Glide.with(this).load(imgUrl).into(adsIcon);
            adsName.setText(title);
            content.setText(adsContent);
        }

        // Without a video URL or a valid id nothing is played, and the spinner made visible in
        // onCreate stays on screen.
        if (TextUtils.isEmpty(adsVideoUrl) || vid == -1) {
            return;
        }
        playVideo(adsVideoUrl);
    }

    @OnClick(R.id.closeTv)
    public void closeAds() {
        // Before the video has finished, closing needs confirmation. Confirming finishes without
        // setting a result, which the caller receives as RESULT_CANCELED, and the other button
        // only dismisses the dialog.
        if (!isFinishAds) {
            final AdsColseConfirmDialog confirmDialog = new AdsColseConfirmDialog();
            confirmDialog.init(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoFastClickUtils.isFastClick())
                        return;
                    confirmDialog.dismiss();
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoFastClickUtils.isFastClick())
                        return;
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show(getSupportFragmentManager(), "ads");
        } else {
           // Only a completed ad reports RESULT_OK back to a caller that started this screen for a
           // result.
           setResult(Activity.RESULT_OK);
           finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the close button.
        closeAds();
    }

    @OnClick(R.id.view)
    public void goAppStore() {
        if (NoFastClickUtils.isFastClick())
            return;
         if (!TextUtils.isEmpty(linkUrl)) {
            SystemUtilsMfun.goAppStore(linkUrl, this);
        }
    }

    @OnClick(R.id.volumeIcon)
    public void onclickSlient(){
          // A selected icon means sound is on, so clicking a selected icon mutes. The state flips
          // after the volume is applied, and onPrepared resets it to unselected and muted.
          if (volumeIcon.isSelected()){
              setVolume(0,videoView);

          }else {
              setVolume(1,videoView);
          }
          volumeIcon.setSelected(!volumeIcon.isSelected());
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, and ButterKnife must bind
        // the views before initData touches them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.mfun_activity_ads_play);
        ButterKnife.bind(this);
        cacheManager = VideoCacheManager.getVideoCacheManager(this);
        mfunPresenter = MfunPresenter.getInstance();
        mUserPresenter = UserPresenter.getInstance();
        // Registering lets the presenter deliver adsRewardSuccess to this screen.
        mfunPresenter.addIView(this);
        progress.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoView && !TextUtils.isEmpty(adsVideoUrl)) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is hidden.
        handler.removeMessages(1);
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * 视频播放
     */
    public void playVideo(String url) {
        // The remote URL is swapped for the cache proxy's URL, so the player reads the video
        // through the proxy.
        Uri uri = Uri.parse(cacheManager.getProxy().getProxyUrl(url));
        videoView.setVideoURI(uri);
        videoView.start();

        /**
         * 播放完成
         */
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Sets the flag that makes closing return RESULT_OK. The reward request goes out
                // only for a logged-in user, and its answer arrives in adsRewardSuccess.
                isFinishAds = true;
                if (mUserPresenter.isLogin()) {
                    mfunPresenter.getAdsReward(vid);
                }
            }
        });

        /**
         * 播放出错时停止播放并提示
         */
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                ToastUtils.showToast(AdsPlayActivity.this, R.string.video_play_error);
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and does not call the completion listener; isFinishAds stays false.
                return true;
            }
        });

        /**
         * 当前开始播放
         */
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progress.setVisibility(View.INVISIBLE);
                volumeIcon.setSelected(false);
                setVolume(0,videoView);
                // Duration is in milliseconds and integer division drops the fraction. For
                // example, 15400 ms gives 15, and the tick posted at once then shows 14s, 13s and
                // so on down to 0s.
                recLen = mp.getDuration() / 1000;
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 0);
            }
        });


        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // Buffering shows the spinner and pauses the countdown. The end of buffering
                    // hides the spinner and resumes counting from the current recLen.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        progress.setVisibility(View.VISIBLE);
                        handler.removeMessages(1);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        progress.setVisibility(View.INVISIBLE);
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 0);
                        break;
                }
                return false;
            }
        });

    }

    /**
     * VideoView has no public volume setter, so the private mMediaPlayer field is read by
     * reflection and both channels get the same volume (0 mutes, 1 is full). Any failure, such as
     * the field being absent or the player not yet created, is logged and otherwise ignored.
     */
    private void setVolume(float volume,Object object){
        try {
            //获取VideoView类
            Class videoViewClass = Class.forName("android.widget.VideoView");
            //返回你想要调用的属性方法
            Field mediaPlayerField = videoViewClass.getDeclaredField("mMediaPlayer");
            //去掉java语言修饰检查，可以访问私有
            mediaPlayerField.setAccessible(true);
            //取得内部的MediaPlayer
            MediaPlayer  mediaPlayer = (MediaPlayer) mediaPlayerField.get(object);
            //返回方法后就可以直接对此属性操作
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            Log.e(TAG, "setVolume: "+e.getMessage() );
            e.printStackTrace();
        }
    }


    /**
     * The ad list is not used on this screen.
     */
    @Override
    public void showAdsList(boolean isSuccess, String error, List<AdAd.VideoAdvertisement> adl) {

    }

    @Override
    public void adsRewardSuccess(boolean isSuccess, String error, AdAd.ReadRewardResp rep) {
        // On success a dialog shows the rewarded token amount and the screen stays open; on
        // failure the screen closes.
        if (isSuccess) {
            AdsCongratulationsFragmentDialog dialog = new AdsCongratulationsFragmentDialog();
            Bundle bun = new Bundle();
            bun.putDouble(MfunContacts.TASK_DIALOG_FRAGMENT, rep.getToken());
            dialog.setArguments(bun);
            dialog.show(getFragmentManager(), null);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the presenter no longer calls back into a destroyed activity.
        mfunPresenter.removeIView(this);
    }
}
