/*
 * Stands in for the maker's networking library (not served): the container of list answers.
 */
package com.cloud.api.result;

import java.util.List;

/**
 * A page of a list answer: the items and the total count on the server.
 *
 * @param <T> type of the items
 */
public class ResponseConsumer<T> {

    private List<T> list;

    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
