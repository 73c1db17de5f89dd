/*
 * Stand-in for the vendor's scene model library (not served): the phone-call service of a scene
 * and whom it calls.
 */
package com.tuya.smart.scene.model.action;

import java.io.Serializable;
import java.util.List;

public class VoiceServiceInfo implements Serializable {
    private List<ServiceUser> userList;

    public VoiceServiceInfo() {
    }

    public List<ServiceUser> getUserList() {
        return userList;
    }

    public void setUserList(List<ServiceUser> userList) {
        this.userList = userList;
    }

}
