/*
 * Carries one boolean, set at construction, that tells whether a Bluetooth connection is up.
 */
package com.evbetra.intelligence.event;

public class EventBluetoothConnect {

  public boolean isConnect;

  public boolean isConnect() {
    return isConnect;
  }

  public void setConnect(boolean connect) {
    isConnect = connect;
  }


  public EventBluetoothConnect(boolean isConnect){
    this.isConnect = isConnect;
  }
}
