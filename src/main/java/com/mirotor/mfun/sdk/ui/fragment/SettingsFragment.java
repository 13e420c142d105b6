/*
 * Shows a user's wallet header: name, spendable and frozen token totals, wallet address with copy
 * and QR actions, and a trust badge. Below it sit a server-driven list of menu rows and a button
 * that opens a video ad. The fragment registers as a view with the shared MfunPresenter and
 * PrivatekeyPresenter in onCreateView and removes itself in onDestroyView; in between, their
 * callbacks for balance, account expiry, menu settings, ad list and key creation update its
 * fields. Most of those paths end in showLoginOrNot, which redraws the header from login state,
 * the stored address, balanceToken and frozenToken. Clicks pass login and wallet-binding checks
 * before starting other screens, and the login and ad screens report back through
 * onActivityResult.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akasanet.mfun.proto.ad.AdAd;
import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.PrivateContract;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.AdsPlayActivity;
import com.mirotor.mfun.sdk.ui.activity.FreezeBalanceActivity;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.QrcodeActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.mirotor.mfun.sdk.ui.adapter.MeDyNamicAdapter;
import com.mirotor.mfun.sdk.ui.dialog.LoginFragmentDialog;
import com.yogrt.common.NoFastClickUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Implements three presenter view contracts, but most of their callbacks are empty here; only
 * balance, expiry, settings, key creation and ad list callbacks change the screen.
 */
public class SettingsFragment extends Fragment implements PrivateContract.IView, MfunContract.InnerFuncView, MfunContract.AdsIView {

    /**
     * Views bound by ButterKnife in onCreateView; they exist only after that bind, and
     * showLoginOrNot and the click handler rely on them.
     */
    @BindView(R2.id.trust_text)
    TextView txtAddress;
    @BindView(R2.id.me_txt_down)
    TextView txtCopy;
    @BindView(R2.id.my_balance)
    TextView txtBalance;
    @BindView(R2.id.txt_frozen)
    TextView txtFrozenBalance;
    @BindView(R2.id.txt_name)
    TextView txtName;
    @BindView(R2.id.parent_ly)
    LinearLayout parentLy;
    @BindView(R2.id.imageView)
    ImageView qrCode;
    @BindView(R2.id.btn_detail)
    View btnDetail;
    @BindView(R2.id.me_dynamic_ly_recycler)
    RecyclerView dyNamicLayRecycler;
    /**
     * The trust badge is visible only when an address is stored under KEY_ADDRESS, and its look
     * switches between certified and non-certified on KEY_TRUST.
     */
    @BindView(R2.id.trust_bt)
    View trust;
    @BindView(R2.id.trust_icon)
    ImageView trustIcon;
    @BindView(R2.id.trust_txt)
    TextView trustText;
    @BindView(R2.id.ads_play_video_bt)
    TextView videoPlayBtn;

    /**
     * Presenters come from getInstance, so their state is shared with other screens rather than
     * owned by this fragment.
     */
    private UserPresenter mPresenter;
    private MfunPresenter mfunPresenter;
    private PrivatekeyPresenter privatekeyPresenter;
    private DecimalFormat decimalFormat;
    private MeDyNamicAdapter mDyNamicAdapter;

