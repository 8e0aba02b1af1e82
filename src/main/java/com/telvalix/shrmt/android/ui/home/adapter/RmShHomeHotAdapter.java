/*
 * Shows the home "hot" shortcut list from a JSON file bundled in the app's assets. The constructor
 * starts a load that reads the asset named by assets_home_shortcut_hot as UTF-8 and parses it with
 * Gson into WebShortcut objects; the consumer then replaces mListData and refreshes the list. Each
 * row shows the shortcut's title and subtitle, plus an icon id looked up by UIHelper from the
 * shortcut's resource image field.
 */
package com.telvalix.shrmt.android.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.UIHelper;
import com.telvalix.common.utils.rxjava.RxjavaUtis;
import com.telvalix.shrmt.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 热门适配器
 */
public class RmShHomeHotAdapter extends BaseRecyclerAdapter<WebShortcut> {
    /**
     * Handle for the one-time asset load; the consumer disposes it after the first list arrives,
     * so later emissions are not processed.
     */
    private Disposable mDisposable;

    public RmShHomeHotAdapter(Context context) {
        super(context);
        mDisposable = RxjavaUtis
                .newThread(emitter -> {
                    String value = FileUtils.readAssetsFile(context, context.getString(R.string.assets_home_shortcut_hot), "UTF-8");
                    List<WebShortcut> webShortcutList = new Gson().fromJson(value, new TypeToken<List<WebShortcut>>() {
                    }.getType());
                    emitter.onNext(webShortcutList);
                }, (Consumer<List<WebShortcut>>) shortcutList -> {
                    // The parsed list replaces mListData outright instead of being appended, so
                    // any data set before the load finished is discarded.
                    mListData = shortcutList;
                    notifyDataSetChanged();
                    mDisposable.dispose();
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.rmsh_item_home_re_men;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        WebShortcut webShortcut = mListData.get(position);

        TextView textView = (TextView) holder.getView(R.id.tv_title);
        textView.setText(webShortcut.getTitle());

        textView = (TextView) holder.getView(R.id.tv_content);
        textView.setText(webShortcut.getSubtitle());

        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        imageView.setImageResource(UIHelper.getDrawableId(context, webShortcut.getResourceImageId()));
    }
}
