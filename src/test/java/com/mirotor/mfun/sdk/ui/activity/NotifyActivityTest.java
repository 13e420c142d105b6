/*
 * Runs NotifyActivity against a local server, logged in as a fixed account, through three phases:
 * the first list, a pull-to-refresh after the server gains a notice, and a refresh after the
 * server is stopped. ListScreens helpers poll for row counts and conditions, and tearDown closes
 * both the activity and the server.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * NotifyActivity lists the server's notices, newest first, refreshes, and shows the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    private StubServer server;
    private ActivityController<NotifyActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        PlatformEnv.login("8120201");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void listRefreshAndError() throws Exception {
        // Built with no intent; the list is loaded from the server on start.
        controller = Robolectric.buildActivity(NotifyActivity.class).setup();
        NotifyActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.revenue_recycler);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refrensh_layout);
        // The server starts with three notices; the error state is hidden and no refresh is
        // running once they show.
        ListScreens.awaitCount(list, 3);
        assertEquals(View.GONE, activity.findViewById(R.id.state_container).getVisibility());
        assertEquals(false, swipe.isRefreshing());

        // Timestamped now, in seconds, so it is the newest notice and must sort to the top.
        server.addNotice("Maintenance", "The wallet is offline tonight.", System.currentTimeMillis() / 1000);
        ListScreens.refresh(swipe);
        ListScreens.awaitCount(list, 4);
        // Row 0 holds the newest notice, so its title must be the one just added.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notify_title);
        assertEquals("Maintenance", first.getText().toString());

        // With the server down, the next refresh fails and shows the retry button.
        server.stop();
        ListScreens.refresh(swipe);
        final View retry = activity.findViewById(R.id.bt_try_agin);
        ListScreens.await("error state", new Callable<Boolean>() {
            public Boolean call() {
                return retry.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.state_container).getVisibility());
        // The error state shows the no-connection string from the app's resources.
        assertEquals(activity.getString(R.string.mfun_no_connect), ((TextView) activity.findViewById(R.id.state_content)).getText().toString());
    }
}
