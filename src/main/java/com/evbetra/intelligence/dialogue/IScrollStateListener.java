/*
 * Declares two no-argument callbacks, reclaim and onImmutable, visible only within this package.
 */
package com.evbetra.intelligence.dialogue;

interface IScrollStateListener {

    void reclaim();

    void onImmutable();
}
