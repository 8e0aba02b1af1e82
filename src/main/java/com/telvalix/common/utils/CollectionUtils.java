package com.telvalix.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Maps each element in order; a null list gives an empty list.
     */
    public static <T, R> List<R> mapList(List<T> list, Function<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                result.add(mapper.apply(t));
            }
        }
        return result;
    }

    /**
     * 0 when both lists hold equal elements (by comparator) in the same order; null counts as
     * empty. Otherwise the size difference, or the first non-zero element comparison.
     */
    public static <T> int compareList(List<T> list1, List<T> list2, Comparator<? super T> comparator) {
        int size1 = list1 == null ? 0 : list1.size();
        int size2 = list2 == null ? 0 : list2.size();
        if (size1 != size2) {
            return size1 - size2;
        }
        for (int i = 0; i < size1; i++) {
            int result = comparator.compare(list1.get(i), list2.get(i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
