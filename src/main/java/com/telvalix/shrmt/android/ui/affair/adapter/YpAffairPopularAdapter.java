/*
 * Builds its whole list once, in the constructor, from an asset JSON file whose name comes from a
 * string resource. Each row in yp_item_affair_1 shows the item's title, passed through getValue,
 * and an icon. The icon's drawable is resolved from the item's resource image id through
 * UIHelper.getDrawableId.
 */
package com.telvalix.shrmt.android.ui.affair.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.UIHelper;
import com.telvalix.shrmt.R;

import java.util.List;

public class YpAffairPopularAdapter extends BaseRecyclerAdapter<WebShortcut> {

    public YpAffairPopularAdapter(Context context) {
        super(context);

        String fileName = context.getString(R.string.assets_affair_popular);
        try {
            String json = FileUtils.readAssetsFile(context, fileName, "UTF-8");

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<WebShortcut> type, so Gson
            // builds WebShortcut elements rather than generic maps.
            mListData = gson.fromJson(json, new TypeToken<List<WebShortcut>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure, such as a missing asset or malformed JSON, is only logged. mListData is
            // then left as the base constructor set it.
            Log.w(TAG, "check your json file: " + fileName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_item_affair_1;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        WebShortcut item = mListData.get(position);

        TextView tvTitle = holder.getView(R.id.tv_value1);
        ImageView ivIcon = holder.getView(R.id.iv_icon);

        tvTitle.setText(getValue(item.getTitle()));
        ivIcon.setImageResource(UIHelper.getDrawableId(context, item.getResourceImageId()));
    }
}
