package com.telvalix.common.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and binds the view of one banner page.
 */
public interface XViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
