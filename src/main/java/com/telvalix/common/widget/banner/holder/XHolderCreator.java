package com.telvalix.common.widget.banner.holder;

/**
 * Makes a new holder for each page the banner instantiates.
 */
public interface XHolderCreator<VH extends XViewHolder<?>> {
    VH createViewHolder();
}
