/*
 * Stand-in for the vendor SDK's TYMqtt308ParamsBean (the vendor's SDK is not served): the intercom signal sent to a door station (protocol 308).
 */
package com.tuya.community.internal.sdk.android.visualspeak.bean;

public class TYMqtt308ParamsBean {

    private String type;
    private EventBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EventBean getData() {
        return data;
    }

    public void setData(EventBean data) {
        this.data = data;
    }

    /** Which device gets which event. */
    public static class EventBean {
        private String devId;
        private String event;
    
        public String getDevId() {
            return devId;
        }
    
        public void setDevId(String devId) {
            this.devId = devId;
        }
    
        public String getEvent() {
            return event;
        }
    
        public void setEvent(String event) {
            this.event = event;
        }
    }
}
