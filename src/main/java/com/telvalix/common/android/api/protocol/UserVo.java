package com.telvalix.common.android.api.protocol;

/**
 * gender is "男" or "女"; birthday is "yyyy-MM-dd". token comes only with the login answer.
 */
public class UserVo {
    private String name;
    private String nickname;
    private String mobile;
    private String avatarUrl;
    private String gender;
    private String birthday;
    private String token;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getToken() {
        return token;
    }
}
