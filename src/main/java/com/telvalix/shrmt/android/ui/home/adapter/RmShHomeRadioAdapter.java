/*
 * Lists audio broadcasts with a play/pause button on each row, highlighting the single row given
 * by playingPosition while isPlaying is true. The host updates that state through
 * notifyDataSetChanged(position, isPlaying), and button clicks are forwarded with the row's
 * position and item to onItemClickListener.
 */
package com.telvalix.shrmt.android.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.Content;
import com.telvalix.shrmt.R;

public class RmShHomeRadioAdapter extends BaseRecyclerAdapter<Content> {
    private int playingPosition = 0;
    private boolean isPlaying = false;

    public RmShHomeRadioAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_item_home_radio_broadcast;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        Content audio = mListData.get(position);

        TextView textView = (TextView) holder.getView(R.id.tv_title);
        textView.setText(getValue(audio.getTitle()));

        ImageView imageView = (ImageView) holder.getView(R.id.btn_click_play_state);
        // Only the matching row shows the pause icon and highlight color: after
        // notifyDataSetChanged(2, true) row 2 does, and after notifyDataSetChanged(2, false) every
        // row shows the start icon.
        if (isPlaying && position == playingPosition) {
            imageView.setImageResource(R.drawable.yp_icon_gb_pause_2);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_bg_006FD6));
        } else {
            imageView.setImageResource(R.drawable.yp_icon_gb_start_2);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_36373D));
        }

        // The position is stored as the tag because the single shared listener reads the row index
        // back from it.
        imageView.setTag(position);
        imageView.setOnClickListener(mOnClickListener);
    }

    public void notifyDataSetChanged(int position, boolean isPlaying) {
        this.playingPosition = position;
        this.isPlaying = isPlaying;

        notifyDataSetChanged();
    }

    private View.OnClickListener mOnClickListener = view -> {
        int position = (int) view.getTag();
        Content data = mListData.get(position);
        onItemClickListener.onItemClick(view, position, data);
    };
}
