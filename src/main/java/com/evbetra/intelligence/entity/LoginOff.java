package com.evbetra.intelligence.entity;

/**
 * Reply of the account deletion call. Only result and message are read.
 */
public class LoginOff extends BaseBean {
}
