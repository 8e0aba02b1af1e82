/*
 * Binds Content items into yp_item_affair_3 rows. Each row shows the title and the release date,
 * formatted as year.month.day in the device's default locale.
 */
package com.telvalix.shrmt.android.ui.affair.adapter;

import android.content.Context;
import android.widget.TextView;

import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.Content;
import com.telvalix.shrmt.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class YpAffairContentAdapter extends BaseRecyclerAdapter<Content> {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    public YpAffairContentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_item_affair_3;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        Content item = mListData.get(position);

        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        TextView tvDate = holder.getView(R.id.tv_date);
        if (item.getReleaseDate() != null) {
            tvDate.setText(sdf.format(item.getReleaseDate()));
        } else {
            // Holders are reused by the RecyclerView, so a missing date must clear the text.
            // Otherwise a recycled row would keep the previous item's date.
            tvDate.setText("");
        }
    }
}
