/*
 * Stand-in for the vendor SDK's TuyaCommunityRoomResponseBean (the vendor's SDK is not served): a room as the cloud answers it.
 */
package com.tuya.community.internal.sdk.android.house.bean;

public class TuyaCommunityRoomResponseBean {

    private long id;
    private String name;
    private String iconUrl;
    private int displayOrder;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /** Same as getId(), for the callers that read it under this name. */
    public long getRoomId() {
        return id;
    }
}
