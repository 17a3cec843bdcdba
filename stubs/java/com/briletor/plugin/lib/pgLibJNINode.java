/*
 * Stand-in for the intercom maker's live-video library (com.briletor), which no registry serves and
 * whose native peer-to-peer engine cannot be had. A plain stand-in: no server, no capture device,
 * no video or audio.
 * The node has no objects and its utility commands return empty results.
 */
package com.briletor.plugin.lib;

import android.content.Context;

public class pgLibJNINode {

    /** Returns true: the (absent) native library counts as loaded. */
    public static boolean Initialize(Context context) {
        return true;
    }

    public static void Clean() {
    }

    public boolean ObjectAdd(String sObject, String sClass, String sGroup, int uFlag) {
        return false;
    }

    public void ObjectDelete(String sObject) {
    }

    public int ObjectRequest(String sObject, int uMethod, String sData, String sParam) {
        return 0;
    }

    public String omlEncode(String sData) {
        return sData;
    }

    public String omlGetContent(String sOml, String sPath) {
        return "";
    }

    public String utilCmd(String sCmd, String sParam) {
        return "";
    }
}
