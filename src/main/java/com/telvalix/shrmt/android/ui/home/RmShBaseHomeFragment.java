/*
 * Base for home fragments: initData stores the page's BundleData (a channel and its position) in
 * mBundleData, initPresenter binds a RmShHomePresenter to the fragment as its IRmShHomeView, and
 * initView is left empty for subclasses to fill.
 */
package com.telvalix.shrmt.android.ui.home;

import android.os.Bundle;
import android.view.View;

import com.telvalix.common.android.base.BaseBundleData;
import com.telvalix.common.android.base.BaseRefreshFragment;
import com.telvalix.common.entity.Channel;

/**
 * 描述：首页Fragment的基类
 */
public abstract class RmShBaseHomeFragment extends BaseRefreshFragment implements IRmShHomeView {

    /**
     * Read from the arguments before initPresenter. Null for pages made without BundleData.
     */
    protected BundleData mBundleData;

    protected RmShHomePresenter mPresenter;

    @Override
    public void initData() {
        // The base class's setup runs first.
        super.initData();
        mBundleData = getBundleData();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShHomePresenter(this);
    }

    public static class BundleData extends BaseBundleData {

        private Channel channel;

        private int position;

        /**
         * Package-private, so only classes in this package can make a page's BundleData, holding
         * the channel and its position.
         */
        BundleData(Channel channel, int position) {
            this.channel = channel;
            this.position = position;
        }

        public Channel getChannel() {
            return channel;
        }

        public int getPosition() {
            return position;
        }
    }
}
