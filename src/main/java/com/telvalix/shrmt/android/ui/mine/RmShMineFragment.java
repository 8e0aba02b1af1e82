/*
 * Shows the signed-in user's avatar, nickname and four counters on a profile tab, and sends taps
 * to detail screens. Requests go out through RmShMinePresenter, and the results come back through
 * onUserInfoRefreshed and onDashboardArrived. The nickname and avatar are read from CacheUtils,
 * not from the presenter callback. Login state from CacheUtils.isLogin gates the requests made on
 * resume and on becoming visible, and it sends signed-out users to RmShLoginActivity from most tap
 * targets. Two LiveEventBus keys keep the tab current after a profile update or a login made on
 * another screen.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.GlideUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;

public class RmShMineFragment extends BaseFragment implements IRmShMineView {

	@BindView(R.id.iv_user_icon)
	protected ImageView mIvUserIcon;
	@BindView(R.id.tv_user_name)
	protected TextView mTvUserName; // 用户名称
	@BindView(R.id.tv_msg)
	protected TextView mTvMessageCount; // 消息
	@BindView(R.id.tv_sc)
	protected TextView mTvCollectCount; // 收藏
	@BindView(R.id.tv_pl)
	protected TextView mTvCommendCount; // 评论
	@BindView(R.id.tv_jl)
	protected TextView mTvHistoryCount; // 浏览记录

	/**
	 * Created in initPresenter. Every request path below dereferences it without a null check.
	 */
	protected RmShMinePresenter mPresenter;

	public static RmShMineFragment newInstance() {
		return new RmShMineFragment();
	}

	@Override
	public int getLayoutId() {
		return R.layout.rmsh_fragment_main_mine;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// All three conditions must hold: the system's visibility hint, the base class's
		// isVisibleToUsers flag, and a cached login. Only the dashboard counters are refreshed
		// here, not the user profile.
		if (isVisibleToUser && isVisibleToUsers && CacheUtils.isLogin()) {
			mPresenter.requestDashboard();
		}
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		// The counters start blank rather than at 0 until onDashboardArrived fills them.
		// updateUserInfo later overwrites the history count from HistoryUtils.
		mTvMessageCount.setText("");
		mTvCollectCount.setText("");
		mTvCommendCount.setText("");
		mTvHistoryCount.setText("");
	}

	@Override
	protected void initPresenter() {
		mPresenter = new RmShMinePresenter(this);
	}

	@Override
	public void initLiveEventBus() {
		// 更新成功
		LiveEventBusUtils.registerLiveEventBus("UPDATE_USER_SUCCESS", new Observer<LiveEventBusData>() {
			@Override
			public void onChanged(@Nullable LiveEventBusData liveEventBusData) {
				// Only re-renders from the cache; no request is sent.
				updateUserInfo();
			}
		});

		// 登陆成功
		LiveEventBusUtils.registerLiveEventBus("LOGIN_SUCCESS", new Observer<LiveEventBusData>() {
			@Override
			public void onChanged(@Nullable LiveEventBusData liveEventBusData) {
				// Fetches the profile after login, and the tab updates when onUserInfoRefreshed
				// fires. The dashboard counters are not requested here, so they wait for the next
				// resume or visibility change.
				mPresenter.requestUserInfo();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (CacheUtils.isLogin()) {
			mPresenter.requestUserInfo();
			mPresenter.requestDashboard();
		}
		// Runs at once from the cache whether or not the user is signed in, so a signed-out user
		// sees the placeholder state without waiting on a request.
		updateUserInfo();
	}

	/** 更新用户基本信息 */
	private void updateUserInfo() {
		// When signed out, the avatar falls back to the default drawable, the name shows a
		// not-logged-in label, and the three server counters are blanked so a previous user's
		// numbers don't linger.
		if (CacheUtils.isLogin()) {
			User user = CacheUtils.getUser();
			GlideUtils.loadImageInCircle(getContext(), user.getAvatarUrl(), R.drawable.rmsh_icon_mine_user, mIvUserIcon);
			mTvUserName.setText(user.getNickname());
		} else {
			mIvUserIcon.setImageResource(R.drawable.rmsh_icon_mine_user);
			mTvUserName.setText("未登录");
			mTvMessageCount.setText("");
			mTvCollectCount.setText("");
			mTvCommendCount.setText("");
		}
		// The history count comes from HistoryUtils, so it is shown even when signed out, e.g. "0"
		// after the history is cleared.
		mTvHistoryCount.setText(String.valueOf(HistoryUtils.totalCount()));
	}

	@OnClick(R.id.iv_user_icon)
	public void onUserIconClick(View view) {
		// Signed-in users open their profile details, and others get the login screen. The
		// message, comment, favorites and feedback handlers follow the same pattern.
		if (CacheUtils.isLogin()) {
			ActivityUtils.startActivity(getActivity(), RmShMineUserInfoActivity.class);
		} else {
			ActivityUtils.startActivity(getActivity(), RmShLoginActivity.class);
		}
	}

	@OnClick(R.id.iv_click_setup)
	public void onSettingClick(View view) {
		// Settings open without a login check.
		ActivityUtils.startActivity(getActivity(), RmShMineSettingActivity.class);
	}

	@OnClick(R.id.llyt_click_msg)
	public void onMessageClick(View view) {
		if (CacheUtils.isLogin()) {
			ActivityUtils.startActivity(getActivity(), RmShMineMessageActivity.class);
		} else {
			ActivityUtils.startActivity(getActivity(), RmShLoginActivity.class);
		}
	}

	@OnClick(R.id.llyt_click_pl)
	public void onCommentClick(View view) {
		if (CacheUtils.isLogin()) {
			ActivityUtils.startActivity(getActivity(), RmShMineCommentActivity.class);
		} else {
			ActivityUtils.startActivity(getActivity(), RmShLoginActivity.class);
		}
	}

	@OnClick(R.id.llyt_click_sc)
	public void onFavoritesClick(View view) {
		if (CacheUtils.isLogin()) {
			ActivityUtils.startActivity(getActivity(), RmShMineFavoritesActivity.class);
		} else {
			ActivityUtils.startActivity(getActivity(), RmShLoginActivity.class);
		}
	}

	@OnClick(R.id.llyt_click_jl)
	public void onHistoryClick(View view) {
		// History opens without a login check, matching its count being shown while signed out.
		ActivityUtils.startActivity(getActivity(), RmShMineHistoryActivity.class);
	}


	@OnClick(R.id.llyt_click_fk)
	public void onFeedbackClick(View view) {
		if (CacheUtils.isLogin()) {
			ActivityUtils.startActivity(getActivity(), RmShMineFeedbackActivity.class);
		} else {
			ActivityUtils.startActivity(getActivity(), RmShLoginActivity.class);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onUserInfoRefreshed() {
		updateUserInfo();
	}

	@Override
	public void onDashboardArrived(int messageCount, int collectCount, int commendCount) {
		// Each count is shown as a plain decimal, e.g. 3 becomes "3", and this replaces the blank
		// initial state.
		mTvMessageCount.setText(String.valueOf(messageCount));
		mTvCollectCount.setText(String.valueOf(collectCount));
		mTvCommendCount.setText(String.valueOf(commendCount));
	}
}
