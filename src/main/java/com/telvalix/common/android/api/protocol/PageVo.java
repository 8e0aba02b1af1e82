package com.telvalix.common.android.api.protocol;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageVo<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
