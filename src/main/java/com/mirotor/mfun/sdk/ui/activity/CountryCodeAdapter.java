/*
 * Lists countries with their dialing codes in a RecyclerView, marking the row whose code equals
 * mLastCode and coloring the part of each name that matches the search key. The owner supplies the
 * rows and the key together through setNewDate, and the selected code through setLastCode; each
 * call redraws the whole list. A row click hands the Country stored in the row's tag to the
 * listener until destroy clears it.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.mfun.sdk.PhoneNumberManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TextColorSpan;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setNewDate supplies a list; getItemCount reads its size.
     */
    List<PhoneNumberManager.Country> mData;
    /**
     * Compared with each row's code using equals, so a null value marks no row.
     */
    public String mLastCode;
    public String mSearchKey = "";


    public CountryCodeAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * Drops the listener and context; after this, row clicks are ignored and genSpannableLow has
     * no context to resolve colors.
     */
    public void destroy() {
        mOnItemClickListener = null;
        mContext = null;
    }

    public void setLastCode(String lastCode){
        mLastCode = lastCode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_adapter_item_country, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.mCountryName.setText(genSpannableLow(mData.get(position).getCountryName(), mSearchKey, R.color.mfun_colorPrimary));
            PhoneNumberManager.Country country = mData.get(position);
            itemHolder.mCountryCode.setText(mData.get(position).getCountryCode());
            // Both branches set the visibility because holders are reused and may still carry the
            // mark from an earlier row.
            if (mData.get(position).getCountryCode().equals(mLastCode)) {
                itemHolder.mCountryState.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mCountryState.setVisibility(View.INVISIBLE);
            }
            // The row's Country goes in the tag so that the click listener reads the item
            // currently bound to a reused view.
            itemHolder.itemView.setTag(country);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((PhoneNumberManager.Country) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Replaces the list and the key together so that the rows and the highlight stay in step; the
     * list is kept as passed, not copied.
     */
    public void setNewDate(List<PhoneNumberManager.Country> list, String searchKey) {
        mSearchKey = searchKey;
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mCountryName;
        TextView mCountryCode;
        ImageView mCountryState;

        public ItemViewHolder(View view) {
            super(view);
            mCountryName = (TextView) view.findViewById(R.id.country_name);
            mCountryCode = (TextView) view.findViewById(R.id.country_code);
            mCountryState = (ImageView) view.findViewById(R.id.country_code_state);
            mCountryState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 字符颜色
     *
     * @param all 全部
     * @param key 需要被修改的
     */
    public SpannableString genSpannableLow(String all, String key, int colorRes) {
        // Matching is done on lowercased copies, with the span placed on the original text. For
        // example, all "Canada" and key "an" give "canada", whose first match is at 1, so
        // characters 1 to 3, "an", are colored; only the first match gets the color.
        TextColorSpan style = new TextColorSpan(ContextCompat.getColor(mContext, colorRes));
        // match case-insensitively but keep the original text
        String lowerAll = all.toLowerCase();
        String lowerKey = key.toLowerCase();
        SpannableString spannable = SpannableString.valueOf(all);
        spannable.setSpan(style, lowerAll.indexOf(lowerKey), lowerAll.indexOf(lowerKey) + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public interface OnItemClickListener {
        void onItemClick(PhoneNumberManager.Country country);
    }

}
