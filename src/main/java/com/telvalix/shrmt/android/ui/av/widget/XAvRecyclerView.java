/*
 * RecyclerView that stops inline video when a row leaves the window. Each constructor registers a
 * child-detach listener. It looks for an AvListVideo with id avListVideo in the detached row and
 * calls stopPlaying, which releases playback and restores the cover. Rows without that view are
 * ignored.
 */
package com.telvalix.shrmt.android.ui.av.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.telvalix.shrmt.R;

public class XAvRecyclerView extends RecyclerView {
    public XAvRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public XAvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XAvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        this.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The search runs through the whole row, so the player may sit at any depth of the
                // item layout.
                AvListVideo avListVideo = view.findViewById(R.id.avListVideo);
                if (null != avListVideo) {
                    avListVideo.stopPlaying();
                }
            }
        });
    }
}
