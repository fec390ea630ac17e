/*
 * Deprecated one-to-one converter with a helper for whole lists.
 */
package ru.galnelio.osnova.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

@Deprecated
public interface Mapper<T, R> {
    R convert(T instance);

    /**
     * Null results are dropped, so three items with one converting to null give a list of two. A
     * null list gives an empty list.
     */
    default List<R> convertAll(List<T> list) {
        ArrayList<R> res = null;
        if (list != null) {
            res = new ArrayList<>();
            for (T item : list) {
                R converted = convert(item);
                if (converted != null) {
                    res.add(converted);
                }
            }
        }
        return res != null ? res : (List) EmptyList.INSTANCE;
    }
}
