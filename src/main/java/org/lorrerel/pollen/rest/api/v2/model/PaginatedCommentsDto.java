/*
 * One page of comments as the API returns it: the page's elements, plus the total count and the
 * page number and size that produced the page.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.util.List;

public class PaginatedCommentsDto {

    private List<CommentRefDto> elements;

    /**
     * A long holding the total across all pages, not just this page's elements. For example, a
     * count of 45 with pageSize 20 makes three pages, the last holding 5.
     */
    private long count;

    private int pageNumber;

    private int pageSize;

    public List<CommentRefDto> getElements() {
        return elements;
    }

    public void setElements(List<CommentRefDto> elements) {
        this.elements = elements;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
