package com.telvalix.common.android.ui.h5;

/**
 * 页面交互key
 */

public interface WebStrKey {
    //打开紧急求助
    String WEB_GO_FU_SRCEEN_URL = "gofusrceenurl";
    //紧急求助返回数据
    String WEB_HUIFUJUBAO = "huifuJubao";

    //分享
    String WEB_GOSHARE = "goshare";
    //获取用户token
    String WEB_GETTOKEN = "getToken";
    //打开回复对话框
    String WEB_OPEN_INPUT_DIALOG = "openinputdialog";
    //展示评论
    String WEB_SHOW_COMMENT = "showComment";
    //展示收藏
    String WEB_SHOW_COLLECT = "showCollect";
    //展示分享
    String WEB_SHOW_SHARE = "showShare";
    //收藏
    String WEB_ADD_BLACK = "addblack";
    //打开新窗口
    String WEB_OPEN_NEW_URL = "opennewurl";
    //打开新窗口返回数据
    String WEB_FU_OPEN_NEW_URL = "fuopennewurl";
    //关闭页面
    String WEB_CLOSE_VIEW = "closeview";
    //获取当前登陆用户token
    String WEB_GET_USER_TOKEN = "getusertoken";
    //截屏
    String WEB_GO_SCREEN_SHOT = "go_screen_shot";
    //登录
    String WEB_GO_LOGIN = "gologin";


}
