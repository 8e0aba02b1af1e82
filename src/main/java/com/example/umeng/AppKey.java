/*
 * Maps a string type code to credential strings for several sharing services, with one static
 * lookup method for each service and credential kind. Every lookup tests the code against the same
 * sixteen constants in the same order and returns the branch of the first match, so one code picks
 * a consistent row across all the lookups. No state is kept: each call is only a chain of string
 * comparisons that ends in a fallback return for any code that matches nothing, null included.
 */
package com.example.umeng;

public class AppKey {
    /*************
     * 初始化的环境
     *************/
    public static final String XU_HUI_TYPE = "11";
    /**
     * Each code is a distinct two-digit string, and the lookups compare with equals, so callers
     * must pass exactly this text, for example "12", not "012" and not a number.
     */
    public static final String HUANG_PU_TYPE = "12";
    public static final String CHANG_NING_TYPE = "13";
    public static final String YANG_PU_TYPE = "14";
    public static final String FENG_XIAN_TYPE = "15";
    public static final String PU_TUO_TYPE = "16";
    public static final String CHONG_MING_TYPE = "17";
    /**
     * The codes skip "18", so a type of "18" matches no branch in any lookup below and reaches
     * each method's fallback return.
     */
    public static final String PU_DONG_TYPE = "19";
    public static final String SONG_JIANG_TYPE = "20";
    public static final String JIA_DING_TYPE = "21";
    public static final String MIN_XING_TYPE = "22";
    public static final String QING_PU_TYPE = "23";
    public static final String JING_AN_TYPE = "24";
    public static final String BAO_SHAN_TYPE = "25";
    public static final String JIN_SHAN_TYPE = "26";
    public static final String HONG_KOU_TYPE = "27";

    /**
     * Resolves the analytics key for a type code by testing the constants in declaration order and
     * returning at the first match. Calling equals on the constant rather than on the argument
     * means a null type never throws; it matches nothing and falls through. Example: "11" stops at
     * the first test, while "27" fails fifteen tests before it matches the sixteenth.
     */
    public static String getUmengAppKey(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "YOUR_UMENG_APP_KEY";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Reached for null, for "18" and for any text that is not one of the sixteen codes.
        return "";
    }


    /**
     * Same chain as getUmengAppKey but for the Weixin key. Keeping the identical code order lets
     * one code pick the matching entry in every lookup of this class.
     */
    public static String getWeiXinAppKey(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Fallback for a code that matches none of the sixteen branches.
        return "";
    }

    /**
     * Weibo key lookup. It pairs with getWeiBoAppId, as UmengBean keeps sinaWeiboId and
     * sinaWeiboKey side by side and UmengApp.init passes them together.
     */
    public static String getWeiBoAppKey(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Any unmatched code, null included, ends here without an exception.
        return "";
    }

    /**
     * QQ key lookup, using the same ordered equals chain. It pairs with getQQAppId for the qqId
     * and qqKey fields of UmengBean.
     */
    public static String getQQAppKey(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Fallback for codes outside the sixteen constants.
        return "";
    }

    /**
     * Weixin id lookup. It is the id half of the pair whose key comes from getWeiXinAppKey, and
     * UmengApp.init hands both to PlatformConfig.setWeixin.
     */
    public static String getWeiXinAppId(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Unmatched codes end here.
        return "";
    }

    /**
     * Weibo id lookup. It must be queried with the same code as getWeiBoAppKey so that the id and
     * key belong to one row.
     */
    public static String getWeiBoAppId(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Fallback for codes outside the sixteen constants.
        return "";
    }

    /**
     * QQ id lookup. It is the id half of the pair passed to PlatformConfig.setQQZone.
     */
    public static String getQQAppId(String type) {
        if (XU_HUI_TYPE.equals(type)) {
            return "";
        } else if (HUANG_PU_TYPE.equals(type)) {
            return "";
        } else if (CHANG_NING_TYPE.equals(type)) {
            return "";
        } else if (YANG_PU_TYPE.equals(type)) {
            return "";
        } else if (FENG_XIAN_TYPE.equals(type)) {
            return "";
        } else if (PU_TUO_TYPE.equals(type)) {
            return "";
        } else if (CHONG_MING_TYPE.equals(type)) {
            return "";
        } else if (PU_DONG_TYPE.equals(type)) {
            return "";
        } else if (SONG_JIANG_TYPE.equals(type)) {
            return "";
        } else if (JIA_DING_TYPE.equals(type)) {
            return "";
        } else if (MIN_XING_TYPE.equals(type)) {
            return "";
        } else if (QING_PU_TYPE.equals(type)) {
            return "";
        } else if (JING_AN_TYPE.equals(type)) {
            return "";
        } else if (BAO_SHAN_TYPE.equals(type)) {
            return "";
        } else if (JIN_SHAN_TYPE.equals(type)) {
            return "";
        } else if (HONG_KOU_TYPE.equals(type)) {
            return "";
        }
        // Any other code or null ends here.
        return "";
    }


}
