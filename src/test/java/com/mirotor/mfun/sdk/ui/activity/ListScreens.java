package com.mirotor.mfun.sdk.ui.activity;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirotor.mfun.sdk.request.PlatformEnv;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the list screens: waits for rows, finds a row by its text, pulls to refresh.
 */
public class ListScreens {

    /** Waits until the list holds count rows (a load-more footer included) and has laid them out. */
    public static void awaitCount(final RecyclerView list, final int count) throws Exception {
        await(count + " rows", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == count && !list.isComputingLayout() && list.getChildCount() > 0 == count > 0;
            }
        });
    }

    /** PlatformEnv.await that also lets the main looper's clock run, so that layout passes happen. */
    public static void await(String what, final Callable<Boolean> done) throws Exception {
        PlatformEnv.await(what, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return done.call();
            }
        });
    }

    /** The row whose view textId reads text, scrolled into view. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView view = row.findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Pull to refresh as SwipeRefreshLayout reports it. */
    public static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