    /**
     * Backing list shared with the adapter; clicks look rows up here by adapter position, and an
     * empty list triggers a reload on touch.
     */
    private List<MeSettingOuterClass.MeSetting> layDataList = new ArrayList<>();
    /**
     * Both totals are kept between callbacks so showLoginOrNot can redraw without new data;
     * accountExpire zeroes them.
     */
    double frozenToken = 0;//在锁定时间内的冻结币
    double balanceToken;//显示在余额里的币数
    /**
     * Fields of the ad chosen in showAdsList; while all five text fields are empty, the play
     * button refetches the list instead of opening the player.
     */
    private String adsVideoUrl;
    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;
    private int vid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mfun_fragment_sdk_settings, container, false);
        ButterKnife.bind(this, view);
        mPresenter = UserPresenter.getInstance();
        mfunPresenter = MfunPresenter.getInstance();
        privatekeyPresenter = PrivatekeyPresenter.getInstance(getActivity());
        // The fragment registers with both presenters before requesting anything, so replies sent
        // to registered views can reach it.
        mfunPresenter.addIView(this);
        privatekeyPresenter.addIView(this);
        mfunPresenter.getMfunBalance();
        // The default locale is set before the DecimalFormat is built so its separator is a dot,
        // e.g. 3.75 formats as "3.7500" whatever the device locale. This changes the default for
        // the whole process.
        Locale.setDefault(Locale.US);
        // Pattern gives at least one integer digit and exactly four decimals: 0 becomes "0.0000"
        // and 12.345678 becomes "12.3457".
        decimalFormat = new DecimalFormat("0.0000");
        // A wallet already cached by the presenter is drawn at once; otherwise both totals show
        // zero until a balance arrives.
        Wallet.WalletInfoResp mWalletInfo = mfunPresenter.getmWalletInfo();
        if (mWalletInfo != null) {
            onMfunBalanceChange(mWalletInfo);
        } else {
            txtBalance.setText(decimalFormat.format(0L));
            txtFrozenBalance.setText(decimalFormat.format(0L));
        }
        // The adapter is created before meSetting is requested, because meSettingResponse fills
        // layDataList and notifies mDyNamicAdapter.
        initRecycler();
        mfunPresenter.meSetting();
        mfunPresenter.getAdsList();
        showLoginOrNot();
        return view;
    }

    private void initRecycler() {
        mDyNamicAdapter = new MeDyNamicAdapter(layDataList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dyNamicLayRecycler.setLayoutManager(layoutManager);
        dyNamicLayRecycler.setAdapter(mDyNamicAdapter);

        // Type 0 opens the link as a web page and type 1 treats it as an in-app route; rows with
        // any other type do nothing on click.
        mDyNamicAdapter.setOnClickListener(new MeDyNamicAdapter.OnClickerListener() {
            @Override
            public void onclick(int position) {
                MeSettingOuterClass.MeSetting meSetting = layDataList.get(position);
                if (meSetting.getType() == 0) {
                    WebActivity.startWeb(getActivity(), meSetting.getLink());
                } else if (meSetting.getType() == 1) {
                    startActivityFunction(meSetting.getLink());
                }
            }
        });

        // A touch on the list while it is empty re-requests the settings, which recovers from a
        // failed first load. Returning false leaves scrolling and clicks to normal handling.
        dyNamicLayRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (layDataList.size() == 0) {
                    mfunPresenter.meSetting();
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login or wallet state can change while other screens are on top, so the header is
        // redrawn each time the fragment resumes.
        showLoginOrNot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both presenters so their callbacks stop reaching views that no longer
        // exist.
        mfunPresenter.removeIView(this);
        privatekeyPresenter.removeIView(this);
        super.onDestroyView();
    }

    @OnClick({R2.id.me_txt_down, R2.id.btn_detail, R2.id.imageView,R2.id.trust_bt,R2.id.ads_play_video_bt})
    public void onClick(View v) {
        // Clicks arriving too soon after the previous one are dropped, which keeps a double tap
        // from starting a screen twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // The copy button doubles as the bind button. A logged-out user is sent to login, and a
        // bound wallet has its address copied. Otherwise the user is sent to wallet creation,
        // unless the server has no address and canCreateWallet is false; then a popup shows the
        // required MB token count instead.
        if (v == txtCopy) {
            if (!UserPresenter.getInstance().isLogin()) {
                startToLogin();
            } else {
                if (!TextUtils.isEmpty(privatekeyPresenter.getAddress())) {//是否绑定过钱包
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the text of txtAddress, which showLoginOrNot last set to the
                    // presenter's address.
                    ClipData clip = ClipData.newPlainText("mfun", txtAddress.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
                } else {//没有绑定过
                    if (TextUtils.isEmpty(UserPresenter.getInstance().getServerParam().getAddr())) {//后台没钱包地址
                        if (!MfunPresenter.getInstance().canCreateWallet()) {//钱包不够创建新钱包
                            showDisablePopwindow(String.format(getString(R.string.mfun_disable_content), String.valueOf(ConfigPresenter.get().getMBTokenCount())));
                        } else {//创建钱包
                            ActivityStartManager.startCreateWalletScreen(getContext());
                        }
                    } else {
                        ActivityStartManager.startCreateWalletScreen(getContext());
                    }
                }
            }
        } else if (v == btnDetail) {
            // The freeze detail screen opens only when checkBind returns true for the current
            // login state.
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin())) {
                Intent i = new Intent(getContext(), FreezeBalanceActivity.class);
                getActivity().startActivity(i);
            }
        } else if (v == qrCode) {
            Intent i = new Intent(getContext(), QrcodeActivity.class);
            getActivity().startActivity(i);
        } else if (v == trust){
            showTrustPopwindow();
        }else if (v == videoPlayBtn){
            // Only the five text fields are checked, not vid; when all are empty no ad has been
            // chosen yet, so the list is fetched again instead.
            if(TextUtils.isEmpty(title)&&TextUtils.isEmpty(adsVideoUrl)&&TextUtils.isEmpty(imgUrl)&&TextUtils.isEmpty(content)&&TextUtils.isEmpty(linkUrl)){
                mfunPresenter.getAdsList();
            }else{
                Intent intent = new Intent(getActivity(), AdsPlayActivity.class);
                intent.putExtra(MfunContacts.ADS_TITLE,title);
                intent.putExtra(MfunContacts.ADS_URL,adsVideoUrl);
                intent.putExtra(MfunContacts.ADS_IMG,imgUrl);
                intent.putExtra(MfunContacts.ADS_CONTENT,content);
                intent.putExtra(MfunContacts.ADS_LINK,linkUrl);
                intent.putExtra(MfunContacts.ADS_VID,vid);
                // Started for a result so that onActivityResult can fetch a fresh ad list once
                // playback returns RESULT_OK.
                startActivityForResult(intent,MainActivity.ADS_REQUEST_CODE);
            }
        }
    }

    private void startActivityFunction(String link) {
        // The URI host picks the screen, compared without case, so a link whose host is "transfer"
        // matches "Transfer". An unknown or null host falls through every branch and does nothing.
        String host = Uri.parse(link).getHost();
        if ("Transfer".equalsIgnoreCase(host)) {
            // Transfer needs an address stored under KEY_ADDRESS. Without one, the create-wallet
            // popup is shown, but only when checkBind passes.
            if (!TextUtils.isEmpty(DataUtils.get(MfunContacts.KEY_ADDRESS, String.class))) {
                startActivity(new Intent(getContext(), TransActivity.class));
            } else {
                if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin())) {
                    showDisablePopwindow(getString(R.string.mfun_create_wallet_content));
                }
            }
        } else if ("History".equalsIgnoreCase(host)) {
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin())) {
                ActivityStartManager.startMyWalletScreen(getContext());
            }
        } else if ("PromoCode".equalsIgnoreCase(host)) {
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin())) {
                ActivityStartManager.startExcahngeScreen(getContext());
            }
        } else if ("ReferralCode".equalsIgnoreCase(host)) {
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin())) {
                ActivityStartManager.startInviteList(getContext());
            }
        } else if ("Notification".equalsIgnoreCase(host)) {
            // Notification and Setting open with no login or binding check, while Tasklist sends a
            // logged-out user to login first.
            ActivityStartManager.startNotify(getContext());
        } else if ("Setting".equalsIgnoreCase(host)) {
            ActivityStartManager.startSettingScreen(getContext());
        } else if ("Tasklist".equalsIgnoreCase(host)) {
            if (!UserPresenter.getInstance().isLogin()) {
                startToLogin();
            } else {
                ActivityStartManager.startTaskListScreen(getContext());
            }
        }
    }


    /**
     * An empty content string leaves whatever text the layout defines in place.
     */
    private void showDisablePopwindow(String content) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow_bind_introduce, null, false);
        if (!TextUtils.isEmpty(content)) {
            TextView tv = view.findViewById(R.id.disable_content);
            tv.setText(content);
        }
        // The popup wraps its content and is centred over parentLy. Its background drawable is set
        // along with outside touch, so a touch outside it can close it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗内可点击
        popupWindow.setTouchable(true);
        // 设置弹窗外可点击
        popupWindow.setOutsideTouchable(true);
        // 设置弹窗的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The OK button dismisses the popup.
        view.findViewById(R.id.ok_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(parentLy, Gravity.CENTER, 0, 0);
    }

    /**
     * Once KEY_TRUST is set, tapping the badge does nothing.
     */
    private void showTrustPopwindow() {
        boolean isCer = DataUtils.getBoolean(MfunContacts.KEY_TRUST, false);
        if (isCer) {
            return;
        }
        // No button inside this popup is wired here, so touching outside it is how it closes.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow_trust, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗内可点击
        popupWindow.setTouchable(true);
        // 设置弹窗外可点击
        popupWindow.setOutsideTouchable(true);
        // 设置弹窗的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.showAtLocation(parentLy, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp wallet) {
        // balanceToken is the spendable figure shown as the balance: free plus central tokens. For
        // example, 2.5 + 1.25 gives 3.75, shown as "3.7500". frozenToken is reset here so that a
        // lock that has expired since the last update no longer shows the detail button.
        balanceToken = wallet.getFreeToken() + wallet.getCentralToken();
        frozenToken = 0;
        List<Wallet.LockedToken> lockeds = wallet.getLockedsList();
        if (lockeds != null && lockeds.size() > 0) {
            for (Wallet.LockedToken locked : lockeds) {
                // tm is compared in seconds, so the current time is divided by 1000 to match. Only
                // locks whose time is still in the future count, and their amounts are summed.
                if (locked.getTm() > (System.currentTimeMillis() / 1000)) {
                    frozenToken += locked.getToken();
                }
            }
        }
        // The detail button is shown only when the summed unexpired locks are positive.
        btnDetail.setVisibility(frozenToken > 0 ? View.VISIBLE : View.GONE);
        // The frozen total is drawn in showLoginOrNot, which also replaces both totals with zeros
        // when the user is logged out.
        txtBalance.setText(decimalFormat.format(balanceToken));
        showLoginOrNot();
    }

    @Override
    public void accountExpire() {
        // Totals are zeroed so the header no longer shows the expired account's balance, and the
        // login dialog is shown through the activity's framework FragmentManager.
        balanceToken = 0;
        frozenToken = 0;
        showLoginOrNot();
        LoginFragmentDialog dialog = new LoginFragmentDialog();
        dialog.show(getActivity().getFragmentManager(), null);
    }

    @Override
    public void meSettingResponse(boolean success, String errMsg, List<MeSettingOuterClass.MeSetting> meSettingList) {
        // On failure the old list and rows are kept unchanged.
        if (success) {
            // The list is replaced as a whole, not merged, so rows the server drops disappear.
            layDataList.clear();
            mDyNamicAdapter.notifyDataSetChanged();
            layDataList.addAll(meSettingList);
            if (mDyNamicAdapter != null) {
                // A red dot shows when the main notice time is greater than the me notice time,
                // e.g. 120 against 100. Both keys default to 0, so no dot shows while they are
                // missing.
                mDyNamicAdapter.setShowRedDot(DataUtils.getInt(MfunContacts.KEY_MAIN_NOTICE_TIME, 0) > DataUtils.getInt(MfunContacts.ME_NOTICE_TIME, 0));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login redraws the header; other results from LoginActivity change nothing.
        if (requestCode == MainActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showLoginOrNot();
        }else if (requestCode == MainActivity.ADS_REQUEST_CODE && resultCode == Activity.RESULT_OK&&mfunPresenter!=null){
            mfunPresenter.getAdsList();
        }
    }

    private void showLoginOrNot() {
        String address = privatekeyPresenter.getAddress();
        // The method returns while the fragment is not attached, because getString and
        // getResources below need a live context.
        if (!isAdded()) {
            return;
        }
        boolean isLogin = UserPresenter.getInstance().isLogin();
        if (isLogin) {
            // The username bytes are decoded with the platform default charset.
            String name = new String(mPresenter.getServerParam().getUsername().toByteArray());
            txtName.setText(name);
            // The cached totals are redrawn, so a user who logs back in sees the last known values
            // until the next balance update.
            txtBalance.setText(decimalFormat.format(balanceToken));
            txtFrozenBalance.setText(decimalFormat.format(frozenToken));
            btnDetail.setVisibility(frozenToken > 0 ? View.VISIBLE : View.GONE);
            // With no address, the button reads as a bind action and the address and QR views are
            // hidden.
            if (TextUtils.isEmpty(address)) {
                txtCopy.setText(getString(R.string.mfun_bind_wallet));
                txtAddress.setVisibility(View.GONE);
                qrCode.setVisibility(View.GONE);
            } else {
                txtCopy.setText(getString(R.string.mfun_copy_it));
                txtAddress.setVisibility(View.VISIBLE);
                qrCode.setVisibility(View.VISIBLE);
                txtAddress.setText(address);
            }
        } else {
            // When logged out, the screen shows zeros but balanceToken and frozenToken are left
            // untouched.
            txtCopy.setText(getString(R.string.mfun_bind_wallet));
            txtName.setText(getString(R.string.mfun_user_name));
            txtAddress.setVisibility(View.GONE);
            qrCode.setVisibility(View.GONE);
            btnDetail.setVisibility(View.GONE);
            txtAddress.setText("");
            txtBalance.setText(decimalFormat.format(0L));
            txtFrozenBalance.setText(decimalFormat.format(0L));
        }
        // Badge visibility follows the address stored under KEY_ADDRESS, not the presenter address
        // used above.
        trust.setVisibility(!TextUtils.isEmpty(DataUtils.get(MfunContacts.KEY_ADDRESS,String.class))?View.VISIBLE:View.GONE);
        boolean isCer = DataUtils.getBoolean(MfunContacts.KEY_TRUST, false);
        if (isCer){
            trust.setBackgroundResource(R.drawable.round_edit_green_translate_r6);
            trustIcon.setImageResource(R.mipmap.ic_trust);
            trustText.setText(getString(R.string.mfun_certified));
            trustText.setTextColor(getResources().getColor(R.color.mfun_GREEN));
        }else{
            trust.setBackgroundResource(R.drawable.round_edit_white_translate_r6);
            trustIcon.setImageResource(R.mipmap.ic_no_trust);
            trustText.setText(getString(R.string.mfun_non_certified));
            trustText.setTextColor(getResources().getColor(R.color.mfun_white));
        }
        // Same red-dot rule as in meSettingResponse, reapplied on every redraw.
        if (mDyNamicAdapter != null) {//有红点
            mDyNamicAdapter.setShowRedDot(DataUtils.getInt(MfunContacts.KEY_MAIN_NOTICE_TIME, 0) > DataUtils.getInt(MfunContacts.ME_NOTICE_TIME, 0));
        }
    }

    private void startToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The login request code lets onActivityResult redraw the header once login succeeds.
        startActivityForResult(intent, MainActivity.LOGIN_REQUEST_CODE);
    }

    @Override
    public void onCreateKeyResponse(String address) {
        // A newly created key gives the presenter an address, so the redraw shows the address, the
        // QR icon and the copy label.
        showLoginOrNot();
    }

    /**
     * No action on this callback.
     */
    @Override
    public void onImportPrivateKey() {

    }

    @Override
    public void onImportWords() {

    }

    @Override
    public void onImportJsonFile() {

    }

    @Override
    public void onExportPrivateKeyResponse(String privateKey) {

    }

    @Override
    public void onExportMnemonicCodeResponse(String mnemonicCode) {

    }

    @Override
    public void onExportJsonResponse(File file) {

    }

    @Override
    public void transationColse(String txId) {

    }

    @Override
    public void onRequestTransSms(boolean success, String errMsg) {

    }

    @Override
    public void onTransactionTokenResponse(boolean success, String errMsg) {

    }

    @Override
    public void onTransferAccumulatedResponse(boolean success, String errMsg) {

    }

    @Override
    public void onTransactionResponse(boolean success, String errMsg) {

    }

    @Override
    public void onReTransactionResponse(boolean success, String errMsg, MfunPresenter.ReTransInfo info) {

    }

    @Override
    public void onTradeResponse(boolean success, String msg) {

    }

    @Override
    public void exchangeResponse(boolean success, String errMsg) {

    }

    @Override
    public void onScanQrResponse(boolean success, String errMsg, long uid) {

    }

    @Override
    public void onHistoryResponse(boolean success, String errMsg, List<Transaction.MFunEvent> mFunEventList) {

    }

    @Override
    public void onQrCreateResponse(boolean success, String msg) {

    }

    @Override
    public void onAddAccumulated(double accumulatedFund) {

    }

    @Override
    public void onNewToken(boolean success, String errMsg, List<Mining.MiningCoins> miningCoins) {

    }

    @Override
    public void onRakingList(boolean success, String errMsg, List<Mining.MiningRank> list) {

    }

    @Override
    public void taskStatusResponse(boolean success, String errMsg, Task.TaskStatusResp taskStatusResp) {

    }

    @Override
    public void excuteTaskResponse(boolean success, String errMsg, Task.ExecuteTaskResp taskResp, int taskType) {

    }

    @Override
    public void adsRewardSuccess(boolean success, String resMsg, AdAd.ReadRewardResp adsReward) {

    }

    @Override
    public void downLoadRewardResponse(boolean success, String errMsg, CashReward.DownloadRewardResp response) {

    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onVerityPassword() {

    }

    /**
     * The list is logged ad by ad. The loop keeps overwriting the chosen fields, so the last
     * unread ad wins: for [read, unread A, unread B], B is kept. If none are unread, one ad is
     * picked at random from 0 to size minus 1. A null or empty list keeps the previous choice.
     */
    @Override
    public void showAdsList(boolean success, String errMsg, List<AdAd.VideoAdvertisement> adsList) {
        Log.e(TAG, "showAdsList: "+errMsg );
        if(adsList!=null){
            Log.e(TAG, "showAdsList: "+adsList.size() );
            boolean playAds = false;
            for (int i = 0; i < adsList.size(); i++) {
                Log.e(TAG, "广告跳转链接: "+adsList.get(i).getAdLink());
                Log.e(TAG, "广告正文: "+adsList.get(i).getAdCont());
                Log.e(TAG, "广告图片: "+adsList.get(i).getAdImage());
                Log.e(TAG, "广告标题: "+adsList.get(i).getAdTitle());
                Log.e(TAG, "视频播放地址: "+adsList.get(i).getVurl());
                Log.e(TAG, "是否看过: "+adsList.get(i).getReaded());
                Log.e(TAG, "视频id: "+adsList.get(i).getVid());
                if(!adsList.get(i).getReaded()){
                    adsVideoUrl = adsList.get(i).getVurl();
                    vid = adsList.get(i).getVid();
                    title = adsList.get(i).getAdTitle();
                    imgUrl = adsList.get(i).getAdImage();
                    content = adsList.get(i).getAdCont();
                    linkUrl = adsList.get(i).getAdLink();
                    playAds = true;
                }
            }
            if(!playAds&&adsList.size()>0){
                int adsPosition = new Random().nextInt(adsList.size());
                adsVideoUrl = adsList.get(adsPosition).getVurl();
                vid = adsList.get(adsPosition).getVid();
                title = adsList.get(adsPosition).getAdTitle();
                imgUrl = adsList.get(adsPosition).getAdImage();
                content = adsList.get(adsPosition).getAdCont();
                linkUrl = adsList.get(adsPosition).getAdLink();
            }
        }
    }
}
