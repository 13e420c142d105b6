/*
 * Lists the friends who joined with this user's invite code. The first load, a pull-to-refresh and
 * a retry all ask FunctionPresenter for offset 0 with LIMIT. onInviteListResponse then replaces
 * the rows and chooses between the list, an empty view and an error view. No request here uses an
 * offset other than 0, so only the first page is ever loaded.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.user.User;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DateUtils;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;

import java.util.List;

/**
 * The friends that registered with this user's referral code, with pull-to-refresh, retry, and empty and error
 * views as on the notice screen.
 */
public class InviteFriendListActivity extends Activity implements FunctionContract.IView, View.OnClickListener {
    /**
     * Page size of every request; with offset fixed at 0 it caps how many friends are asked for.
     */
    private static final int LIMIT = 20;
    private SwipeRefreshLayout mSwipeLayout;
    private View stateView;
    private ImageView stateIcon;
    private TextView stateContent;
    private TextView btTryAgain;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_invite_list);
        mSwipeLayout = findViewById(R.id.swipe_refrensh_layout);
        stateView = findViewById(R.id.state_container);
        stateIcon = findViewById(R.id.state_icon);
        stateContent = findViewById(R.id.state_content);
        btTryAgain = findViewById(R.id.bt_try_agin);
        btTryAgain.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        // Checked so that getServerParam is read only after a login.
        if (UserPresenter.getInstance().isLogin()) {
            ((TextView) findViewById(R.id.my_code)).setText(getString(R.string.mfun_my_invite_code,
                    UserPresenter.getInstance().getServerParam().getInviteCode()));
        }
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.recyclerview)).setAdapter(mAdapter);
        mSwipeLayout.setColorSchemeResources(R.color.mfun_TEXT_GREEN, R.color.mfun_TEXT_PRIMARY, R.color.mfun_TEXT_YELLOW);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FunctionPresenter.getInstance().requestInviteList(0, LIMIT);
            }
        });
        // Starts the spinner by hand, since SwipeRefreshLayout calls onRefresh only for a user's
        // pull.
        mSwipeLayout.setRefreshing(true);
        // Registered before the first request so that its reply is delivered here.
        FunctionPresenter.getInstance().addIView(this);
        FunctionPresenter.getInstance().requestInviteList(0, LIMIT);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only other view using this listener.
        if (view == btTryAgain) {
            mSwipeLayout.setRefreshing(true);
            FunctionPresenter.getInstance().requestInviteList(0, LIMIT);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FunctionPresenter.getInstance().removeIView(this);
    }

    @Override
    public void onInviteListResponse(boolean success, List<User.InvitationFriend> list) {
        // The spinner stops for both outcomes.
        mSwipeLayout.setRefreshing(false);
        if (!success) {
            // The rows already shown stay behind the error view.
            stateView.setVisibility(View.VISIBLE);
            btTryAgain.setVisibility(View.VISIBLE);
            stateContent.setText(R.string.mfun_no_connect);
            stateIcon.setImageResource(R.mipmap.ic_network_error);
            return;
        }
        // Replaces the list, never appends, so a refresh does not duplicate friends.
        mAdapter.clear();
        for (User.InvitationFriend friend : list) {
            // Each row shows the name, phone, join date from ts and reward.
            mAdapter.add(getString(R.string.mfun_friend_item, friend.getName(), friend.getPhone(),
                    DateUtils.getNowDate(friend.getTs()), String.valueOf(friend.getReward())));
        }
        // An empty success hides the retry button because there is nothing to retry.
        if (list.isEmpty()) {
            stateView.setVisibility(View.VISIBLE);
            btTryAgain.setVisibility(View.GONE);
            stateContent.setText(R.string.mfun_no_friends);
            stateIcon.setImageResource(R.mipmap.ic_no_notification);
        } else {
            // Hides any error view left by an earlier failed load.
            stateView.setVisibility(View.GONE);
        }
    }

    /**
     * Notice callbacks are part of FunctionContract.IView but this screen has no notice list.
     */
    @Override
    public void onNotifyListResponse(boolean success, List<NoticeOuterClass.Notice> notices, String errMsg) {
    }

    @Override
    public void onNotifyMainResponse(boolean success, List<NoticeOuterClass.Notice> notices, String error) {
    }
}
