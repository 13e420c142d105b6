/*
 * Turns each Bean into a wallet history row. The colour of the amount depends only on its text: a
 * leading minus is red, anything else is green. Beans are filled through their setters by the
 * screens that build the list. The adapter reads their private fields directly, which Java allows
 * because Bean is nested in it.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DateUtils;

import java.util.List;

/**
 * Rows of the transaction history: title, date, signed amount (green in, red out) and status. The list
 * is held by reference; its owner changes it and notifies.
 */
public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ItemViewHolder> {
    private List<Bean> mData;

    public WalletAdapter(List<Bean> data) {
        mData = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_adapter_item_wallet, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Bean bean = mData.get(position);
        holder.mType.setText(bean.type);
        // The server sends the time in seconds.
        holder.mTime.setText(DateUtils.getNowDate(bean.timestamp));
        holder.mCoin.setText(bean.coinStr);
        // The sign decides the colour: "-3.5" is red, while "3.5" or "+3.5" is green. A null
        // amount counts as incoming, and the null check keeps startsWith from throwing.
        boolean out = bean.coinStr != null && bean.coinStr.startsWith("-");
        // The colour is set on every bind because rows are recycled. Otherwise a green row could
        // keep the red of its earlier item.
        holder.mCoin.setTextColor(holder.itemView.getResources().getColor(out ? R.color.mfun_red : R.color.mfun_TEXT_GREEN));
        holder.mResult.setText(bean.result);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads from it.
        return mData == null ? 0 : mData.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mType;
        TextView mTime;
        TextView mCoin;
        TextView mResult;

        ItemViewHolder(View view) {
            super(view);
            mType = (TextView) view.findViewById(R.id.wallet_type);
            mTime = (TextView) view.findViewById(R.id.wallet_time);
            mCoin = (TextView) view.findViewById(R.id.wallet_coin);
            mResult = (TextView) view.findViewById(R.id.wallet_result);
        }
    }

    /**
     * One history event as the screens fill it in.
     */
    public static class Bean {
        /**
         * Left null or 0 until the matching setter runs. A null type or result shows as empty
         * text.
         */
        private String type;
        private long timestamp;
        private String coinStr;
        private String result;

        public void setType(String type) {
            this.type = type;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setCoinStr(String coinStr) {
            this.coinStr = coinStr;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
