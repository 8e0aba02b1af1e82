/*
 * Defines string codes for content types and for channel banner types; as strings they match only
 * their exact text, so "07" would not equal "7".
 */
package com.telvalix.common.constant;

public interface ContentConstants {

    /**
     * 内容类型：专题
     */
    String CONTENT_TYPE_ZHUAN_TI="7";

    String CONTENT_TYPE_WX_JU_ZHEN = "10";

    String CONTENT_TYPE_ZHOU_YOU = "11";

    String CONTENT_TYPE_FU_LI = "12";

    String CONTENT_TYPE_JI_YI = "13";

    String CHANNEL_TYPE_BANNER_TUI_JIAN = "2";

    String CHANNEL_TYPE_BANNER_WEN_YU = "4";

    String CHANNEL_TYPE_BANNER_ZHOU_YOU = "5";

    String CHANNEL_TYPE_BANNER_WEN_ZI_GOU_DONG = "6";

}
