/*
 * SOS configuration returned by queryUrgentHelpConfig, holding the contact list, the device list
 * and the shake and tone switches.
 */
package com.tuya.community.android.urgenthelp.bean;

import java.util.List;

public class TuyaCommunityUrgentHelpConfigBean {

    private List<TuyaCommunityUrgentHelpContactInfoBean> contacts;
    /**
     * Holds the same device bean type that getConfigurableDevice returns.
     */
    private List<TuyaCommunityUrgentHelpDeviceBean> devices;
    private boolean shakeable;
    /**
     * Counterpart of the toneAllow argument passed to saveUrgentHelpConfig.
     */
    private boolean toneAllow;

    public void setContacts(List<TuyaCommunityUrgentHelpContactInfoBean> contacts) {
        this.contacts = contacts;
    }

    /**
     * Getters return the stored lists as they are, and these are null until set.
     */
    public List<TuyaCommunityUrgentHelpContactInfoBean> getContacts() {
        return contacts;
    }

    public void setDevices(List<TuyaCommunityUrgentHelpDeviceBean> devices) {
        this.devices = devices;
    }

    public List<TuyaCommunityUrgentHelpDeviceBean> getDevices() {
        return devices;
    }

    public void setShakeable(boolean shakeable) {
        this.shakeable = shakeable;
    }

    public boolean isShakeable() {
        return shakeable;
    }

    public void setToneAllow(boolean toneAllow) {
        this.toneAllow = toneAllow;
    }

    public boolean isToneAllow() {
        return toneAllow;
    }

}
