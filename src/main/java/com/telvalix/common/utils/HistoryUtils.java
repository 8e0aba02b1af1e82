package com.telvalix.common.utils;

import com.google.gson.reflect.TypeToken;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.History;
import com.telvalix.common.utils.blankj.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The local browse history, newest first, kept as JSON through CacheUtils.
 */
public class HistoryUtils {
    private static final String KEY_HISTORY = "history";

    /**
     * Records content as opened now; type is "content" or "video". An earlier entry of the same
     * content and type is replaced.
     */
    public static void saveHistory(Content content, String type) {
        History history = History.create(content, type);
        List<History> list = readAll();
        Iterator<History> iterator = list.iterator();
        while (iterator.hasNext()) {
            History old = iterator.next();
            if (old.isVideo() == history.isVideo() && old.getContent() != null
                    && StringUtils.equals(old.getContent().getId(), content.getId())) {
                iterator.remove();
            }
        }
        list.add(0, history);
        CacheUtils.putObject(KEY_HISTORY, list);
    }

    /**
     * Page pageNum (from 1) of pageSize entries; empty past the end.
     */
    public static List<History> readHistoryList(int pageNum, int pageSize) {
        List<History> list = readAll();
        int from = Math.min((pageNum - 1) * pageSize, list.size());
        int to = Math.min(from + pageSize, list.size());
        return new ArrayList<>(list.subList(from, to));
    }

    public static int totalCount() {
        return readAll().size();
    }

    public static void clearAll() {
        CacheUtils.putObject(KEY_HISTORY, null);
    }

    private static List<History> readAll() {
        List<History> list = CacheUtils.getObject(KEY_HISTORY, new TypeToken<List<History>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }
}
