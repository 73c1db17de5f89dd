/*
 * Stand-in for the vendor speech bundle's theme image bean, written from the callers: an assistant
 * animation image by key.
 */
package com.tuya.smart.speech.bean;

public class SpeechAssistantImageBean {
    private String key;
    private String url;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
