/*
 * Callback interface whose one method reports a text change along with a focus flag.
 */
package com.evbetra.intelligence.interfaces;

public interface IEditTextchangeListener {
    void textChange(boolean hasFocus);

}
