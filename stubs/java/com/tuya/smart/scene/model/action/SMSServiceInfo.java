/*
 * Stand-in for the vendor's scene model library (not served): the SMS service of a scene and
 * whom it sends to.
 */
package com.tuya.smart.scene.model.action;

import java.io.Serializable;
import java.util.List;

public class SMSServiceInfo implements Serializable {
    private List<ServiceUser> userList;

    public SMSServiceInfo() {
    }

    public List<ServiceUser> getUserList() {
        return userList;
    }

    public void setUserList(List<ServiceUser> userList) {
        this.userList = userList;
    }

}
