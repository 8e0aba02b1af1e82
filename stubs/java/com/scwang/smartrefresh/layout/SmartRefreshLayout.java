package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the served v2 kernel
 * (com.scwang.smart.refresh.layout.SmartRefreshLayout) does the pulling, refreshing and loading;
 * this class hands the v2 callbacks on to the v1 listeners, passing itself as the layout. v1 came
 * with a header and footer; the kernel refreshes only with them, so here each is one line of text
 * that follows the state.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Header and footer go in after the kernel has taken the XML child as its content, as the
     * real v1 library arranges them; added earlier they would be taken for the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        TextView header = stateText(context);
        setRefreshHeader(new RefreshHeaderWrapper(header) {
            @Override
            public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                header.setText(text(newState));
            }
        });
        TextView footer = stateText(context);
        setRefreshFooter(new RefreshFooterWrapper(footer) {
            @Override
            public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                footer.setText(text(newState));
            }
        });
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(layout -> listener.onLoadMore(this));
        return this;
    }

    private static TextView stateText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF666666);
        text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, SmartUtil.dp2px(60)));
        return text;
    }

    private static String text(RefreshState state) {
        switch (state) {
            case PullDownToRefresh:
                return "下拉刷新";
            case ReleaseToRefresh:
                return "释放立即刷新";
            case RefreshReleased:
            case Refreshing:
                return "正在刷新...";
            case RefreshFinish:
                return "刷新完成";
            case PullUpToLoad:
                return "上拉加载更多";
            case ReleaseToLoad:
                return "释放立即加载";
            case LoadReleased:
            case Loading:
                return "正在加载...";
            case LoadFinish:
                return "加载完成";
            default:
                return "";
        }
    }
}
