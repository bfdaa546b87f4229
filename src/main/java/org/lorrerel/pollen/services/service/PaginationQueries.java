/*
 * Shared helpers for the services' paged searches. sort checks the requested order key against a
 * service's allowed keys and builds the Panache sort. page applies the page bounds to a query that
 * is already built, and maps each entity to a bean.
 */
package org.lorrerel.pollen.services.service;

import io.quarkus.hibernate.orm.panache.PanacheQuery;
import io.quarkus.panache.common.Page;
import io.quarkus.panache.common.Sort;

import jakarta.ws.rs.BadRequestException;

import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.nuiton.util.pagination.PaginationParameter;
import org.nuiton.util.pagination.PaginationResult;

/**
 * Runs the services' paged and ordered searches.
 */
final class PaginationQueries {

    private PaginationQueries() {
    }

    /**
     * The page's order: its order clause, which must be one of the keys, or the default key; ties
     * are broken by id, so that pages do not overlap.
     */
    static Sort sort(PaginationParameter pagination, String defaultKey, Set<String> keys) {
        String key = pagination.getOrderClause() == null ? defaultKey : pagination.getOrderClause();
        // Only a key from the given set reaches the query's order clause; any other key is
        // rejected with a 400.
        if (!keys.contains(key)) {
            throw new BadRequestException("Unknown order: " + key);
        }
        // With no order clause and ascending order, a default key of createDate gives order by
        // createDate ascending, then id ascending.
        return Sort.by(key, pagination.isOrderDesc() ? Sort.Direction.Descending : Sort.Direction.Ascending).and("id");
    }

    static <E, B> PaginationResult<B> page(PanacheQuery<E> query, PaginationParameter pagination, Function<E, B> toBean) {
        // Pages count from 0, so page 2 of size 10 holds matches 20 to 29.
        if (pagination.getPageNumber() < 0 || pagination.getPageSize() < 1) {
            throw new BadRequestException("A page number starts at 0 and a page holds at least one element");
        }
        List<B> elements = query.page(Page.of(pagination.getPageNumber(), pagination.getPageSize())).list().stream().map(toBean).toList();
        // The count covers all matches, not just this page, so callers get the full number of
        // matches alongside the page.
        return PaginationResult.of(elements, query.count(), pagination);
    }
}
