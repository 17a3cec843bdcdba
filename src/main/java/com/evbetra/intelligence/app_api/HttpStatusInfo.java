/*
 * Holds mutable static paging defaults: page 1, with 20 items per page.
 */
package com.evbetra.intelligence.app_api;

public class HttpStatusInfo {
    public static int pagNum = 1;
    public static int pagSize = 20;
}
