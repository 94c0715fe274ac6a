/*
 * Stands in for the maker's networking library (not served): the container of list answers.
 */
package com.cloud.api.result;

import java.util.ArrayList;
import java.util.List;

/**
 * A list answer: its items.
 *
 * @param <T> type of the items
 */
public class ResponseConsumer<T> {

    private List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }
}
