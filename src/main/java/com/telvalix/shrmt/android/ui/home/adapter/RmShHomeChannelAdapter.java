package com.telvalix.shrmt.android.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.Channel;
import com.telvalix.shrmt.R;

/**
 * 频道管理适配器. Item clicks reach the listener with the channel's position, which is also its
 * page index in the home pager.
 */
public class RmShHomeChannelAdapter extends BaseRecyclerAdapter<Channel> {

    public RmShHomeChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_item_home_channel;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(getValue(mListData.get(position).getName()));
    }
}
