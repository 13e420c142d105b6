/*
 * Shows the user's confirmed coin transaction history as a paged list under the balance passed in
 * the starting intent. The activity registers itself with the shared MfunPresenter and asks it for
 * pages of LIMIT events starting at offset. Each page comes back through onHistoryResponse, which
 * turns every event into a WalletAdapter.Bean and appends it to mData. Pull-to-refresh, the retry
 * button and the first load reset offset to 0, while the load-more helper asks for the next page
 * from the current offset. offset and mLoadingMore together tell the response handler whether a
 * reply is a first page or an extra page.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.SwipeToLoadHelper;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;
import com.mirotor.mfun.sdk.ui.adapter.WalletAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoinsHistoryActivity extends Activity implements MfunContract.InnerFuncView {

    @BindView(R.id.revenue_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * mAdapter is built on mData, and mData is cleared and appended in place, so the adapter sees
     * new rows once the wrapper is notified and no new list is ever handed over.
     */
    private WalletAdapter mAdapter;
    private AdapterWrapper mAdapterWarapper;
    private List<WalletAdapter.Bean> mData;
    /**
     * Drives load-more at the bottom of the list; it stays off until a full page shows that more
     * rows may exist.
     */
    private SwipeToLoadHelper mLoadHelper;
    @BindView(R.id.swipe_refrensh_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_mfun_count)
    TextView mTextBalance;
    @BindView(R.id.state_container)
    View stateView;
    @BindView(R.id.state_icon)
    ImageView stateIcon;
    @BindView(R.id.state_content)
    TextView stateContent;
    @BindView(R.id.bt_try_agin)
    TextView btTryAgain;
    /**
     * Page size for every request; a reply shorter than this is taken as the end of the history.
     */
    private final int LIMIT = 20;
    /**
     * Count of events loaded so far, which is also the offset sent with the next request; 0 marks
     * the next reply as a first page.
     */
    private int offset = 0;
    /**
     * True while a load-more page is on its way. A refresh or retry made meanwhile waits for it, so
     * that its late page is not taken for the first one.
     */
    private boolean mLoadingMore;
    private double mBalance;

    /**
     * Reached through the view binding for both the back and retry buttons, which are told apart
     * by comparing the clicked view with the bound fields.
     */
    @OnClick({R.id.bt_try_agin, R.id.btn_back})
    public void OnClick(View v) {
        if (v == btnBack) {
            CoinsHistoryActivity.this.finish();
        } else if (v == btTryAgain) {
            // Retry restarts from the first page; if a load-more page is still pending, no request
            // is sent here, because onHistoryResponse will see offset 0 and ask for the first page
            // itself.
            offset = 0;
            if (!mLoadingMore) MfunPresenter.getInstance().getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_coins_history);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            // Without the extra the balance shows as 0.
            mBalance = getIntent().getDoubleExtra("balance",0);
        }
        // Sets the process-wide default locale to US before the DecimalFormat is built, so the
        // balance uses a dot separator; a balance of 12.5 shows as 12.5000.
        Locale.setDefault(Locale.US);
        mTextBalance.setText(new DecimalFormat("0.0000").format(mBalance));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.mfun_GREEN));
        mData = new ArrayList<>();
        mAdapter = new WalletAdapter(mData);
        mSwipeLayout.setEnabled(true);
        mAdapterWarapper = new AdapterWrapper(mAdapter);
        recyclerView.setAdapter(mAdapterWarapper);
        mLoadHelper = new SwipeToLoadHelper(recyclerView, mAdapterWarapper);
        mLoadHelper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                // The flag is set before the request so that a refresh made while this page is
                // pending holds back and leaves the reload to onHistoryResponse.
                mLoadingMore = true;
                MfunPresenter.getInstance().getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
            }
        });
        offset = 0;
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                if (!mLoadingMore) MfunPresenter.getInstance().getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
            }
        });
        // Shows the spinner for the first load and keeps load-more off until the first reply tells
        // whether more pages exist.
        mSwipeLayout.setRefreshing(true);
        mLoadHelper.setSwipeToLoadEnabled(false);
        // Registered before the first request so that the presenter has this view to deliver the
        // reply to.
        MfunPresenter.getInstance().addIView(this);
        MfunPresenter.getInstance().getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
    }

    private void showSuccessView() {
        stateView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.VISIBLE);
        stateContent.setText(getResources().getString(R.string.mfun_no_connect));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_network_error));

    }

    private void showEmptyView() {
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.GONE);
        stateContent.setText(getResources().getString(R.string.mfun_no_notification));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_ming_record));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addIView from onCreate so this activity is no longer among the presenter's
        // views.
        MfunPresenter.getInstance().removeIView(this);
    }

    /**
     * This and the callbacks below, apart from onHistoryResponse, have empty bodies; this screen
     * reacts only to history replies.
     */
    @Override
    public void accountExpire() {

    }

    @Override
    public void onNewToken(boolean success, String msg, List<Mining.MiningCoins> list) {

    }

    @Override
    public void onAddAccumulated(double accumulated) {

    }

    @Override
    public void onRakingList(boolean success, String msg, List<Mining.MiningRank> list) {

    }

    @Override
    public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> list) {

    }

    @Override
    public void downLoadRewardResponse(boolean success, String amount, CashReward.DownloadRewardResp resp) {

    }

    @Override
    public void onRequestTransSms(boolean success, String msg) {

    }

    @Override
    public void transationColse(String errorCode) {
    }

    @Override
    public void onTransactionResponse(boolean success, String msg) {

    }

    @Override
    public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp response) {

    }

    @Override
    public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp response, int taskType) {

    }

    @Override
    public void exchangeResponse(boolean success, String msg) {

    }

    /**
     * Handles each history reply. For example, a first page of 20 events moves offset from 0 to 20
     * and turns load-more on; a next page of 7 moves it to 27 and turns load-more off because 7 is
     * below 20. A failed reply shows msg in a toast and leaves offset and mData unchanged.
     */
    @Override
    public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> list) {
        if (mLoadingMore) {
            mLoadingMore = false;
            if (offset == 0) {
                // The load-more page came after a refresh or retry: it is dropped and the first
                // page is asked for now.
                mLoadHelper.setLoadMoreFinish();
                MfunPresenter.getInstance().getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
                return;
            }
        }
        // offset 0 means a fresh load (first page / refresh), otherwise a load-more page
        if (offset == 0) {
            // Only a first-page reply stops the spinner and picks the state view: the error view
            // on failure, the empty view when no events came, and no state view otherwise.
            mSwipeLayout.setRefreshing(false);
            if (success) {
                if (list != null && list.size() > 0) {
                    showSuccessView();
                } else {
                    showEmptyView();
                }
            } else {
                showErrorView();
            }
        } else {
            // An extra page only ends the helper's loading state; the state view is left as it
            // was.
            mLoadHelper.setLoadMoreFinish();
        }
        if (success) {
            if (offset == 0) {
                // A successful first page replaces the list, while a failed one keeps the old
                // rows.
                if (mData != null) mData.clear();
            }
            int num = 0;
            if (list != null && list.size() > 0) {
                num = list.size();
                for (int i = 0; i < num; i++) {
                    Transaction.MFunEvent item = list.get(i);
                    // Null entries are skipped but still counted in num, so offset advances by the
                    // full size of the reply.
                    if (item != null) {
                        WalletAdapter.Bean bean = new WalletAdapter.Bean();
                        // Title and status are decoded from their raw bytes with the platform's
                        // default charset.
                        bean.setType(new String(item.getTitle().toByteArray()));
                        bean.setTimestamp(item.getTimestamp());
                        bean.setCoinStr(item.getCoinsStr());
                        bean.setResult(new String(item.getStatusBytes().toByteArray()));
                        mData.add(bean);
                    }
                }
            }
            offset += num;
            // A full page means more may exist, so load-more is turned on; a shorter one ends
            // paging until the next refresh.
            if (num < LIMIT) {
                mLoadHelper.setSwipeToLoadEnabled(false);
            } else mLoadHelper.setSwipeToLoadEnabled(true);
            // The wrapper is notified rather than mAdapter because the wrapper is what the
            // RecyclerView holds.
            mAdapterWarapper.notifyDataSetChanged();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQrCreateResponse(boolean success, String msg) {

    }

    @Override
    public void onScanQrResponse(boolean success, String msg, long uid) {

    }

    @Override
    public void onTradeResponse(boolean success, String msg) {

    }

    @Override
    public void onTransferAccumulatedResponse(boolean success, String msg) {

    }

    @Override
    public void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo info) {

    }

    @Override
    public void onTransactionTokenResponse(boolean success, String msg) {

    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp response) {
    }
}
