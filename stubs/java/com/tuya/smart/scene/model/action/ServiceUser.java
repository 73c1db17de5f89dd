/*
 * Stand-in for the vendor's scene model library (not served): one person a message service reaches.
 */
package com.tuya.smart.scene.model.action;

import java.io.Serializable;

public class ServiceUser implements Serializable {
    private String username;

    public ServiceUser() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
