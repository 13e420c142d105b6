/*
 * Home tab fragment with three parts: the coins waiting to be collected, the mining ranking and
 * one main notice card. It registers with MfunPresenter and FunctionPresenter when its view is
 * created and removes itself when the view is destroyed. Results come back through the view
 * interfaces it implements. On resume it redraws the coins from MfunPresenter's cached list and,
 * when logged in, asks for the ranking. A tap on the coins button sends the outer ids of the shown
 * coins, and onNewToken redraws from the list returned. Most other interface callbacks are left
 * empty.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.user.User;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of MainActivity: the coins that mining produced, collected with one tap, the mining ranking and the
 * newest main notice.
 */
public class MainFragment extends Fragment implements MfunContract.InnerFuncView, FunctionContract.IView, View.OnClickListener {
    private TextView txtCoins;
    private TextView txtHint;
    private TextView btnCoins;
    private View cardNotify;
    private ArrayAdapter<String> mRankAdapter;
    /**
     * The coins last shown. Their outer ids are exactly what a collect sends, so the total and the
     * request always agree.
     */
    private List<Mining.MiningCoins> mCoins = new ArrayList<>();
    private MfunPresenter mfunPresenter;
    /**
     * Four decimals: 1.5 shows as "1.5000" and 0.123456 as "0.1235".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0000");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mfun_fragment_main, container, false);
        txtCoins = view.findViewById(R.id.iconToken);
        txtHint = view.findViewById(R.id.get_token_hint);
        btnCoins = view.findViewById(R.id.btn_coins);
        cardNotify = view.findViewById(R.id.card_notify);
        btnCoins.setOnClickListener(this);
        view.findViewById(R.id.btn_rule).setOnClickListener(this);
        view.findViewById(R.id.card_close).setOnClickListener(this);
        // Each ranking string becomes one plain text row.
        mRankAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.rank_recycler)).setAdapter(mRankAdapter);
        mfunPresenter = MfunPresenter.getInstance();
        // Registration happens here and removal in onDestroyView, so callbacks stop once the views
        // they touch are gone.
        mfunPresenter.addIView(this);
        FunctionPresenter.getInstance().addIView(this);
        // The main notice answer also stores the newest notice time that the me tab's red dot follows.
        FunctionPresenter.getInstance().requestNoticeList(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws from the presenter's cached coins first, so the tab is filled before any new
        // answer arrives.
        showCoins(mfunPresenter.getCoins());
        // The ranking needs a session: asked for a logged-in user only, so a guest gets no session-expired answer.
        if (UserPresenter.getInstance().isLogin()) {
            mfunPresenter.getRakingList();
        }
    }

    @Override
    public void onDestroyView() {
        mfunPresenter.removeIView(this);
        FunctionPresenter.getInstance().removeIView(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v == btnCoins) {
            // checkBind receives the login state, and a false result stops the collect. An empty
            // coin list has nothing to send either.
            if (!ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin()) || mCoins.isEmpty()) {
                return;
            }
            List<Long> ids = new ArrayList<>();
            for (Mining.MiningCoins coin : mCoins) {
                ids.add(coin.getOuterId());
            }
            // Disabled while the request runs, so repeated taps do not send the same ids twice.
            // onNewToken enables the button again.
            btnCoins.setEnabled(false);
            mfunPresenter.receivedToken(ids);
        } else if (v.getId() == R.id.btn_rule) {
            WebActivity.startRule(getActivity());
        } else if (v.getId() == R.id.card_close) {
            FunctionPresenter.getInstance().closeMainNotice();
            cardNotify.setVisibility(View.GONE);
        }
    }

    private void showCoins(List<Mining.MiningCoins> coins) {
        // A null list becomes an empty one, so the loop, isEmpty and a later collect never see
        // null.
        mCoins = coins == null ? new ArrayList<Mining.MiningCoins>() : coins;
        double total = 0;
        for (Mining.MiningCoins coin : mCoins) {
            // For example, coins of 0.5 and 0.25 sum to 0.75, which shows as "0.7500".
            total += coin.getToken();
        }
        txtCoins.setText(decimalFormat.format(total));
        txtHint.setText(mCoins.isEmpty() ? R.string.mfun_no_coins : R.string.mfun_coins_hint);
        // Enabled when there is something to collect, or for a user who is not logged in. In the
        // second case the tap reaches checkBind even with no coins.
        btnCoins.setEnabled(!mCoins.isEmpty() || !UserPresenter.getInstance().isLogin());
    }

    @Override
    public void onNewToken(boolean success, String reason, List<Mining.MiningCoins> coins) {
        // The answer can arrive after the fragment is detached, when its views and Activity are no
        // longer usable.
        if (!isAdded()) {
            return;
        }
        if (success) {
            // On success the returned list replaces the shown one. showCoins also sets the
            // button's enabled state.
            showCoins(coins);
        } else {
            btnCoins.setEnabled(true);
            ToastUtils.showToast(getActivity(), reason);
        }
    }

    @Override
    public void onRakingList(boolean success, String msg, List<Mining.MiningRank> rankList) {
        // A failed answer leaves the old ranking in place. A successful one replaces every row,
        // because clear runs first.
        if (!success || !isAdded()) {
            return;
        }
        mRankAdapter.clear();
        for (Mining.MiningRank rank : rankList) {
            mRankAdapter.add(getString(R.string.mfun_rank_item, rank.getRank(), rank.getName(), decimalFormat.format(rank.getToken())));
        }
    }

    @Override
    public void onNotifyMainResponse(boolean success, List<NoticeOuterClass.Notice> notices, String error) {
        if (!success || notices == null || notices.isEmpty() || !isAdded()) {
            return;
        }
        // Picks the largest ts rather than trusting list order. With ts values 5, 9 and 7 the card
        // shows the notice with 9.
        NoticeOuterClass.Notice newest = notices.get(0);
        for (NoticeOuterClass.Notice notice : notices) {
            if (notice.getTs() > newest.getTs()) {
                newest = notice;
            }
        }
        ((TextView) cardNotify.findViewById(R.id.notify_title)).setText(newest.getTitle());
        ((TextView) cardNotify.findViewById(R.id.notify_content)).setText(newest.getContent());
        cardNotify.setVisibility(View.VISIBLE);
    }

    /**
     * These callbacks come with the two view interfaces but are not used by this tab, so they do
     * nothing.
     */
    @Override public void onNotifyListResponse(boolean success, List<NoticeOuterClass.Notice> notices, String errMsg) { }
    @Override public void onInviteListResponse(boolean success, List<User.InvitationFriend> list) { }
    @Override public void onMfunBalanceChange(Wallet.WalletInfoResp info) { }
    @Override public void onTransactionResponse(boolean success, String msg) { }
    @Override public void onTransactionTokenResponse(boolean success, String msg) { }
    @Override public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> events) { }
    @Override public void transationColse(String transId) { }
    @Override public void onQrCreateResponse(boolean success, String data) { }
    @Override public void onScanQrResponse(boolean success, String msg, long label) { }
    @Override public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp resp) { }
    @Override public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp resp, int porcType) { }
    @Override public void onTradeResponse(boolean success, String msg) { }
    @Override public void onAddAccumulated(double amount) { }
    @Override public void exchangeResponse(boolean success, String msg) { }
    @Override public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp resp) { }
    @Override public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> list) { }
    @Override public void onTransferAccumulatedResponse(boolean success, String msg) { }
    @Override public void accountExpire() { }
    @Override public void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo info) { }
    @Override public void onRequestTransSms(boolean success, String msg) { }
}
