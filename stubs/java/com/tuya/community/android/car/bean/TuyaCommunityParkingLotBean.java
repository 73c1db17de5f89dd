/*
 * Stand-in for the vendor SDK's TuyaCommunityParkingLotBean (the vendor's SDK is not served): a parking lot of the community.
 */
package com.tuya.community.android.car.bean;

public class TuyaCommunityParkingLotBean {

    private String parkingLotId;
    private String parkingLotName;
    private int totalSpaces;
    private int freeSpaces;

    public String getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(String parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public int getTotalSpaces() {
        return totalSpaces;
    }

    public void setTotalSpaces(int totalSpaces) {
        this.totalSpaces = totalSpaces;
    }

    public int getFreeSpaces() {
        return freeSpaces;
    }

    public void setFreeSpaces(int freeSpaces) {
        this.freeSpaces = freeSpaces;
    }

}
