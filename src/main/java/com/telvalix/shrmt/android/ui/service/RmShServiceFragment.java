/*
 * Builds the service screen: a collapsing app bar, a four-column grid of hot shortcuts, a tabbed
 * pager of shortcut lists and a weather strip. initView wires the bound views and has
 * ServiceTabLayout build its tabs and pages for the pager. The grid reuses the tab layout's click
 * listener, so a tapped shortcut opens the same way wherever it sits. initPresenter creates the
 * presenter and starts a weather request with values from Config. The presenter later calls
 * onWeatherArrived, which fills the three weather text views.
 */
package com.telvalix.shrmt.android.ui.service;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.config.Config;
import com.telvalix.common.entity.Weather;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.UIHelper;
import com.telvalix.common.utils.rxjava.RxjavaUtis;
import com.telvalix.common.widget.XAppBarLayout;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.service.widget.ServiceTabLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RmShServiceFragment extends BaseFragment implements IRmShServiceView {


    @BindView(R.id.appBarLayout)
    XAppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.iv_parallax)
    ImageView mIvParallax;
    @BindView(R.id.rl_fw_1)
    RecyclerView mRlFw1;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    ServiceTabLayout mTabLayout;
    @BindView(R.id.tv_weather_temperature)
    TextView mWeatherTemperature;
    @BindView(R.id.tv_weather_type)
    TextView mWeatherType;
    @BindView(R.id.tv_weather_wind)
    TextView mWeatherWind;

    protected RmShServicePresenter mPresenter;

    public static RmShServiceFragment newInstance() {
        return new RmShServiceFragment();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mAppBarLayout.setOnScrollChangeListener(mToolbar, mCollapsingToolbarLayout);
        HotAdapter hotAdapter = new HotAdapter(getActivity());
        // Reuses the tab layout's listener, so tapping a grid cell opens its url in the web view
        // just as a tap in a tab page does; mTabLayout must already be bound when this runs.
        hotAdapter.setOnItemClickListener(mTabLayout.mOnItemClickListener);
        // Four cells per row; the rows appear only after the adapter's background load has
        // replaced its list.
        mRlFw1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRlFw1.setAdapter(hotAdapter);
        // Reads the channel file, adds one tab and one list page per channel, and links the tabs
        // to this pager.
        mTabLayout.addTabView(mViewPager);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShServicePresenter(this);
        // The reply comes back later through onWeatherArrived, and only when the response reports
        // success.
        mPresenter.requestWeather(Config.getWeatherKey(), Config.getWeatherCity());
    }

    @Override
    public void onWeatherArrived(Weather weather) {
        mWeatherTemperature.setText(weather.getTemperature());
        mWeatherType.setText(weather.getWeather());
        // With direction "东南" and power "3", this shows "东南风 3级"; the fixed characters wrap the
        // two values with wind and level suffixes.
        mWeatherWind.setText(String.format("%s风 %s级", weather.getWindDirection(), weather.getWindPower()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_fragment_service;
    }

    /**
     * Grid adapter for the hot shortcuts; the assets file is named by a string resource, parsed as
     * a JSON list of WebShortcut on a new thread, and then swapped in as the data.
     */
    public static class HotAdapter extends BaseRecyclerAdapter<WebShortcut> {
        /**
         * Handle to the one-off load, disposed in the result callback once the list has been
         * applied.
         */
        private Disposable mDisposable;

        public HotAdapter(Context context) {
            super(context);
            // Loads the hot shortcuts from assets off the main thread
            mDisposable = RxjavaUtis.newThread(emitter -> {
                String content = FileUtils.readAssetsFile(context,context.getResources().getString(R.string.assets_service_shortcut_hot),"UTF-8");
                List<WebShortcut> list = new Gson().fromJson(content, new TypeToken<List<WebShortcut>>() {}.getType());
                emitter.onNext(list);
            }, listData -> {
                // Replaces the whole list and redraws every cell in one step.
                mListData = listData;
                HotAdapter.this.notifyDataSetChanged();
                // The load emits a single list, so the subscription is ended right after it is
                // handled.
                mDisposable.dispose();
            });
        }

        @Override
        public void bindViewHolder(BaseRecyclerHolder holder, int position) {
            // The title passes through getValue, and the icon's drawable id is resolved from the
            // shortcut's image id by UIHelper.getDrawableId.
            WebShortcut shortcut = mListData.get(position);
            ((TextView) holder.getView(R.id.tv_title)).setText(getValue(shortcut.getTitle()));
            ((ImageView) (holder.getView(R.id.iv_icon))).setImageResource(UIHelper.getDrawableId(context, shortcut.getResourceImageId()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_item_service_1;
        }
    }
}
