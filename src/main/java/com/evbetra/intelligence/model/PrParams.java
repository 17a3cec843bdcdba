/*
 * Persistable record pairing one pr value with its time, both stored as strings; as a LitePal
 * DataSupport subclass its fields map to table columns for saving and querying.
 */
package com.evbetra.intelligence.model;

import org.litepal.crud.DataSupport;

public class PrParams extends DataSupport {

    long id;
    String prTime;
    String pr;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getprTime() {
        return prTime;
    }

    public void setprTime(String prTime) {
        this.prTime = prTime;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }
}
