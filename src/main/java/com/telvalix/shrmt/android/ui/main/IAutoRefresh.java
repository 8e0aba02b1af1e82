package com.telvalix.shrmt.android.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 双击底部tab刷新. MainActivity.doubleClickRefresh calls autoRefresh on the shown tab's fragment.
 */
public interface IAutoRefresh {

    void autoRefresh();

    /**
     * Hands autoRefresh to the shown fragments of fm: one that answers it refreshes, any other
     * passes it on to its own children. Pager pages not on screen have a false visible hint.
     */
    static void autoRefresh(FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            if (!fragment.getUserVisibleHint()) continue;
            if (fragment instanceof IAutoRefresh) ((IAutoRefresh) fragment).autoRefresh();
            else autoRefresh(fragment.getChildFragmentManager());
        }
    }
}
