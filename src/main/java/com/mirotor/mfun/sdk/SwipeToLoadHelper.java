package com.mirotor.mfun.sdk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;

/**
 * Load-more for a RecyclerView whose adapter is an AdapterWrapper: while enabled, the wrapper shows its
 * footer row, and once that row scrolls into view the listener is asked for the next page. No further
 * page is asked for until setLoadMoreFinish.
 */
public class SwipeToLoadHelper extends RecyclerView.OnScrollListener {
    private AdapterWrapper mAdapterWrapper;
    private LoadMoreListener mLoadMoreListener;
    private boolean mEnabled = true;
    private boolean mLoading;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        mAdapterWrapper = adapterWrapper;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!mEnabled || mLoading || mLoadMoreListener == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == mAdapterWrapper.getItemCount() - 1) {
            mLoading = true;
            mLoadMoreListener.onLoad();
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setSwipeToLoadEnabled(boolean enabled) {
        mEnabled = enabled;
        mAdapterWrapper.setLoadItemVisibility(enabled);
    }

    public void setLoadMoreFinish() {
        mLoading = false;
    }

    public interface LoadMoreListener {
        void onLoad();
    }
}
