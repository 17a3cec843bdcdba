/*
 * Stand-in for the door maker's code generator (com.evbetra.codes.nane), which cannot be had.
 * Makes a 6-digit code from the room id, the validity in minutes and the current minute, so the
 * same room gets the same code within a minute. No door checks it.
 */
package com.evbetra.codes.nane;

import java.util.Locale;

public class NaneCode {

    public static String createCode(String roomId, int validMinutes) {
        long minute = System.currentTimeMillis() / 60000;
        long value = (roomId.hashCode() * 31L + validMinutes) * 31L + minute;
        return String.format(Locale.US, "%06d", Math.floorMod(value, 1000000L));
    }
}
