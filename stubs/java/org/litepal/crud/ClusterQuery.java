/*
 * Stand-in for LitePal (org.litepal), which no registry serves. A query limited to a number of
 * rows, made by DataSupport.limit(int).
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final int mLimit;

    ClusterQuery(int limit) {
        mLimit = limit;
    }

    /** The first rows in id order, at most the limit; the list is an ArrayList. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, "SELECT * FROM " + DataSupport.table(modelClass) + " ORDER BY id LIMIT ?",
                new String[]{String.valueOf(mLimit)});
    }
}
