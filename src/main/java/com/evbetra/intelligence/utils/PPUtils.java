/*
 * Holds one live render field, created when the PPUtils method runs while it is null.
 */
package com.evbetra.intelligence.utils;

import com.briletor.android.livemulti.pgLibLiveMultiRender;

public class PPUtils {
    pgLibLiveMultiRender m_Live = null;

    public void PPUtils(){
        if(m_Live == null) {
            m_Live = new pgLibLiveMultiRender();
        }
    }
}
