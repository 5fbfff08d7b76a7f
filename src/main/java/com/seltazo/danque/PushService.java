/*
 * Empty subclass; all behavior comes from JPush's JCommonService.
 */
package com.seltazo.danque;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
