/*
 * Builds a parameter map for each backend call and hands it to the shared OkHttpHelper instance,
 * which reports the outcome to the caller's RequestListener. No method returns data or keeps
 * state. Calls made for a signed-in user use a two-map form of post: a String map holding only the
 * token, plus an Object map holding the request fields. Anonymous calls pass a single Object map.
 * Most calls add the site id from Config, and list calls replace negative paging values with
 * defaults before sending them as strings.
 */
package com.telvalix.common.android.api;

import com.telvalix.common.config.Config;
import com.telvalix.common.constant.AppConstants;
import com.telvalix.common.utils.blankj.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FocusApi {

    /**
     * 无封面，1张封面，3张封面
     */
    public static final String CONTENT_TYPE_NORMAL = "1";
    /**
     * 视频（视频封面大图）
     */
    public static final String CONTENT_TYPE_VIDEO = "3";
    /**
     * 融媒号
     */
    public static final String CONTENT_TYPE_RMH = "4";
    /**
     * cms资讯
     */
    public static final String CONTENT_TYPE_CMS = "2";

    /**
     * 公众微信
     */
    public static final String CONTENT_TYPE_WECHAT_JZ = "10";

    /**
     * 社区爆料
     */
    public static final String CONTENT_TYPE_COMMUNITY = "1";

    /**
     * Channel type codes. CHANNEL_TYPE_NORMAL shares the value "1" with CONTENT_TYPE_NORMAL and
     * CONTENT_TYPE_COMMUNITY, which also equal each other, so comparing against "1" cannot tell
     * these apart.
     */
    public static final String CHANNEL_TYPE_NORMAL = "1";

    public static final String CHANNEL_TYPE_BANNER = "2";

    public static final String CHANNEL_TYPE_VIDEO = "3";

    public static final String CHANNEL_TYPE_RMH = "4";

    /**
     * 媒体 视频
     */
    public static final String MEDIA_TYPE_VIDEO = "30";


    /**
     * No method in this class reads the media codes itself; requestMediaContentList sends whatever
     * type string it is given.
     */
    public static final String MEDIA_TYPE_RADIO = "31";


    /**
     * 点赞
     */
    public static final String PRAISE_TYPE = "1";

    /**
     * 取消点赞
     */
    public static final String PRAISE_TYPE_CANCEL = "2";


    /**
     * 收藏
     */
    public static final String COLLECTION_TYPE = "1";

    /**
     * 取消收藏
     */
    public static final String COLLECTION_TYPE_CANCEL = "2";


    /**
     * 请求开机启动图
     *
     * @param l
     */
    public static void requestBootImages(RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        // No token is sent, so this request does not depend on a signed-in user.
        map.put("type", AppConstants.OS_TYPE_ANDROID);
        map.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_BOOT_IMAGES, map, l);
    }

    /**
     * 获取app的最新版本号
     *
     * @param l
     */
    public static void requestAppVersion(RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_APP_VERSION, map, l);
    }

    /**
     * 获取微信内容列表
     *
     * @param l
     */
    public static void rquestWeChartContentList(String type, String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // A blank type or keyword is left out of the map rather than sent empty. isNotBlank also
        // drops whitespace-only strings such as "  ".
        if (StringUtils.isNotBlank(type))
            map.put("type", type);
        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        // Only negative paging inputs fall back to defaults, and zero passes through. Example:
        // form -1 and pageSize -5 send form "1" and size "10", while form 0 sends "0".
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_CONTENT_LIST, map, l);
    }

    /**
     * 获取频道列表
     *
     * @param l
     */
    public static void requestChannelList(String type, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // type goes in even when null or blank, unlike the list calls that filter it. HashMap
        // accepts the null value, and how it is sent is up to OkHttpHelper.
        map.put("type", type);
        OkHttpHelper.instance().post(ApiUrl.URL_CHANNEL_LIST, map, l);
    }


    /**
     * 获取资讯列表
     *
     * @param l
     */
    public static void requestContentList(String channelId, String type, String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // Left out when blank, so the map may carry only siteId, form and size.
        if (StringUtils.isNotBlank(channelId))
            map.put("channelId", channelId);
        if (StringUtils.isNotBlank(type))
            map.put("type", type);
        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        // Same clamping as the other list calls: size becomes 10 and form becomes 1 only when the
        // input is negative.
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_CONTENT_LIST, map, l);
    }

    /**
     * 获取二级频道内容列表
     *
     * @param l
     */
    public static void requestSubChannelContentList(String subChannelId, String type, String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // Posts to the same content list address as requestContentList. The subChannelId key, in
        // place of channelId, is what separates the two requests.
        if (StringUtils.isNotBlank(subChannelId))
            map.put("subChannelId", subChannelId);
        if (StringUtils.isNotBlank(type))
            map.put("type", type);
        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_CONTENT_LIST, map, l);
    }


    /**
     * 获取二级频道列表
     *
     * @param l
     */
    public static void requestSubChannelList(String channelId, String type, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // channelId and type go in unconditionally, null included.
        map.put("channelId", channelId);
        map.put("type", type);
        OkHttpHelper.instance().post(ApiUrl.URL_SUBCHANNEL_LIST, map, l);
    }


    /**
     * 搜索
     *
     * @param l
     */
    public static void requestSearch(String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // Search always sends type "1"; there is no parameter to change it.
        map.put("type", "1");
        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_SEARCH, map, l);
    }

    /**
     * 政务内容列表
     *
     * @param l
     */
    public static void requestAffairContentList(String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        // This is an Integer 40, not a String like the type values elsewhere, so OkHttpHelper
        // receives it as a number.
        map.put("type", 40);

        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_AFFAIR_CONTENT_LIST, map, l);
    }

    /**
     * 媒体列表
     *
     * @param l
     */
    public static void requestMediaContentList(String type , String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        map.put("isTopFlg", "0"); //0 全部  1 顶层
        // type is required here and is not checked for blank.
        map.put("type", type);
        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_MEDIA_CONTENT_LIST, map, l);
    }

    /**
     * 微信列表
     *
     * @param l
     */
    public static void requestWeChatContentList(String type , String keyword, int form, int pageSize, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", Config.getSiteId());
        map.put("type", type);//10:公众号
        if (StringUtils.isNotBlank(keyword))
            map.put("keyword", keyword);
        pageSize = pageSize < 0 ? 10 : pageSize;
        map.put("form", String.valueOf(form < 0 ? 1 : form));
        map.put("size", String.valueOf(pageSize));
        OkHttpHelper.instance().post(ApiUrl.URL_WECHAT_CONTENT_LIST, map, l);
    }


    /**
     * Sends the caller's key and city to the external weather address. No siteId is added, and the
     * single-map form carries no token.
     */
    public static void requestWeather(String key, String city, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("city", city);
        OkHttpHelper.instance().post(ApiUrl.URL_SERVICE_WEATHER, map, l);
    }

    /**
     * 请求验证码
     *
     * @param mobile
     * @param l
     */
    public static void requestVerificationCode(String mobile, RequestListener l) {
        Map<String, Object> map = new HashMap<>();
        // Sends the mobile number alone, with no siteId or token.
        map.put("mobile", mobile);
        OkHttpHelper.instance().post(ApiUrl.URL_VERIFICATION_CODE, map, l);
    }

    /**
     * 验证码登录
     *
     * @param l
     */
    public static void requestVerificationCodeLogin(String mobile,String checkCode,String checkCodeKeyId,String deviceId, String siteId, RequestListener l){
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("checkCodeKeyId", checkCodeKeyId);
        map.put("deviceId", deviceId);
        // siteId comes from the caller here, not from Config.getSiteId(), so the caller decides
        // which site the login applies to.
        map.put("siteId", siteId);
        OkHttpHelper.instance().post(ApiUrl.URL_VERIFICATION_CODE_LOGIN, map, l);
    }

    /**
     * 获取用户信息
     *
     * @param token
     * @param l
     */
    public static void requestUserInfo(String token, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Two-map form with null as the second map, so the token in the first map is the only
        // value sent.
        OkHttpHelper.instance().post(ApiUrl.URL_USER_INFO, map, null, l);
    }

    /**
     * 用户信息面板
     *
     * @param token
     * @param l
     */
    public static void requestUserDashboard(String token, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        OkHttpHelper.instance().post(ApiUrl.URL_USER_DASHBOARD, map, null, l);
    }

    /**
     * 获取用户消息列表
     *
     * @param token
     * @param l
     */
    public static void requestUserMessageList(String token, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        OkHttpHelper.instance().post(ApiUrl.URL_USER_MESSAGE_LIST, map, null, l);
    }


    /**
     * 获取用户评论信息列表
     *
     * @param token
     * @param l
     */
    public static void requestUserCommentList(String token, int pageNo, int pageSize, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        // pageNo and pageSize go in as ints, while requestCommentsDetails sends strings. No
        // clamping is applied, so negative values are sent unchanged.
        map1.put("pageNo", pageNo);
        map1.put("pageSize", pageSize);
        OkHttpHelper.instance().post(ApiUrl.URL_USER_COMMENT_LIST, map, map1, l);
    }


    /**
     * 获取用户收藏消息列表
     *
     * @param token
     * @param l
     */
    public static void requestUserFavoriteList(String token, int pageNo, int pageSize, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("pageNo", pageNo);
        map1.put("pageSize", pageSize);
        OkHttpHelper.instance().post(ApiUrl.URL_USER_FAVORITE_LIST, map, map1, l);
    }

    /**
     * 提交用户反馈意见
     *
     * @param token
     * @param l
     */
    public static void requestUserFeedback(String token, String content, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        // content is sent as given, with no blank check.
        map1.put("content", content);
        OkHttpHelper.instance().post(ApiUrl.URL_USER_FEEDBACK, map, map1, l);
    }

    /**
     * Describe: 收藏、取消收藏
     */
    public static void requestCollectionCancelArticle(String token, String contentId, String operationType, String type, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("contentId", contentId);
        // operationType is passed through unchanged. COLLECTION_TYPE and COLLECTION_TYPE_CANCEL
        // hold "1" and "2".
        map1.put("operationType", operationType);
        map1.put("type", type);
        OkHttpHelper.instance().post(ApiUrl.URL_COLLECTION_CANCEL_ARTICLE, map, map1, l);
    }

    /**
     * Describe: 是否被收藏
     */
    public static void requestIsCollectionArticle(String token, String contentId, String type, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("contentId", contentId);
        map1.put("type", type);
        OkHttpHelper.instance().post(ApiUrl.URL_IS_COLLECTION_ARTICLE, map, map1, l);
    }

    /**
     * Describe:点赞 、取消点赞
     */
    public static void requestLikeCancelArticle(String token, String contentId, String operationType, String type, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("contentId", contentId);
        map1.put("operationType", operationType);
        map1.put("type", type);
        // Unlike the collection calls, the like call also sends the site id.
        map1.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_LIKE_CANCEL_ARTICLE, map, map1, l);
    }

    /**
     * Describe:文章 最新评论  签名标识
     */
    public static void requestCommentsDetails(String token, int pageNo, String contentId, String type, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        // Page size is fixed at "10", and pageNo is converted to a string, so page 3 is sent as
        // "3".
        map1.put("pageNo", String.valueOf(pageNo));
        map1.put("pageSize", "10");
        map1.put("contentId", contentId);
        map1.put("type", type);
        map1.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_COMMENT_DETAILS, map, map1, l);
    }

    /**
     * Describe: 添加评论
     */
    public static void requestAddComments(String token, String contentId, String type, String content, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("contentId", contentId);
        map1.put("content", content);
        map1.put("type", type);
        map1.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_ADD_COMMENT, map, map1, l);
    }

    /**
     * Describe: 本地文章 增加浏览量
     */
    public static void requestAddReadContent(String contentId, RequestListener l) {
        // No token here: the read is sent through the single-map form without a signed-in user.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("contentId", contentId);
        // type is fixed to "2", the same value as CONTENT_TYPE_CMS.
        map1.put("type", "2");
        map1.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_ADD_READ_COUNT, map1, l);
    }

    /**
     * Describe: /本地文章  获取评论量.点赞数
     */
    public static void requestContentDashboard(String contentIds, RequestListener l) {
        Map<String, Object> map1 = new HashMap<>();
        // contentIds is one string passed as given.
        map1.put("contentIds", contentIds);
        map1.put("type", "2");
        map1.put("siteId", Config.getSiteId());
        OkHttpHelper.instance().post(ApiUrl.URL_CONTENT_DASHBOARD, map1, l);
    }

    /**
     * 编辑用户信息
     */
    public static void requestModifyUserInformation(String token, String nickname, String gender, String avatarUrl, String birthday, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>(10);
        // Each field is sent only when non-empty, so a call can update a subset of fields. If all
        // four are empty, the request is still posted with an empty field map. isNotEmpty keeps
        // whitespace-only values, which the list calls' isNotBlank would drop. Example: nickname
        // "A" with the other three null sends only nickname.
        if (StringUtils.isNotEmpty(nickname)) {
            map1.put("nickname", nickname);
        }
        if (StringUtils.isNotEmpty(gender)) {
            map1.put("gender", gender);
        }
        if (StringUtils.isNotEmpty(avatarUrl)) {
            map1.put("avatarUrl", avatarUrl);
        }
        if (StringUtils.isNotEmpty(birthday)) {
            map1.put("birthday", birthday);
        }
        OkHttpHelper.instance().post(ApiUrl.URL_UPDATE_MEMBER_INFO, map, map1, l);
    }

    /**
     * <部分一  获取授权token> 获取上传资源 授权 token
     */
    public static void requestUploadResourcesOne(String token, String fileNames, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>(10);
        // First of three upload calls. The methods do not chain themselves, so the caller must run
        // One, Two and Three in order and carry values between them.
        map1.put("fileNames", fileNames);
        OkHttpHelper.instance().post(ApiUrl.URL_UPLOAD_RESOURCES_ONE, map, map1, l);
    }

    /**
     * <部分二  图片上传>
     */
    public static void requestUploadResourcesTwo(String token, String key, File file, String fileName, RequestListener l) {
        Map<String, String> map = new HashMap<>(10);
        map.put("token", token);
        map.put("key", key);
        // Sends the file under the field name "file" to the storage host, with token and key in a
        // String map. This is the only call here that uses postPhotoByFile.
        OkHttpHelper.instance().postPhotoByFile(ApiUrl.URL_UPLOAD_RESOURCES_TWO, "file", fileName, file, map, l);
    }

    /**
     * <部分三  通知后台 上传结果>
     *
     * @param resources 返回图片 路径
     */
    public static void requestUploadResourcesThree(String token, String resources, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>(10);
        // resources is one string passed as given.
        map1.put("resources", resources);
        OkHttpHelper.instance().post(ApiUrl.URL_UPLOAD_RESOURCES_THREE, map, map1, l);
    }

    /**
     * Describe: 修改个人单位的 邀请码
     */
    public static void requestUpdateUnitInviteCode(String token, String unitInviteCode, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>(10);
        // Sends the same fields as requestGetUnitNameByInviteCode; only the target address
        // differs.
        map1.put("siteId", Config.getSiteId());
        map1.put("unitInviteCode", unitInviteCode);
        OkHttpHelper.instance().post(ApiUrl.URL_UPDATE_UNITINVITE_CODE, map, map1, l);
    }

    /**
     * Describe: 使用邀请码绑定单位的时候，输入邀请码动态显示单位名称
     */
    public static void requestGetUnitNameByInviteCode(String token, String unitInviteCode, RequestListener l) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, Object> map1 = new HashMap<>(10);
        map1.put("siteId", Config.getSiteId());
        map1.put("unitInviteCode", unitInviteCode);
        OkHttpHelper.instance().post(ApiUrl.URL_GETUNIT_NAMEBY_INVITECODE, map, map1, l);
    }


    public static void requestGetUrl(String url, RequestListener l){
        // The only GET in this class. The URL is used exactly as given, with no site id or token
        // added.
        OkHttpHelper.instance().get(url,l);
    }

}
