/*
 * Flattens a nuiton PaginationResult into a bean that has only getters, so its fields are fixed
 * once from() has filled them.
 */
package org.lorrerel.pollen.rest.api.beans;

import java.util.List;

import org.nuiton.util.pagination.PaginationResult;

/**
 * A page of results as the REST layer maps it: its elements, the total count and the page asked.
 */
public class PaginationResultBean<T> {

    private List<T> elements;

    private long count;

    private int pageNumber;

    private int pageSize;

    /**
     * Page number and size are read from the result's current page. A caller that asked for page 0
     * of 10 gets pageNumber 0 and pageSize 10 back.
     */
    public static <T> PaginationResultBean<T> from(PaginationResult<T> result) {
        PaginationResultBean<T> bean = new PaginationResultBean<>();
        bean.elements = result.getElements();
        bean.count = result.getCount();
        bean.pageNumber = result.getCurrentPage().getPageNumber();
        bean.pageSize = result.getCurrentPage().getPageSize();
        return bean;
    }

    public List<T> getElements() {
        return elements;
    }

    public long getCount() {
        return count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }
}
