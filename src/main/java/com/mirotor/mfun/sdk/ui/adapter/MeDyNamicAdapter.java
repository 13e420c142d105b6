/*
 * Binds the me tab's server-sent settings to rows, one row per MeSetting, with a title, an icon
 * loaded by Glide and a red dot. The red dot shows only when a row's link points at the
 * Notification host and setShowRedDot(true) has been called. The Context passed in is used both to
 * inflate rows and for Glide. A tap passes the row's current adapter position to the registered
 * OnClickerListener, which looks up the entry itself.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.bumptech.glide.Glide;
import com.mirotor.mfun.sdk.R;

import java.util.List;

/**
 * The me tab's entries from the server (icon and title). The "Notification" entry carries the red dot
 * of unread notices. A tap reports the row's position.
 */
public class MeDyNamicAdapter extends RecyclerView.Adapter<MeDyNamicAdapter.ItemViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so the owner's changes appear after a notify.
     * A null list shows no rows.
     */
    private List<MeSettingOuterClass.MeSetting> mData;
    private Context mContext;
    private OnClickerListener mOnClickerListener;
    /**
     * Starts false, so no dot shows until the owner turns it on.
     */
    private boolean mShowRedDot;

    public MeDyNamicAdapter(List<MeSettingOuterClass.MeSetting> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setOnClickListener(OnClickerListener listener) {
        mOnClickerListener = listener;
    }

    /**
     * Rebinds the rows, so it also shows a list that was just replaced.
     */
    public void setShowRedDot(boolean show) {
        mShowRedDot = show;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mfun_adapter_item_me, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        MeSettingOuterClass.MeSetting setting = mData.get(position);
        holder.mTitle.setText(setting.getTitle());
        // Rows are recycled, so each branch sets the visibility again. Otherwise a row that once
        // had no icon would stay hidden after rebinding to an entry that has one.
        if (TextUtils.isEmpty(setting.getIcon())) {
            holder.mIcon.setVisibility(View.GONE);
        } else {
            holder.mIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(setting.getIcon()).into(holder.mIcon);
        }
        boolean notification = setting.getType() == 1
                && "Notification".equalsIgnoreCase(Uri.parse(setting.getLink()).getHost());
        holder.mRedDot.setVisibility(notification && mShowRedDot ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after inserts or removals. NO_POSITION, which is reported for a row
                // being removed, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnClickerListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnClickerListener.onclick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        View mRedDot;

        ItemViewHolder(View view) {
            super(view);
            mIcon = (ImageView) view.findViewById(R.id.icon);
            mTitle = (TextView) view.findViewById(R.id.notify_title);
            mRedDot = view.findViewById(R.id.notify_red_dot);
        }
    }

    public interface OnClickerListener {
        void onclick(int position);
    }
}
