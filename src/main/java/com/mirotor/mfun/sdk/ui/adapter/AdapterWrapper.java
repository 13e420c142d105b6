package com.mirotor.mfun.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotor.mfun.sdk.R;

/**
 * Wraps a list adapter and adds the load-more footer row after its items while that row is visible
 * (SwipeToLoadHelper switches it with load-more).
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_ITEM = Integer.MIN_VALUE;
    private RecyclerView.Adapter mAdapter;
    private boolean mShowLoadItem = true;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Shows or hides the footer. The list is always rebound, since callers change their data around
     * this call.
     */
    public void setLoadItemVisibility(boolean show) {
        mShowLoadItem = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (mShowLoadItem ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mAdapter.getItemCount()) {
            return TYPE_LOAD_ITEM;
        }
        return mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_adapter_item_load, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_LOAD_ITEM) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }
}
