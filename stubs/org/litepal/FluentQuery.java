package org.litepal;

import java.util.List;

/**
 * Stand-in for LitePal's query (see LitePal): LitePal.order(String) makes it, find(Class) loads
 * that class's rows in that order.
 */
public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> type) {
        return LitePal.query(type, null, null, orderBy);
    }
}
