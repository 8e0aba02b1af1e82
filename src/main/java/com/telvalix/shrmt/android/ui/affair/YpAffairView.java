/*
 * Lets the presenter deliver a converted content page, possibly empty, to the screen.
 */
package com.telvalix.shrmt.android.ui.affair;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.entity.Content;

import java.util.List;

public interface YpAffairView extends IBaseView {

    void onContentListArrived(List<Content> contentList);
}
