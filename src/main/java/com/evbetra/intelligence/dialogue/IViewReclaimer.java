/*
 * A package-private callback that receives a single View to reclaim.
 */
package com.evbetra.intelligence.dialogue;

import android.view.View;

interface IViewReclaimer {

    void reclaimView(View view);
}
