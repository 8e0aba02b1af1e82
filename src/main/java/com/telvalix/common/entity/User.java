/*
 * Copies the user's profile fields from a UserVo into an object with getters only. gender is kept
 * as text and read only through isFemale; it has no getter of its own.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.UserVo;

/**
 * The logged-in user, kept by CacheUtils as JSON.
 */
public class User {
    private String name;
    private String nickname;
    private String mobile;
    private String avatarUrl;
    private String gender;
    private String birthday;

    public static User create(UserVo vo) {
        User user = new User();
        user.name = vo.getName();
        user.nickname = vo.getNickname();
        user.mobile = vo.getMobile();
        user.avatarUrl = vo.getAvatarUrl();
        user.gender = vo.getGender();
        user.birthday = vo.getBirthday();
        return user;
    }

    /**
     * Exact match against "女": null, empty or any other text gives false.
     */
    public boolean isFemale() {
        return "女".equals(gender);
    }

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

    public String getBirthday() {
        return birthday;
    }
}
