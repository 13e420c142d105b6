/*
 * Shows each notice as a row with its title, its ts value formatted by DateUtils.getNowDate, and
 * its content. The rows follow the list's current contents whenever the owner notifies.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DateUtils;

import java.util.List;

/**
 * Rows of the notice list: title, date and text. The list is held by reference.
 */
public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ItemViewHolder> {
    private List<NoticeOuterClass.Notice> mData;

    public NotifyAdapter(List<NoticeOuterClass.Notice> data) {
        mData = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_adapter_item_notify, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        NoticeOuterClass.Notice notice = mData.get(position);
        holder.mTitle.setText(notice.getTitle());
        holder.mTime.setText(DateUtils.getNowDate(notice.getTs()));
        holder.mContent.setText(notice.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding only sets their text.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mTime;
        TextView mContent;

        ItemViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.notify_title);
            mTime = (TextView) view.findViewById(R.id.notify_time);
            mContent = (TextView) view.findViewById(R.id.notify_content);
        }
    }
}
