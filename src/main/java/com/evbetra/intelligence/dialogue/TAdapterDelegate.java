/*
 * Supplies the holder class for each position, the number of view types, and each position's
 * enabled state.
 */
package com.evbetra.intelligence.dialogue;

public interface TAdapterDelegate {
    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    int getViewTypeCount();

    boolean enabled(int position);
}
