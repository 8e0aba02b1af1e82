/*
 * Holds the endpoint addresses that the request methods post to. Most are built once, when the
 * class loads, by appending a path to URL_PREFIX, so each is a complete address by the time a
 * request reads it. The weather, upload-storage and agreement addresses point at other hosts and
 * are written out whole. Fields not marked final can be reassigned by other code, and every later
 * request that reads such a field then goes to the new address.
 */
package com.telvalix.common.android.api;

public class ApiUrl {

    /**
     * 基地址
     */
    public static final String HTTP_URL  = "http://appport.beta.sitehost.example:8010/foshan-basicservice-port/api/";

    /**
     * Ends with a slash, and every derived address below is this text followed directly by its
     * path.
     */
    public static final String URL_PREFIX  = "https://gateway.newsportal.example/media-basic-port/api/";



    /**
     * Not final, so assigning a new value at runtime changes where later version checks go. The
     * concatenation here runs only once, at class load.
     */
    public static String URL_APP_VERSION = URL_PREFIX + "system/getVersion";

    //获取开机启动页
    public static final String URL_BOOT_IMAGES = URL_PREFIX + "bootPage/result";

    public static String URL_CHANNEL_LIST = URL_PREFIX + "news/channelList";

    public static String URL_CONTENT_LIST = URL_PREFIX + "news/dataList";

    public static String URL_AFFAIR_CONTENT_LIST = URL_PREFIX + "government/dataList";

    public static String URL_MEDIA_CONTENT_LIST = URL_PREFIX + "mediaVideo/dataList";

    public static String URL_WECHAT_CONTENT_LIST = URL_PREFIX + "weChart/dataList";

    /**
     * Resolves to the same address as URL_WECHAT_CONTENT_LIST. The two are separate fields, so
     * reassigning one does not change the other.
     */
    public static String URL_WECHART_CONTENT_LIST = URL_PREFIX + "weChart/dataList";

    public static String URL_SEARCH = URL_PREFIX + "search/result";

    public static String URL_SUBCHANNEL_LIST = URL_PREFIX + "/news/subChannelList";

    /**
     * A full address on an external weather service, not under URL_PREFIX. FocusApi.requestWeather
     * posts its key and city here.
     */
    public static String URL_SERVICE_WEATHER = "https://restapi.amap.com/v3/weather/weatherInfo";

    public static String URL_VERIFICATION_CODE = URL_PREFIX + "validateCode/send";

    public static  String URL_VERIFICATION_CODE_LOGIN = URL_PREFIX + "member/loginWithCheckCode";

    public static String URL_USER_INFO = URL_PREFIX + "member/getMemberInfo";

    public static String URL_USER_DASHBOARD = URL_PREFIX + "myPage/count";

    public static String URL_USER_MESSAGE_LIST = URL_PREFIX + "messagePush/result";

    public static String URL_USER_COMMENT_LIST = URL_PREFIX + "article/getMyComments";

    public static String URL_USER_FAVORITE_LIST = URL_PREFIX + "article/collectList";

    public static String URL_USER_FEEDBACK = URL_PREFIX + "member/feedback";

    public static String URL_COLLECTION_CANCEL_ARTICLE = URL_PREFIX + "article/editKeepArticle";//  收藏、取消收藏

    public static String URL_IS_COLLECTION_ARTICLE = URL_PREFIX + "article/isKeep";//  是否收藏

    public static String URL_LIKE_CANCEL_ARTICLE = URL_PREFIX + "article/editLikeArticle";// 文章 点赞 取消点赞

    public static String URL_COMMENT_DETAILS = URL_PREFIX + "article/getComments";

    public static String URL_ADD_COMMENT = URL_PREFIX + "article/addComment";//  评论文章

    public static String URL_ADD_READ_COUNT = URL_PREFIX + "article/addRead";//  阅读文章  增加浏览量

    public static String URL_CONTENT_DASHBOARD = URL_PREFIX + "article/getCountInfo"; //  获取资讯的评论量和点赞数

    public static String URL_UPDATE_MEMBER_INFO = URL_PREFIX  + "member/updateMemberInfo";// 用户编辑信息

    public static String URL_UPLOAD_RESOURCES_ONE = URL_PREFIX + "storage/getUploadTokens";


    /**
     * A bare storage host with no path. FocusApi.requestUploadResourcesTwo sends the file here,
     * after tokens are fetched from URL_UPLOAD_RESOURCES_ONE and before results are reported to
     * URL_UPLOAD_RESOURCES_THREE.
     */
    public static String URL_UPLOAD_RESOURCES_TWO = "https://up-qos.storage.newsportal.example";

    public static String URL_UPLOAD_RESOURCES_THREE = URL_PREFIX + "storage/getMaterialUrls";

    public static String URL_UPDATE_UNITINVITE_CODE = URL_PREFIX + "/member/updateUnitInviteCode";

    public static String URL_GETUNIT_NAMEBY_INVITECODE = URL_PREFIX + "/member/getUnitNameByInviteCode";

    /**
     * Final and on its own host, not derived from URL_PREFIX.
     */
    public static final String URL_USER_AGREEMENT="http://test.newsportal.example/media-basic-port/api/agreement";


}
