/*
 * Configures the Umeng analytics and share SDKs from a UmengBean. init turns on SDK logging,
 * initialises UMConfigure with the bean's analytics key, then registers the Weixin, Sina Weibo and
 * QQ id and key pairs with PlatformConfig.
 */
package com.example.umeng;

import android.content.Context;

import com.example.umeng.baen.UmengBean;
import com.sina.weibo.sdk.utils.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class UmengApp {
    private static UmengApp sUmengApp;

    /**
     * Replaces the static instance on every call and returns the new one.
     */
    public static UmengApp newInstance() {
        sUmengApp = new UmengApp();
        return sUmengApp;
    }

    public void init(Context context, UmengBean umengBean) {
        //各平台的配置
        LogUtil.enableLog();
        UMConfigure.setLogEnabled(true);
        UMShareAPI.get(context);

        // The analytics key must already be set in the bean, since it is read here once at
        // initialisation.
        UMConfigure.init(context, umengBean.getUmengKey(), "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信 appid appsecret
        PlatformConfig.setWeixin(umengBean.getWeiXinId(), umengBean.getWeiXinKey());
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo(umengBean.getSinaWeiboId(), umengBean.getSinaWeiboKey(), "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(umengBean.getQqId(), umengBean.getQqKey());
    }
}
