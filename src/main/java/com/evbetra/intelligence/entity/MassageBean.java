package com.evbetra.intelligence.entity;

/**
 * Reply that carries only result and message, e.g. register, identifying code, set default room
 * and elevator control.
 */
public class MassageBean extends BaseBean {
}
