/*
 * Lists browsing history in a pull-to-refresh list and opens a tapped entry as a web page or a
 * video. mPresenter.requestHistoryList fills the list, and onHistoryArrived ends the loading
 * indicators and appends each reply to the adapter. A refresh clears the adapter first. The clear
 * button wipes HistoryUtils storage, empties the list, hides itself and triggers a refresh; it
 * comes back only when a reply leaves the adapter non-empty. The paging state and the presenter
 * come from RmShBaseMineActivity.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.History;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.DateUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.EmptyRecyclerView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.RmShAvVideoDetailsActivity;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * @description: 我的浏览记录
 */
public class RmShMineHistoryActivity extends RmShBaseMineActivity {
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	/**
	 * Serves as the clear-all button. It is hidden after clearing and shown again once rows
	 * arrive.
	 */
	@BindView(R.id.tv_click_right)
	TextView tvClickRight;
	@BindView(R.id.rl_tips)
	RelativeLayout mRlTips;
	@BindView(R.id.recyclerView)
	EmptyRecyclerView mRecyclerView;
	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;

	private RecyclerViewAdapter mAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.rmsh_activity_mine_browse_records;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		mTvTitle.setText("我的浏览记录");
		tvClickRight.setText("清空");
		tvClickRight.setTextColor(ContextCompat.getColor(this, R.color.color_text_333333));
		mAdapter = new RecyclerViewAdapter(this);
		mAdapter.setOnItemClickListener(mOnItemClickListener);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setEmptyView(mRlTips);
		mRecyclerView.setAdapter(mAdapter);

		setOnRefreshListener(mSmartRefreshLayout);
	}

	@Override
	protected void initPresenter() {
		super.initPresenter();
		// The first page is requested as soon as the presenter exists. startPage is held by the
		// base activity.
		mPresenter.requestHistoryList(startPage);
	}

	@Override
	protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
		// A refresh drops the current rows first, so the reply replaces them. A load-more keeps
		// them, and the reply is appended.
		if (isRefresh) {
			mAdapter.clearList();
		}
		mPresenter.requestHistoryList(startPage);
	}

	@OnClick(R.id.tv_click_right)
	void onClearClick(View view) {
		// Storage is wiped before the list is emptied, and autoRefresh then reloads. A reply with
		// no rows leaves the button hidden and the empty tips showing.
		HistoryUtils.clearAll();
		mAdapter.clearList();
		tvClickRight.setVisibility(View.GONE);
		mSmartRefreshLayout.autoRefresh();
	}

	@Override
	protected void onItemClick(View view, int position, Object data) {
		History history = (History) data;

		// A content entry with a non-blank URL and no content object opens that URL directly. One
		// with a content object opens only if that object's URL is non-blank, and it goes through
		// WebBundleData with "2". An entry matching neither case does nothing.
		if (history.isContent()) {
			if (StringUtils.isNotBlank(history.getUrl()) && history.getContent() == null) {
				WebViewActivityUtils.startWebViewActivity(this, history.getUrl());
			} else if (history.getContent() != null && StringUtils.isNotBlank(history.getContent().getUrl())) {
				WebViewActivityUtils.startWebViewActivity(this, WebBundleData.create(history.getContent(), "2"));
			}
		} else if (history.isVideo()) {
			// Video entries pass their content object to the video detail screen.
			RmShAvVideoDetailsActivity.startRmShAvVideoDetailsActivity(thisActivity, history.getContent());
		} else {
			System.out.println("TODO RmShMineHistoryActivity.onItemClick");
		}
	}

	@Override
	public void onHistoryArrived(List<History> listHistory) {
		finishLoading(mSmartRefreshLayout, mAdapter);
		mAdapter.addListData(listHistory);
		// The button is only made visible here and never hidden, so an empty page arriving after
		// earlier data leaves it shown.
		if (CollectionUtils.isNotEmpty(mAdapter.getListData())) {
			tvClickRight.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Binds each History to a row in the comment item layout, showing the title and the display
	 * date.
	 */
	private class RecyclerViewAdapter extends BaseRecyclerAdapter<History> {
		private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

		private RecyclerViewAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.rmsh_item_mine_comment;
		}

		@Override
		public void bindViewHolder(BaseRecyclerHolder holder, int position) {
			History data = mListData.get(position);
			TextView title = (TextView) holder.getView(R.id.tv_content);
			title.setText(data.getTitle());
			// The date view is emptied when no release date exists, as rows are reused.
			TextView date = (TextView) holder.getView(R.id.tv_date);
			date.setText(data.getReleaseDate() != null ? DateUtils.getDisplayDate(data.getReleaseDate()) : "");
		}
	}
}
