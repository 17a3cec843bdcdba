/*
 * Has no fields or methods, so an instance is told apart only by its class.
 */
package com.evbetra.intelligence.event;

public class EventClose {
}
