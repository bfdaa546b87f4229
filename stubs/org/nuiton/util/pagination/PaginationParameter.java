/*
 * Stand-in for org.nuiton.util.pagination.PaginationParameter, which the build does not take from a
 * registry: written from this project's calls, with only the members it uses.
 */
package org.nuiton.util.pagination;

/**
 * A page request: the page number (from 0), its size, and an optional order clause with its
 * direction.
 */
public class PaginationParameter {

    private final int pageNumber;

    private final int pageSize;

    private final String orderClause;

    private final boolean orderDesc;

    protected PaginationParameter(int pageNumber, int pageSize, String orderClause, boolean orderDesc) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.orderClause = orderClause;
        this.orderDesc = orderDesc;
    }

    public static PaginationParameter of(int pageNumber, int pageSize) {
        return new PaginationParameter(pageNumber, pageSize, null, false);
    }

    public static PaginationParameter of(int pageNumber, int pageSize, String orderClause, boolean orderDesc) {
        return new PaginationParameter(pageNumber, pageSize, orderClause, orderDesc);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getOrderClause() {
        return orderClause;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }
}
