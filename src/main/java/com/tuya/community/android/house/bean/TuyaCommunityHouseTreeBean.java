/*
 * Describes one node of a space tree by name and id, plus a hasMore flag; there is no logic beyond
 * plain accessors.
 */
package com.tuya.community.android.house.bean;

public class TuyaCommunityHouseTreeBean {

    private String spaceTreeName;
    private String spaceTreeId;
    /**
     * As a primitive boolean this reads false whenever the payload omits it.
     */
    private boolean hasMore;

    public void setSpaceTreeName(String spaceTreeName) {
        this.spaceTreeName = spaceTreeName;
    }

    public String getSpaceTreeName() {
        return spaceTreeName;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }

    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

}
