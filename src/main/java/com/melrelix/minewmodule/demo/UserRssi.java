/*
 * Orders modules by descending RSSI, so the strongest signal sorts first: -40 comes before -70,
 * and equal readings compare as 0.
 */
package com.melrelix.minewmodule.demo;

import com.melrelix.minewmodule.MinewModule;

import java.util.Comparator;

public class UserRssi implements Comparator<MinewModule> {
    @Override
    public int compare(MinewModule o1, MinewModule o2) {
        float rssi1 = o1.getRssi();
        float rssi2 = o2.getRssi();
        if (rssi1 <rssi2) {
            return 1;
        } else if (rssi1 == rssi2) {
            return 0;
        } else {
            return -1;
        }
    }
}
