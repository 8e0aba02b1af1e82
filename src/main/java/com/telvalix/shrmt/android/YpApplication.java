/*
 * Sets up process-wide state when the app process starts: the base class setup runs first, then
 * the image cache is cleared and the application instance registered, site and weather settings
 * are written into Config, and the X5 web engine, the Utils cache, Umeng sharing and Bugly crash
 * reporting are started in turn, after which StrictMode VM checks are switched on.
 * ApplicationHolder and Config are filled before the SDK calls, so anything started afterwards can
 * already read them.
 */
package com.telvalix.shrmt.android;

import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.example.umeng.UmengApp;
import com.example.umeng.baen.UmengBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.telvalix.common.config.Config;
import com.telvalix.common.utils.ApplicationHolder;
import com.telvalix.common.utils.GlideUtils;
import com.telvalix.common.utils.blankj.Utils;
import com.telvalix.shrmt.R;

public class YpApplication extends MultiDexApplication {

    /**
     * Handed to Config.setSiteId in initConfig.
     */
    private static final String SITE_ID = "14";  /** 站点号*/

    @Override
    public void onCreate() {
        super.onCreate();

        //清理缓存
        GlideUtils.clearAllCache(this);
        // Registered before initConfig and the SDK calls so later code can reach the application
        // instance through ApplicationHolder.
        ApplicationHolder.setApplication(this);
        initConfig();
        initX5WebView(); /** x5内核初始化*/
        initCache();//初始化Utils缓存类
        initUmeng(); //初始化友盟分享
        // The last argument false turns off Bugly's debug mode.
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //StrictMode 检测 VM 违规，发现违规时输出日志
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

    }

    /**
     * 注册友盟账号
     * umengKey 、WeiXinId 、WeiXinKey、QQKey、QQId
     */
    private void initUmeng() {
        // All five keys are set on the bean before it is passed to UmengApp.init.
        UmengBean umengBean = new UmengBean();
        umengBean.setUmengKey("YOUR_UMENG_APP_KEY");
        umengBean.setWeiXinId("YOUR_WEIXIN_APP_ID");
        umengBean.setWeiXinKey("YOUR_WEIXIN_APP_SECRET");
        umengBean.setQqId("YOUR_QQ_APP_ID");
        umengBean.setQqKey("YOUR_QQ_APP_KEY");
        UmengApp.newInstance().init(this, umengBean);
    }

    private void initConfig() {
        Config.setSiteId(SITE_ID);
        Config.setDefaultLargeLogoId(R.drawable.shape_placeholder_bitmap_1);
        Config.setDefaultSmallLogoId(R.drawable.shape_placeholder_bitmap_1);
        Config.setAffairArea("");
        Config.setWeatherKey("YOUR_WEATHER_API_KEY");
        Config.setWeatherCity("310000");
    }
    private void initCache() {
        Utils.init(this);
    }

    /**
     * X5内核在使用之前应该调用初始化
     **/
    public void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // isX5Core is true when the X5 core loaded and false when pages fall back to the
                // system WebView.
                Log.i(YpApplication.class.getSimpleName(), " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // The callback reports the outcome once initialisation finishes; onCoreInitFinished is
        // left empty, so only the view result is logged.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initBaiduMap() {
    }

}
