/*
 * Holds the integer conversation status parsed from the access-control conversation status
 * request.
 */
package com.tuya.community.internal.sdk.android.visualspeak.bean;

public class TYAccessControlStatusBean {

    private int conversationStatus;

    public void setConversationStatus(int conversationStatus) {
        this.conversationStatus = conversationStatus;
    }

    public int getConversationStatus() {
        return conversationStatus;
    }

}
