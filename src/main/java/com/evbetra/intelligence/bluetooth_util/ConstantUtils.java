package com.evbetra.intelligence.bluetooth_util;

import java.util.UUID;

/**
 * UUIDs of the door controller's BLE service, as HomeFragment uses them.
 */
public class ConstantUtils {
    /**
     * The door service; HomeFragment finds it among the discovered services by this value.
     */
    public static final UUID UUID_SERVERd = UUID.fromString("5f9b34fb-0000-1000-8000-00805f9b34fb");
    /**
     * Characteristic the controller's JSON answer is read from.
     */
    public static final UUID UUID_READ = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Characteristic the "naneBle" hello and the "openDoor:..." command are written to.
     */
    public static final UUID UUID_WRITE = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    /**
     * Bluetooth's Client Characteristic Configuration descriptor (turns notifications on).
     */
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
