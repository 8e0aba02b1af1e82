/*
 * Fills its list once, in the constructor, by parsing an asset JSON file named by a string
 * resource into WebShortcut items. Each yp_item_affair_2 row uses the item's resource image id as
 * the background of its container. The title and subtitle are shown through getValue.
 */
package com.telvalix.shrmt.android.ui.affair.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.UIHelper;
import com.telvalix.shrmt.R;

import java.util.List;

public class YpAffairShortcutAdapter extends BaseRecyclerAdapter<WebShortcut> {

    public YpAffairShortcutAdapter(Context context) {
        super(context);

        String fileName = context.getString(R.string.assets_affair_shortcut);
        try {
            String json = FileUtils.readAssetsFile(context, fileName, "UTF-8");

            Gson gson = new Gson();
            // The TypeToken carries the List<WebShortcut> element type to Gson, so each array
            // entry is built as a WebShortcut.
            mListData = gson.fromJson(json, new TypeToken<List<WebShortcut>>() {
            }.getType());
        } catch (Exception e) {
            // A missing or unparsable file is only logged and not rethrown. mListData keeps
            // whatever the base constructor gave it, and the adapter simply shows that.
            Log.w(TAG, "check your json file: " + fileName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_item_affair_2;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        WebShortcut item = mListData.get(position);

        RelativeLayout rlItem = holder.getView(R.id.rl_item_bg_1);
        TextView tvTitle = holder.getView(R.id.tv_value1);
        TextView tvContent = holder.getView(R.id.tv_value2);

        // The drawable is resolved at bind time from the id in the JSON entry and set as the whole
        // row's background, not as an icon.
        rlItem.setBackgroundResource(UIHelper.getDrawableId(context, item.getResourceImageId()));
        tvTitle.setText(getValue(item.getTitle()));
        tvContent.setText(getValue(item.getSubtitle()));
    }
}
