/*
 * Subclasses the push library's common service without adding any behavior.
 */
package com.evbetra.intelligence.jpush.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
