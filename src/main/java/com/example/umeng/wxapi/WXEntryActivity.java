/*
 * Empty subclass that takes all Weixin callback handling from WXCallbackActivity.
 */
package com.example.umeng.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {//微信回调页面
}
