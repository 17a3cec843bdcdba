/*
 * Stand-in for the BLE module library of the module maker (com.melrelix.minewmodule), which no
 * registry serves. The app sources carry its connection service
 * (com.melrelix.minewmodule.service.ConnectService).
 * The module's GATT service and its one data characteristic, which notifies received data and
 * takes written data; the values are the stand-in's own, as the maker's are not known.
 */
package com.melrelix.minewmodule.constants;

import java.util.UUID;

public class ModuleUuids {

    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** The standard Client Characteristic Configuration descriptor. */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
