/*
 * Stand-in for the vendor's analytics service type (the vendor's SDK is not served), written from
 * the callers: no analytics service is registered here, so the callers' null checks skip events.
 */
package com.tuya.smart.statapi;

import com.tuya.smart.api.service.MicroService;

import java.util.Map;

public abstract class StatService extends MicroService {
    public abstract void event(String eventId);

    public abstract void event(String eventId, Map<String, String> values);

    public abstract void setDebug(boolean debug);
}
