package com.evbetra.intelligence.entity;

/**
 * Tile of the life list. pic is a drawable resource id.
 */
public class Life_ItemBean {

    private int pic;

    public int getPic() {
        return pic;
    }
}
