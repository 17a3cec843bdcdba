/*
 * Stand-in for the BLE base library of the module maker (com.melrelix.device.baseblelibaray),
 * which no registry serves. BaseBleManager connects over Android's GATT client and posts each
 * GATT callback to the default EventBus as one of these events.
 */
package com.melrelix.device.baseblelibaray.event;

/** Posted for its callback; carries nothing the app reads. */
public class ReadRemoteRssiEvent {
}
