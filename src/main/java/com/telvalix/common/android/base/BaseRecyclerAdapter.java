/*
 * Generic list adapter that keeps its items in mListData and leaves the layout and binding to
 * subclasses through getLayoutId and bindViewHolder. Each holder caches the child views it looks
 * up and reports taps on the whole row to one OnItemClickListener, passing the position and the
 * item. mOnClickListener does the same for child views that carry their position as an Integer
 * tag. The add and remove methods change mListData and send matching RecyclerView notifications,
 * while clearList and changes made through getListData send none. The helper setters make a view
 * visible before filling it, because rows are reused.
 */
package com.telvalix.common.android.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalix.common.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的Adapter基类
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerHolder> {

    protected Context context;
    /**
     * Never null; the constructors copy the elements of a given list into it, so later changes to
     * the caller's list are not seen.
     */
    protected List<T> mListData = new ArrayList<>();

    /**
     * Static, so all adapters share it; it holds the class name of the most recently constructed
     * adapter, and the holder logs clicks under it.
     */
    public static String TAG;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        TAG = getClass().getSimpleName();
    }

    public BaseRecyclerAdapter(Context context, @Nullable List<T> listData) {
        this.context = context;
        if (listData != null && listData.size() > 0) {
            this.mListData.addAll(listData);
        }
        TAG = getClass().getSimpleName();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<T>.BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (getLayoutId() != 0) {
            return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public abstract int getLayoutId();

    public abstract void bindViewHolder(BaseRecyclerAdapter<T>.BaseRecyclerHolder holder, int position);

    /**
     * 不添加到队尾，添加到指定的Position位置
     */
    public void addData(int position, @NonNull T data) {
        // position may range from 0 to size; any other value throws from List.add before any
        // notification is sent.
        this.mListData.add(position, data);
        notifyItemInserted(position);
        // If the list was empty before, for example addData(0, x) on zero items leaves size 1, a
        // full refresh follows the insert notice.
        compatibilityDataSizeChanged(1);

    }

    /**
     * 添加到队尾
     */
    public void addData(@NonNull T data) {
        this.mListData.add(data);
        // Notifies the new last index: 3 items grow to 4, so index 3 is inserted.
        notifyItemInserted(mListData.size() - 1);
    }

    /**
     * 追加队列数据并刷新
     */
    public void addListData(List<T> list) {
        if (list != null && list.size() > 0) {
            // A null or empty list adds nothing, but the full refresh is still sent.
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * remove the item associated with the specified position of adapter
     *
     * @param position
     */
    public void remove(int position) {
        mListData.remove(position);
        // Items after the removed one shift down and are rebound: with 5 items, remove(1) leaves 4
        // and the range starts at 1 with count 3, covering positions 1 to 3. An invalid position
        // throws from List.remove before any notification.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mListData.size() - position);
    }

    /**
     * 获取Item数据集
     *
     * @return
     */
    public List<T> getListData() {
        // Returns the live list; changes made through it send no notifications, so the caller must
        // notify.
        return mListData;
    }

    /**
     * 清空列表
     */
    public void clearList() {
        // Sends no notification; finishLoading in BaseRefreshActivity and BaseRefreshFragment
        // calls it, and the full refresh from the next addListData covers the change.
        this.mListData.clear();
    }

    /**
     * Only addData(int, T) calls it, with 1, so a full refresh happens exactly when the list has
     * just gone from empty to one item.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mListData == null ? 0 : mListData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    public class BaseRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Child views keyed by id, filled lazily by getView.
         */
        private SparseArrayCompat<View> mViews;

        public BaseRecyclerHolder(View itemView) {
            super(itemView);
            mViews = new SparseArrayCompat<>();
            // The whole row is clickable and reports through onClick below.
            itemView.setOnClickListener(this);
        }

        public <V extends View> V getView(@IdRes int viewId) {
            // The first lookup for an id calls findViewById and caches the result; an id that is
            // not found caches null, so later calls search again. The cast to V is unchecked, so a
            // wrong type fails at the caller.
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            // A tap while the list is changing has no position (-1) and is ignored.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                T item = null;
                // item stays null only when the list is empty; otherwise it is the element at the
                // current adapter position.
                if (mListData != null && mListData.size() > 0) {
                    item = mListData.get(getAdapterPosition());
                }
                onItemClickListener.onItemClick(v, getAdapterPosition(), item);
                Log.i(TAG, "getAdapterPosition=" + getAdapterPosition());
            }
        }
    }

    protected OnItemClickListener onItemClickListener;

    /**
     * For child views: a subclass sets the row position as an Integer tag, and a missing or
     * non-Integer tag counts as position 0.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            int index = 0;
            if (tag instanceof Integer) index = (int) tag;

            if (onItemClickListener != null) {
                // Any exception, such as a tag position out of range, is printed and the click is
                // dropped.
                try {
                    Object item = null;
                    if (mListData != null && mListData.size() > 0) {
                        item = mListData.get(index);
                    }
                    onItemClickListener.onItemClick(v, index, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * T is the item type; the adapter holds the listener as a raw type, so items arrive unchecked.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public String getValue(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public void setText(TextView textView, String text) {
        // Forces VISIBLE because a reused row may have been hidden while it was bound to an
        // earlier item.
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    public void setImageResource(ImageView imageView, int resId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(context.getResources().getDrawable(resId));
    }

    public void setImageResource(ImageView imageView, int resId, String url, int defaultResId) {
        imageView.setVisibility(View.VISIBLE);
        // Loads through GlideUtils with defaultResId as the fallback image.
        GlideUtils.loadImageWithDefaultDrawable(context, url, defaultResId, imageView);
    }

    public void setImageInRound(ImageView imageView, String url, int defaultResId) {
        imageView.setVisibility(View.VISIBLE);
        GlideUtils.loadImageInRoundCircle(context, url, imageView, defaultResId, 7);
    }

    public void setImageInRoundCircle(ImageView imageView, String url, int defaultResId) {
        imageView.setVisibility(View.VISIBLE);
        GlideUtils.loadImageInRoundCircle(context, url, imageView, defaultResId, 7);
    }
}
