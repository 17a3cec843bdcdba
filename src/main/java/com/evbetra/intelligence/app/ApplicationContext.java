/*
 * An empty public class with no fields, methods or state.
 */
package com.evbetra.intelligence.app;

public class ApplicationContext {
}
