package com.brirador.ability.push;

import com.igexin.sdk.PushService;

/**
 * 个推代理
 */
public class NSPushService extends PushService {

}
