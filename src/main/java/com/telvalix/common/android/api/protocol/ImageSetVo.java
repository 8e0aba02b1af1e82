package com.telvalix.common.android.api.protocol;

import java.util.List;

/**
 * One boot image in several sizes.
 */
public class ImageSetVo {
    private List<ImageVo> imageList;

    public List<ImageVo> getImageList() {
        return imageList;
    }
}
