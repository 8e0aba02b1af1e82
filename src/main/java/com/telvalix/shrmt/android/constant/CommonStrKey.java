/*
 * Holds string keys shared across the app: action names used when talking to H5 pages, plus two
 * keys whose value equals their own name, one for the default channel list and one for the user
 * push switch. As interface fields each is implicitly public static final, so callers can refer to
 * them directly or by implementing the interface.
 */
package com.telvalix.shrmt.android.constant;

public interface CommonStrKey {
    //与H5交互的字符串
    //获取登录用户Token
    String WEB_GETTOKEN = "getToken";
    //关闭页面
    String WEB_CLOSE_VIEW = "closeview";
    //添加黑名单
    String WEB_ADD_BLACK = "addblack";
    //前进打开新页面
    String WEB_FU_OPEN_NEW_URL = "fuopennewurl";
    //打开新页面
    String WEB_OPEN_NEW_URL = "opennewurl";
    //获取用户账号
    String WEB_GET_USER_TOKEN = "getusertoken";
    //打开输入框
    String WEB_OPEN_INPUT_DIALOG = "openinputdialog";
    //显示分享弹窗
    String WEB_GOSHARE = "goshare";
    //显示评论分享弹窗
    String WEB_SHOW_COMMENT = "showComment";
    //显示分享
    String WEB_SHOW_SHARE = "showShare";
    //显示收藏
    String WEB_SHOW_COLLECT = "showCollect";
    //网页举报回复
    String WEB_HUIFUJUBAO = "huifuJubao";
    //网页跳转到登陆结界面
    String WEB_GO_LOGIN = "gologin";
    //打开前进新闻页面 带截图
    String WEB_GO_FU_SRCEEN_URL = "gofusrceenurl";
    //截图
    String WEB_GO_SCREEN_SHOT = "go_screen_shot";

    /**
     * 本地写死的默认频道,用户未订阅栏目时,显示本地默认频道
     */
    String SUBSCRIBED_CHANNELS_ONE = "SUBSCRIBED_CHANNELS_ONE";
    //用户推送开关
    String SETTING_PUSH_SWITCH = "SETTING_PUSH_SWITCH";
}
