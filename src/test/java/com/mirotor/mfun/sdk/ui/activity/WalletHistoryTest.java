package com.mirotor.mfun.sdk.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transaction history (MyWalletActivity, CoinsHistoryActivity) against the platform stand-in: pages of 20 with
 * load more, pull to refresh, the type filter, the empty and the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest {
    private StubServer server;
    private ActivityController<?> controller;

    /** A user with 25 events: one referral reward for each friend that registered with the user's code. */
    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        PlatformEnv.login("8120001");
        String code = UserPresenter.getInstance().getServerParam().getInviteCode();
        for (int i = 0; i < 25; i++) {
            ServerManager.registerForgetPasswd(PlatformEnv.COUNTRY, "81300" + (10 + i), "password1", 0, 0, "Friend" + i, code);
        }
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void pagesLoadMoreRefreshFilterAndStates() throws Exception {
        controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity activity = (MyWalletActivity) controller.get();
        final RecyclerView list = activity.findViewById(R.id.revenue_recycler);
        View state = activity.findViewById(R.id.state_container);
        // the first page and the load-more footer
        ListScreens.awaitCount(list, 21);
        assertEquals(View.GONE, state.getVisibility());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wallet_type);
        assertEquals("Referral reward for Friend24", title.getText().toString());

        // scrolling to the footer loads the last 5; no footer after a short page
        list.scrollToPosition(20);
        ListScreens.awaitCount(list, 25);

        // pull to refresh starts again at the first page
        ListScreens.refresh((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refrensh_layout));
        ListScreens.awaitCount(list, 21);

        // pulled while the next page is on its way: that page comes late and is not taken for the first
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(200);
        ListScreens.refresh((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refrensh_layout));
        ListScreens.awaitCount(list, 21);
        list.scrollToPosition(20);
        ListScreens.awaitCount(list, 25);

        // "Transfers in": this user has none
        activity.findViewById(R.id.btn_select).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_in).performClick();
        ListScreens.awaitCount(list, 0);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(activity.getString(R.string.mfun_no_record), ((TextView) activity.findViewById(R.id.state_content)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_try_agin).getVisibility());
        assertEquals(activity.getString(R.string.mfun_records_transfer_in), ((TextView) activity.findViewById(R.id.record_type)).getText().toString());

        // the server gone: the error state offers a retry
        server.stop();
        ListScreens.refresh((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refrensh_layout));
        final View retry = activity.findViewById(R.id.bt_try_agin);
        ListScreens.await("error state", new Callable<Boolean>() {
            public Boolean call() {
                return retry.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(activity.getString(R.string.mfun_no_connect), ((TextView) activity.findViewById(R.id.state_content)).getText().toString());
    }

    @Test
    public void coinsHistoryListsConfirmedEventsWithTheBalance() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinsHistoryActivity.class).putExtra("balance", 12.5);
        controller = Robolectric.buildActivity(CoinsHistoryActivity.class, intent).setup();
        CoinsHistoryActivity activity = (CoinsHistoryActivity) controller.get();
        assertEquals("12.5000", ((TextView) activity.findViewById(R.id.tv_mfun_count)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.revenue_recycler);
        ListScreens.awaitCount(list, 21);
        list.scrollToPosition(20);
        ListScreens.awaitCount(list, 25);
    }
}
