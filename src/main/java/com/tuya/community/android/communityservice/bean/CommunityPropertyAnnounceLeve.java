/*
 * Maps the two announcement levels, normal and urgent, to fixed string keys that getLeve returns
 * unchanged.
 */
package com.tuya.community.android.communityservice.bean;

public enum CommunityPropertyAnnounceLeve {
    NORMAL("community_announce_level_normal"),
    URGENT("community_announce_level_urgent");

    private String leve;

    private CommunityPropertyAnnounceLeve(String leve) {
        this.leve = leve;
    }

    public String getLeve() {
        return leve;
    }
}
