/*
 * Shows the daily sign-in, buy and share tasks with their token rewards and updates them from
 * server replies. onCreate binds the views, fills the two seven-entry day lists, registers with
 * the shared MfunPresenter and asks for task status; the presenter answers in taskStatusResponse,
 * which paints every task, and in excuteTaskResponse after a task runs. Day tiles start a sign-in,
 * and the share button opens a share sheet whose outcome comes back through the SocailShareManager
 * callback. countSignDay and isShareFinish carry state from the status reply to later callbacks,
 * and onDestroy drops both registrations.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.TimeUtils;
import com.mirotor.mfun.sdk.ui.dialog.CongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.ShareFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.SignedSuccessFragmentDialog;
import com.mirotor.mfun.sdk.ui.share.ShareDialog;
import com.mirotor.mfun.sdk.ui.share.SocailShareManager;
import com.yogrt.common.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends Activity implements MfunContract.InnerFuncView {

    @BindView(R2.id.btn_back)
    ImageView mBtnBack;

    //签到
    @BindView(R2.id.dayLy1)
    RelativeLayout mDayLy1;
    @BindView(R2.id.dayLy2)
    RelativeLayout mDayLy2;
    @BindView(R2.id.dayLy3)
    RelativeLayout mDayLy3;
    @BindView(R2.id.dayLy4)
    RelativeLayout mDayLy4;
    @BindView(R2.id.dayLy5)
    RelativeLayout mDayLy5;
    @BindView(R2.id.dayLy6)
    RelativeLayout mDayLy6;
    @BindView(R2.id.dayLy7)
    RelativeLayout mDayLy7;
    @BindView(R2.id.dayIv1)
    ImageView mDayIv1;
    @BindView(R2.id.dayIv2)
    ImageView mDayIv2;
    @BindView(R2.id.dayIv3)
    ImageView mDayIv3;
    @BindView(R2.id.dayIv4)
    ImageView mDayIv4;
    @BindView(R2.id.dayIv5)
    ImageView mDayIv5;
    @BindView(R2.id.dayIv6)
    ImageView mDayIv6;
    @BindView(R2.id.dayIv7)
    ImageView mDayIv7;
    @BindView(R2.id.dayTv1)
    TextView mDayTv1;
    @BindView(R2.id.dayTv2)
    TextView mDayTv2;
    @BindView(R2.id.dayTv3)
    TextView mDayTv3;
    @BindView(R2.id.dayTv4)
    TextView mDayTv4;
    @BindView(R2.id.dayTv5)
    TextView mDayTv5;
    @BindView(R2.id.dayTv6)
    TextView mDayTv6;
    @BindView(R2.id.dayTv7)
    TextView mDayTv7;

    //买币
    @BindView(R2.id.buy_tokens)
    TextView mBuyTokens;
    @BindView(R2.id.buy_task_number)
    TextView mBuyTaskNumber;
    @BindView(R2.id.buy_task_status)
    TextView mBuyTaskStatus;
    @BindView(R2.id.buy_icon)
    ImageView mBuyIcon;
    @BindView(R2.id.buy_tips)
    TextView mBuytips;

    //分享
    @BindView(R2.id.share_tokens)
    TextView mShareTokens;
    @BindView(R2.id.share_tips)
    TextView mShareTips;
    @BindView(R2.id.share_task_number)
    TextView mShareTaskNumber;
    @BindView(R2.id.shareTaskStatus)
    TextView mShareTaskStatus;
    @BindView(R2.id.share_icon)
    ImageView mShareIcon;

    //all
    @BindView(R2.id.task_rule)
    TextView taskRule;

    @BindView(R2.id.view_bg)
    RelativeLayout mViewBg;

    /**
     * Index 0 to 6 stands for days one to seven, in the order initView adds them; both response
     * handlers index into these lists.
     */
    private List<ImageView> iconList = new ArrayList<>();
    private List<TextView> dayList = new ArrayList<>();
    private MfunPresenter mfunPresenter;
    private String TAG = "tag";
    /**
     * Number of done sign-in tasks seen in status replies; it is the index of the next icon to
     * mark. For example, three signed days give index 3, the fourth day.
     */
    private int countSignDay = 0;
    /**
     * Once true, a finished share only shows the done dialog instead of running the share task
     * again.
     */
    private boolean isShareFinish = false;

    /**
     * Passed to the share sheet and fed every activity result, so Facebook can report share
     * outcomes.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    @OnClick({R2.id.task_rule, R2.id.shareTaskStatus,R2.id.btn_back, R2.id.dayLy1, R2.id.dayLy2, R2.id.dayLy3, R2.id.dayLy4, R2.id.dayLy5, R2.id.dayLy6, R2.id.dayLy7})
    public void onclick(View view) {
        // Rapid repeat clicks are dropped here, so one tap cannot send two sign-in requests.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.dayLy1 | view.getId() == R.id.dayLy2 | view.getId() == R.id.dayLy3
                | view.getId() == R.id.dayLy4 | view.getId() == R.id.dayLy5 | view.getId() == R.id.dayLy6 | view.getId() == R.id.dayLy7) {
            // All seven tiles send the same sign-in request; the result arrives in
            // excuteTaskResponse with the sign-in type.
            mfunPresenter.excuteTask(Task.TaskType.TYPE_SIGNIN);
        } else if (view.getId() == R.id.shareTaskStatus) {
            // The share result does not return here but through the callback registered in
            // onCreate.
            ShareDialog.showBottomDialog(callbackManager,this,"","https://portal.example/embedded_h5/#/GameList");
        }else if(view.getId() == R.id.taskRule){
            WebActivity.startWeb(this,"https://t.portal.example/embedded_h5/#/taskrules");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_task);
        // Must run before initView, which adds the bound fields to the lists; otherwise the lists
        // would hold nulls.
        ButterKnife.bind(this);
        initView();
        mfunPresenter = MfunPresenter.getInstance();
        // From here until onDestroy, presenter replies are delivered to this activity.
        mfunPresenter.addIView(this);
        // The reply arrives asynchronously in taskStatusResponse.
        mfunPresenter.getTaskStatus();
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        // The application id is set first so the SDK starts with it.
        FacebookSdk.sdkInitialize(getApplicationContext());

        // A cancel or error shows the unfinished dialog; a success shows the finished dialog if
        // the share task is already done, otherwise it runs the share task, whose reply comes to
        // excuteTaskResponse.
        SocailShareManager.getInstance().registerShareCallBack(new SocailShareManager.ShareCallBack() {
            @Override
            public void onShareCancelOrError(Throwable e) {
                showShareDialog(false);
            }

            @Override
            public void onShareResult(int platformId) {
                Log.e(TAG, "onShareResult: " + platformId);
                if (isShareFinish) {
                    showShareDialog(true);
                } else
                mfunPresenter.excuteTask(Task.TaskType.TYPE_SHARE);
            }
        });

    }

    /**
     * Adding order fixes the mapping of day number to list index, which both response handlers
     * rely on.
     */
    private void initView() {
        iconList.add(mDayIv1);
        iconList.add(mDayIv2);
        iconList.add(mDayIv3);
        iconList.add(mDayIv4);
        iconList.add(mDayIv5);
        iconList.add(mDayIv6);
        iconList.add(mDayIv7);
        dayList.add(mDayTv1);
        dayList.add(mDayTv2);
        dayList.add(mDayTv3);
        dayList.add(mDayTv4);
        dayList.add(mDayTv5);
        dayList.add(mDayTv6);
        dayList.add(mDayTv7);
    }

    /**
     * This screen reacts only to taskStatusResponse and excuteTaskResponse; this and the other
     * InnerFuncView callbacks are left empty.
     */
    @Override
    public void accountExpire() {

    }

    @Override
    public void meSettingResponse(boolean isSuccess, String errorMsg, List<MeSettingOuterClass.MeSetting> settingList) {

    }

    @Override
    public void onAddAccumulated(double amount) {

    }

    @Override
    public void onHistoryResponse(boolean isSuccess, String errorMsg, List<Transaction.MFunEvent> eventList) {

    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp balance) {

    }

    @Override
    public void onTradeResponse(boolean isSuccess, String errMsg) {

    }

    @Override
    public void onRequestTransSms(boolean isSuccess, String errMsg) {

    }

    @Override
    public void onTransactionResponse(boolean isSuccess, String errMsg) {

    }

    @Override
    public void onTransactionTokenResponse(boolean isSuccess, String errMsg) {

    }

    @Override
    public void downLoadRewardResponse(boolean isSuccess, String errMsg, CashReward.DownloadRewardResp resp) {

    }

    @Override
    public void onTransferAccumulatedResponse(boolean isSuccess, String errMsg) {

    }

    @Override
    public void transationColse(String errMsg) {

    }

    @Override
    public void onQrCreateResponse(boolean isSuccess, String data) {

    }

    @Override
    public void onScanQrResponse(boolean isSuccess, String msg, long uid) {

    }

    @Override
    public void onReTransactionResponse(boolean isSuccess, String errMsg, MfunPresenter.ReTransInfo transResp) {

    }

    @Override
    public void exchangeResponse(boolean isSuccess, String errMsg) {

    }

    @Override
    public void onRakingList(boolean isSuccess, String errMsg, List<Mining.MiningRank> rankDatas){

    }

    @Override
    public void onNewToken(boolean isSuccess, String errMsg, List<Mining.MiningCoins> newTokens){

    }

    /**
     * Fills reward labels, then walks the task list once and paints each sign-in, buy or share
     * task from its done flag.
     */
    @Override
    public void taskStatusResponse(boolean isSuccess, String errMsg, Task.TaskStatusResp statusResp) {
        if (isSuccess) {
            List<Integer> siginTokensList = statusResp.getSiginTokensList();
            // The reward list may have at most seven entries, one per day label; entry 2 with
            // value 5 shows "+5" on day three.
            for (int i = 0; i < siginTokensList.size(); i++) {
                dayList.get(i).setText("+" + siginTokensList.get(i));
            }
            // A buy reward of 50 shows as "+ 50" followed by the token string.
            mBuyTokens.setText("+ " + statusResp.getBuyToken() + " " + getString(R.string.token));
            mShareTokens.setText("+ " + statusResp.getShareToken() + " " + getString(R.string.token));
            // The icon index is the task's position in the list, so sign-in tasks are expected in
            // the first seven positions.
            for (int i = 0; i < statusResp.getTasksList().size(); i++) {
                if (statusResp.getTasksList().get(i).getTypeValue() == Task.TaskType.TYPE_SIGNIN_VALUE) {
                    if (statusResp.getTasksList().get(i).getDone()) {
                        countSignDay++;
                        iconList.get(i).setImageResource(R.mipmap.signed);
                    } else {
                        iconList.get(i).setImageResource(R.mipmap.unsign);
                    }
                }

                if (statusResp.getTasksList().get(i).getTypeValue() == Task.TaskType.TYPE_BUY_VALUE) {
                    if (statusResp.getTasksList().get(i).getDone()) {
                        // Shows "1 / 1" with the leading count coloured; the not-done branch shows
                        // "0 / 1".
                        mBuyTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>" + 1 + "</font> / 1"));
                        // The selected state is set here and cleared in the not-done branch.
                        mBuyTaskStatus.setSelected(true);
                        mBuyTaskStatus.setText(R.string.congratulations);

                        // The congratulations dialog is shown at most once per day, and never on a
                        // destroyed screen
                        if (isDestroyed() || TimeUtils.currentDay(System.currentTimeMillis()).equalsIgnoreCase(DataUtils.get(MfunContacts.TASK_FINISH_TIME, String.class))) {
                            // continue rather than return, so tasks later in the list are still
                            // painted.
                            continue;
                        }
                        // Stores today's key before showing, so a later status reply on the same
                        // day skips the dialog.
                        DataUtils.put(MfunContacts.TASK_FINISH_TIME, TimeUtils.currentDay(System.currentTimeMillis()));

                        CongratulationsFragmentDialog congratulationsFragmentDialog = new CongratulationsFragmentDialog();
                        Bundle bundle = new Bundle();
                        // The dialog receives the buy reward as an int argument.
                        bundle.putInt(MfunContacts.TASK_DIALOG_FRAGMENT, statusResp.getBuyToken());
                        congratulationsFragmentDialog.setArguments(bundle);
                        // Allowing state loss: on a stopped screen the dialog shows once it starts again.
                        getFragmentManager().beginTransaction().add(congratulationsFragmentDialog, null).commitAllowingStateLoss();
                    } else {
                        mBuyTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>" + 0 + "</font> / 1"));
                        mBuyTaskStatus.setText(R.string.undone);
                        mBuyTaskStatus.setSelected(false);
                    }
                }

                if (statusResp.getTasksList().get(i).getTypeValue() == Task.TaskType.TYPE_SHARE_VALUE) {
                    if (statusResp.getTasksList().get(i).getDone()) {
                        mShareTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>" + 1 + "</font> / 1"));
                        // Later share callbacks then show the finished dialog instead of running
                        // the share task again.
                        isShareFinish = true;
                    } else {
                        mShareTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>" + 0 + "</font> / 1"));
                    }
                }
            }
        } else {
            // On failure only the message is logged; all views keep their previous content.
            Log.e(TAG, "taskStatusResponse: " + errMsg);
        }
    }

    @Override
    public void excuteTaskResponse(boolean isSuccess, String errMsg, Task.ExecuteTaskResp executeTaskResp, int taskType) {
        if (isSuccess) {
            // taskType uses the same codes: 0 sign-in, 1 buy, 2 share.
            if (taskType == Task.TaskType.TYPE_BUY_VALUE) {
                Log.e(TAG, "购买成功: ");
            } else if (taskType == Task.TaskType.TYPE_SHARE_VALUE) {
                Log.e(TAG, "分享成功: ");
                // Setting the flag before the dialog means further shares in this session do not
                // run the task again.
                isShareFinish = true;
                showShareDialog(true);
                mShareTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>" + 1 + "</font> / 1"));

            } else if (taskType == Task.TaskType.TYPE_SIGNIN_VALUE) {
                Log.e(TAG, "签到成功: ");
                // countSignDay comes from the last status reply; with two days signed, index 2 is
                // marked, day three.
                iconList.get(countSignDay).setImageResource(R.mipmap.signed);
                // The response can arrive after the activity is destroyed, and showing a dialog
                // then would fail; on a stopped one it shows once the activity starts again.
                if(!isDestroyed()) {
                    // The token count is turned into a string and put into the sin_success format,
                    // for example 10 in place of its placeholder.
                    String Reward_tokens = String.format(getString(R.string.sin_success), String.valueOf(executeTaskResp.getToken()));

                    SignedSuccessFragmentDialog signedSuccessFragmentDialog = new SignedSuccessFragmentDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString(MfunContacts.REWARD_TOKENS, Reward_tokens);
                    signedSuccessFragmentDialog.setArguments(bundle);
                    getFragmentManager().beginTransaction().add(signedSuccessFragmentDialog, null).commitAllowingStateLoss();
                }
            }
        } else {
            // A failed task shows nothing to the user; only the message and task type are logged.
            Log.e(TAG, "excuteTaskResponse: " + errMsg + " type= " + taskType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared presenter from calling back into this finished activity.
        mfunPresenter.removeIView(this);

        // The registered callback refers to this activity, so it is dropped here too.
        SocailShareManager.getInstance().unregisterShareCallBack();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook share dialogs report through activity results; forwarding them lets
        // callbackManager deliver the outcome to the share callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * isFinish selects the finished or unfinished share state. Nothing is shown once the activity
     * is destroyed; on a stopped one the dialog shows once it starts again.
     */
    private void showShareDialog(boolean isFinish) {
        if(!isDestroyed()) {
            ShareFragmentDialog shareFragmentDialog = new ShareFragmentDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean(MfunContacts.TASK_DIALOG_FRAGMENT, isFinish);
            shareFragmentDialog.setArguments(bundle);
            // State loss is allowed so that a callback arriving after onSaveInstanceState does not
            // throw.
            getFragmentManager().beginTransaction().add(shareFragmentDialog, null).commitAllowingStateLoss();
        }
    }


}
