/*
 * Lists the user's notices from FunctionPresenter in a pull-to-refresh list, with a state panel
 * for errors and empty results. onCreate, pull-to-refresh and the retry button each request the
 * list from 0, and every successful reply through onNotifyListResponse replaces the whole list.
 * Opening the screen also copies the time stored under KEY_MAIN_NOTICE_TIME into ME_NOTICE_TIME.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.user.User;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.ui.adapter.NotifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends Activity implements FunctionContract.IView {
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.swipe_refrensh_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.revenue_recycler)
    RecyclerView       recyclerView;
    @BindView(R2.id.state_container)
    View               stateView;
    @BindView(R2.id.state_icon)
    ImageView          stateIcon;
    @BindView(R2.id.state_content)
    TextView  stateContent;
    @BindView(R2.id.bt_try_agin)
    TextView  btTryAgain;

    private List<NoticeOuterClass.Notice> mData;
    private NotifyAdapter        mAdapter;
    /**
     * This class only ever sets offset to 0, so every reply takes the first-page branch that stops
     * the spinner and sets the state panel.
     */
    private int offset = 0;

    private final int LIMIT = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_notify);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mData = new ArrayList<>();
        mAdapter = new NotifyAdapter(mData);
        mSwipeLayout.setEnabled(true);
        mSwipeLayout.setColorSchemeResources(R.color.mfun_TEXT_GREEN,
                R.color.mfun_TEXT_PRIMARY, R.color.mfun_TEXT_YELLOW);
        recyclerView.setAdapter(mAdapter);

        offset = 0;
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks from 0, like the first load; the reply stops the spinner.
                FunctionPresenter.getInstance().requestNoticeList(0);
            }
        });
        mSwipeLayout.setRefreshing(true);

        // Registers with the presenter before the request so the notice reply can reach this
        // activity.
        FunctionPresenter.getInstance().addIView(this);
        FunctionPresenter.getInstance().requestNoticeList(0);
        // Copies the stored main notice time, or 0 if none is stored, into ME_NOTICE_TIME when the
        // screen opens, whatever the request's outcome.
        int time = DataUtils.getInt(MfunContacts.KEY_MAIN_NOTICE_TIME, 0);
        DataUtils.putInt(MfunContacts.ME_NOTICE_TIME, time);
    }

    @OnClick({R2.id.btn_back, R2.id.bt_try_agin})
    public void OnClick(View view) {
        if (view == btnBack) {
            finish();
        } else if (view == btTryAgain) {
            offset = 0;
            // The spinner is turned on by hand here, whereas a pull gesture shows it by itself.
            mSwipeLayout.setRefreshing(true);
            FunctionPresenter.getInstance().requestNoticeList(0);
        }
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

        // The empty state has no retry button because the request succeeded.
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.GONE);
        stateContent.setText(getResources().getString(R.string.mfun_no_notification));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_notification));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the presenter no longer calls back into a finished activity.
        FunctionPresenter.getInstance().removeIView(this);
    }

    @Override
    public void onNotifyListResponse(boolean success, List<NoticeOuterClass.Notice> notices,
                                     String errMsg) {
        // Because offset stays 0, each reply stops the spinner; a success with no notices shows
        // the empty panel, and a failure shows the error panel.
        if (offset == 0) {
            mSwipeLayout.setRefreshing(false);
            if (success) {
                if (notices != null && notices.size() > 0) {
                    showSuccessView();
                } else {
                    showEmptyView();
                }
            } else {
                showErrorView();
            }
        }
        if (success) {
            // The list is replaced, not extended: a reply of 5 notices leaves exactly 5 rows. On
            // failure the old rows stay.
            mData.clear();
            if (notices != null && notices.size() > 0) {
                mData.addAll(notices);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This callback and the next are empty; the screen reacts only to notice-list replies.
     */
    @Override
    public void onNotifyMainResponse(boolean success, List<NoticeOuterClass.Notice> notices,
                                     String error) {

    }

    @Override
    public void onInviteListResponse(boolean success, List<User.InvitationFriend> infoList) {

    }
}
