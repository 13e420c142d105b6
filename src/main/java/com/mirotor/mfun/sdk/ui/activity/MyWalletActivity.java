/*
 * Shows the user's wallet transaction history as a pull-to-refresh list that loads 20 records per
 * page from MfunPresenter, filtered by one of four record types picked from a drop-down. Requests
 * come from onCreate, pull-to-refresh, the retry button, a filter change and the scroll-to-end
 * helper, and every reply returns through onHistoryResponse. These paths share offset, eventType
 * and mLoadingMore: offset 0 marks a first-page request, eventType is the filter sent with each
 * request, and mLoadingMore keeps a late load-more page apart from a new first page. A state panel
 * over the list shows an error, an empty message or nothing, according to the first page's result.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.zhouwei.library.CustomPopWindow;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.SwipeToLoadHelper;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;
import com.mirotor.mfun.sdk.ui.adapter.WalletAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends Activity implements MfunContract.InnerFuncView {
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.btn_select)
    View btnSelect;

    @BindView(R2.id.swipe_refrensh_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.record_type)
    TextView  recordType;
    @BindView(R2.id.revenue_recycler)
    RecyclerView recyclerView;

    @BindView(R2.id.state_container)
    View stateView;
    @BindView(R2.id.state_icon)
    ImageView stateIcon;
    @BindView(R2.id.state_content)
    TextView stateContent;
    @BindView(R2.id.bt_try_agin)
    TextView btTryAgain;


    /**
     * The four filter rows of the drop-down exist only after the first tap on the select button,
     * so updateType may run only after that.
     */
    private View mAll;
    private View mTransferIn;
    private View mTransferOut;
    private View mPurchase;

    private CustomPopWindow   popWindow;
    private List<WalletAdapter.Bean> mData;
    private WalletAdapter     mAdapter;
    private AdapterWrapper    mAdapterWarapper;
    private SwipeToLoadHelper mLoadHelper;

    /**
     * Page size sent with each request; a reply shorter than this counts as the last page and
     * turns load-more off.
     */
    private final int LIMIT = 20;
    /**
     * Number of reply entries loaded so far, used as the start of the next request; 0 means the
     * next reply is treated as a first page that replaces the list.
     */
    private int offset = 0;
    /**
     * True while a load-more page is on its way. A refresh, retry or filter change made meanwhile
     * waits for it, so that its late page is not taken for the first one.
     */
    private boolean mLoadingMore;

    public int mType = 0;//0全部，1转入，2支出，3购买

    /**
     * Filter sent with every history request; updateTitle sets it together with the title text, so
     * the two always match.
     */
    private Transaction.EventType eventType = Transaction.EventType.TYPE_ALL;

    @OnClick({R2.id.btn_back, R2.id.btn_select, R2.id.bt_try_agin
    })
    public void OnClick(View view){
        // ButterKnife wires this handler to the back, select and retry buttons.
        if(view == btnBack){
            finish();
        }else if(view == btnSelect){
            // The drop-down is built on first use and reused after that.
            if(popWindow == null){
                View contentPop = LayoutInflater.from(MyWalletActivity.this).inflate(R.layout.mfun_popwindow_records_type, null, false);
                mAll = contentPop.findViewById(R.id.item_all);
                mTransferIn = contentPop.findViewById(R.id.item_in);
                mTransferOut = contentPop.findViewById(R.id.item_out);
                mPurchase = contentPop.findViewById(R.id.item_purchase);

                // Each tag holds the row's type number, which popClick reads back and compares
                // with mType.
                mAll.setTag(0);
                mTransferIn.setTag(1);
                mTransferOut.setTag(2);
                mPurchase.setTag(3);

                ((TextView)mAll.findViewById(R.id.btn_text)).setText(getString(R.string.mfun_records_all));
                ((TextView)mTransferIn.findViewById(R.id.btn_text)).setText(getString(R.string.mfun_records_transfer_in));
                ((TextView)mTransferOut.findViewById(R.id.btn_text)).setText(getString(R.string.mfun_records_transfer_out));
                ((TextView)mPurchase.findViewById(R.id.btn_text)).setText(getString(R.string.mfun_records_purchase));

                mAll.setOnClickListener(popClick);
                mTransferIn.setOnClickListener(popClick);
                mTransferOut.setOnClickListener(popClick);
                mPurchase.setOnClickListener(popClick);
                popWindow = new CustomPopWindow.PopupWindowBuilder(this)//popWindow创建者
                        .setView(contentPop)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
            }
            // Marks the current filter before the drop-down opens.
            updateType(mType);
            popWindow.showAsDropDown(btnSelect);
        }else if(view == btTryAgain) {
            // Retry starts again from the first page. While a load-more page is pending, no
            // request is sent here; onHistoryResponse asks for the first page once that page
            // arrives.
            offset = 0;
            if (!mLoadingMore) MfunPresenter.getInstance().getHistory(offset, LIMIT, eventType);
        }
    }

    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popWindow.dissmiss();
            // Unboxes the Integer tag set when the rows were built.
            int type = (int)view.getTag();
            if(type != mType){
                // updateTitle must run first because it sets eventType, which the request below
                // sends.
                updateTitle(type);
                if (mType != type) {
                    mType = type;
                    offset = 0;
                    // The old records stay on screen until the reply clears them, because offset
                    // is now 0.
                    mSwipeLayout.setRefreshing(true);
                    if (!mLoadingMore) MfunPresenter.getInstance().getHistory(offset, LIMIT, eventType);
                }
            }
        }

        private void updateTitle(int type) {
            // Types other than 0 to 3 change neither the title nor eventType.
            switch (type){
                case 0:
                    recordType.setText(getString(R.string.mfun_records_all));
                    eventType = Transaction.EventType.TYPE_ALL;
                    break;
                case 1:
                    recordType.setText(getString(R.string.mfun_records_transfer_in));
                    eventType = Transaction.EventType.TYPE_TRANSFER_IN;
                    break;
                case 2:
                    recordType.setText(getString(R.string.mfun_records_transfer_out));
                    eventType = Transaction.EventType.TYPE_TRANSFER_OUT;
                    break;
                case 3:
                    recordType.setText(getString(R.string.mfun_records_purchase));
                    eventType = Transaction.EventType.TYPE_TRADE;
                    break;
            }
        }
    };

    /**
     * Resets all four rows to grey with the check image hidden, then colours the row for the given
     * type green and shows its check, so only that row is marked.
     */
    private void updateType(int type) {
        ((TextView)mAll.findViewById(R.id.btn_text)).setTextColor(
                getResources().getColor(R.color.mfun_TEXT_GREP));
        mAll.findViewById(R.id.btn_img).setVisibility(View.GONE);
        ((TextView)mTransferIn.findViewById(R.id.btn_text)).setTextColor(
                getResources().getColor(R.color.mfun_TEXT_GREP));
        mTransferIn.findViewById(R.id.btn_img).setVisibility(View.GONE);
        ((TextView)mTransferOut.findViewById(R.id.btn_text)).setTextColor(
                getResources().getColor(R.color.mfun_TEXT_GREP));
        mTransferOut.findViewById(R.id.btn_img).setVisibility(View.GONE);
        ((TextView)mPurchase.findViewById(R.id.btn_text)).setTextColor(
                getResources().getColor(R.color.mfun_TEXT_GREP));
        mPurchase.findViewById(R.id.btn_img).setVisibility(View.GONE);
        switch (type){
            case 0:
                ((TextView)mAll.findViewById(R.id.btn_text)).setTextColor(
                        getResources().getColor(R.color.mfun_TEXT_GREEN));
                mAll.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
            case 1:
                ((TextView)mTransferIn.findViewById(R.id.btn_text)).setTextColor(
                        getResources().getColor(R.color.mfun_TEXT_GREEN));
                mTransferIn.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
            case 2:
                ((TextView)mTransferOut.findViewById(R.id.btn_text)).setTextColor(
                        getResources().getColor(R.color.mfun_TEXT_GREEN));
                mTransferOut.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
            case 3:
                ((TextView)mPurchase.findViewById(R.id.btn_text)).setTextColor(
                        getResources().getColor(R.color.mfun_TEXT_GREEN));
                mPurchase.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hiding the state panel uncovers the list.
     */
    private void showSuccessView(){
        stateView.setVisibility(View.GONE);
    }

    /**
     * The error state offers the retry button, which requests the first page again.
     */
    private void showErrorView(){
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.VISIBLE);
        stateContent.setText(getResources().getString(R.string.mfun_no_connect));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_network_error));
    }

    /**
     * The empty state has no retry button because the request itself succeeded.
     */
    private void showEmptyView(){
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.GONE);
        stateContent.setText(getResources().getString(R.string.mfun_no_record));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_ming_record));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_my_wallet);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(MyWalletActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.mfun_GREEN));

        mData = new ArrayList<>();
        mAdapter = new WalletAdapter(mData);
        mSwipeLayout.setEnabled(true);
        mAdapterWarapper = new AdapterWrapper(mAdapter);
        recyclerView.setAdapter(mAdapterWarapper);
        // SwipeToLoadHelper calls the listener below when the list should fetch its next page.
        mLoadHelper = new SwipeToLoadHelper(recyclerView, mAdapterWarapper);

        mLoadHelper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                // Set before the request, so a refresh made while this page is pending can see it
                // and hold back its own request.
                mLoadingMore = true;
                // The request starts at offset, the count already held; after one full page of 20
                // it asks from 20.
                MfunPresenter.getInstance().getHistory(offset, LIMIT, eventType);
            }
        });

        offset = 0;
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                // Load-more stays off during a refresh and comes back on only when a reply holds a
                // full page.
                mLoadHelper.setSwipeToLoadEnabled(false);
                if (!mLoadingMore) MfunPresenter.getInstance().getHistory(offset, LIMIT, eventType);
                // The list is emptied at once so that old pages do not show under the spinner.
                mData.clear();
                mAdapterWarapper.notifyDataSetChanged();
            }
        });
        mSwipeLayout.setRefreshing(true);
        // Load-more starts off; the first full page turns it on.
        mLoadHelper.setSwipeToLoadEnabled(false);
        // Registers with the presenter before the first request so the history reply can be
        // delivered to this activity.
        MfunPresenter.getInstance().addIView(this);
        MfunPresenter.getInstance().getHistory(offset, LIMIT, eventType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the presenter no longer calls back into a finished activity.
        MfunPresenter.getInstance().removeIView(this);
    }

    @Override
    public void onHistoryResponse(boolean success, String errMsg, List<Transaction.MFunEvent> events) {
        // A page is dropped only if load-more asked for it and offset has been reset since; if
        // offset is still above 0, the page is appended as usual.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (offset == 0) {
                // The load-more page came after a refresh, retry or filter change: it is dropped
                // and the first page is asked for now.
                mLoadHelper.setLoadMoreFinish();
                MfunPresenter.getInstance().getHistory(offset, LIMIT, eventType);
                return;
            }
        }
        // Only a first-page reply stops the spinner and sets the state panel; later pages only end
        // the load-more footer.
        if(offset == 0){
            mSwipeLayout.setRefreshing(false);
            if(success) {
                if(events != null && events.size()>0){
                    showSuccessView();
                }else{
                    showEmptyView();
                }
            }else{
                showErrorView();
            }
        }else{
            mLoadHelper.setLoadMoreFinish();
        }
        if(success){
            // A first page replaces the held records, which is how a filter change or refresh
            // swaps the list.
            if(offset == 0 && mData != null) {
                mData.clear();
            }
            int num;
            if(events != null && events.size()>0){
                num = events.size();
                for(int i=0; i< num; i++){
                    Transaction.MFunEvent event = events.get(i);
                    // Null entries are skipped, but num still counts them, so offset advances by
                    // the full reply size.
                    if(event != null){
                        WalletAdapter.Bean bean = new WalletAdapter.Bean();
                        // Title and status are decoded from their raw bytes with the platform's
                        // default charset.
                        bean.setType(new String(event.getTitle().toByteArray()));
                        bean.setTimestamp(event.getTimestamp());
                        bean.setCoinStr(event.getCoinsStr());
                        bean.setResult(new String(event.getStatusBytes().toByteArray()));
                        mData.add(bean);
                    }
                }
            }else{
                num = 0;
            }
            // Worked example: a first page of 20 sets offset to 20 and enables load-more; a second
            // page of 7 sets it to 27 and disables it.
            offset += num;
            if(num < LIMIT){
                mLoadHelper.setSwipeToLoadEnabled(false);
            }else{
                mLoadHelper.setSwipeToLoadEnabled(true);
            }
            mAdapterWarapper.notifyDataSetChanged();
        }else{
            // On failure the records, offset and load-more setting are left unchanged, and the
            // error message is shown.
            Toast.makeText(MyWalletActivity.this, errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This and the remaining contract callbacks are empty; the screen reacts only to history
     * replies.
     */
    @Override
    public void onTradeResponse(boolean success, String errMsg) {

    }

    @Override
    public void onQrCreateResponse(boolean success, String str) {

    }

    @Override
    public void onScanQrResponse(boolean success, String str, long uid) {

    }

    @Override
    public void onTransactionResponse(boolean success, String errMsg) {

    }

    @Override
    public void onReTransactionResponse(boolean success, String errMsg, MfunPresenter.ReTransInfo transInfo) {

    }

    @Override
    public void onAddAccumulated(double addAccumulated) {

    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp walletInfo) {

    }

    @Override
    public void transationColse(String errMsg) {

    }

    @Override
    public void onNewToken(boolean success, String errMsg, List<Mining.MiningCoins> coins) {

    }

    @Override
    public void onRequestTransSms(boolean success, String errMsg) {

    }

    @Override
    public void accountExpire() {

    }

    @Override
    public void onRakingList(boolean success, String error, List<Mining.MiningRank> ranks) {

    }

    @Override
    public void onTransactionTokenResponse(boolean success, String errMsg) {

    }

    @Override
    public void onTransferAccumulatedResponse(boolean success, String errMsg) {

    }

    @Override
    public void meSettingResponse(boolean success, String errMsg, List<MeSettingOuterClass.MeSetting> settingList) {

    }

    @Override
    public void excuteTaskResponse(boolean success, String errMsg, Task.ExecuteTaskResp executeTaskResp, int taskType) {

    }

    @Override
    public void downLoadRewardResponse(boolean success, String errMsg, CashReward.DownloadRewardResp downloadRewardResp) {

    }

    @Override
    public void taskStatusResponse(boolean success, String errMsg, Task.TaskStatusResp taskStatusResp) {

    }

    @Override
    public void exchangeResponse(boolean success, String errMsg) {

    }
}
