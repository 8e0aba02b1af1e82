/*
 * Filled by Gson; a Boolean, so a missing key gives null.
 */
package com.telvalix.common.android.api.protocol;

public class CheckFavoriteVo {
    private Boolean favorite;

    public Boolean getFavorite() {
        return favorite;
    }
}
