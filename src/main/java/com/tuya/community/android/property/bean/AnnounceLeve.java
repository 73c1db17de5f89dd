/*
 * Gives each announcement level a fixed String, read through getLeve; the two constants hold
 * distinct strings.
 */
package com.tuya.community.android.property.bean;

public enum AnnounceLeve {
    NORMAL("community_announce_level_normal"),
    URGENT("community_announce_level_urgent");

    private String leve;

    private AnnounceLeve(String leve) {
        this.leve = leve;
    }

    public String getLeve() {
        return leve;
    }



}
