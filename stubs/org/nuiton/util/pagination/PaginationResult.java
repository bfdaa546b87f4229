/*
 * Stand-in for org.nuiton.util.pagination.PaginationResult, which the build does not take from a
 * registry: written from this project's calls, with only the members it uses.
 */
package org.nuiton.util.pagination;

import java.util.List;

/**
 * One page of elements, the total count of elements over all pages and the request that gave it.
 */
public class PaginationResult<E> {

    private final List<E> elements;

    private final long count;

    private final PaginationParameter currentPage;

    protected PaginationResult(List<E> elements, long count, PaginationParameter currentPage) {
        this.elements = elements;
        this.count = count;
        this.currentPage = currentPage;
    }

    public static <E> PaginationResult<E> of(List<E> elements, long count, PaginationParameter currentPage) {
        return new PaginationResult<>(elements, count, currentPage);
    }

    public List<E> getElements() {
        return elements;
    }

    public long getCount() {
        return count;
    }

    public PaginationParameter getCurrentPage() {
        return currentPage;
    }
}
