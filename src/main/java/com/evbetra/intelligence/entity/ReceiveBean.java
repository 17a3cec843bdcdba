package com.evbetra.intelligence.entity;

/**
 * Reply of the door and video calls. Only result and message are read; for receiveVideo the
 * message text itself tells the screen what happened.
 */
public class ReceiveBean extends BaseBean {
}
