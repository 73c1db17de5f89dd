/*
 * Mutable holder for one vehicle entry or exit record. It matches CarPassRecordBean field for
 * field, except that the direction is typed by TuyaCommunityCarPassDirectionType rather than held
 * as an int. Each accessor reads or writes one field directly with no checks, so the times default
 * to 0 and references to null until set.
 */
package com.tuya.community.android.car.bean;

import com.tuya.community.android.car.enums.TuyaCommunityCarPassDirectionType;

public class TuyaCommunityCarPassRecordBean {
    /**
     * 车辆通行记录Id
     */
    private String recordId;
    /**
     * 停车场名称
     */
    private String parkingLotName;
    /**
     * 进场时间
     */
    private long intoTime;
    /**
     * 离场时间
     */
    private long leaveTime;
    /**
     * 车牌号
     */
    private String carNum;
    /**
     * 车辆对应的通行记录
     */
    private String relaRecordId;
    /**
     * 通行方向
     */
    private TuyaCommunityCarPassDirectionType passDirection;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setIntoTime(long intoTime) {
        this.intoTime = intoTime;
    }

    public long getIntoTime() {
        return intoTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public long getLeaveTime() {
        return leaveTime;
    }


    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setPassDirection(TuyaCommunityCarPassDirectionType passDirection) {
        this.passDirection = passDirection;
    }

    /**
     * Returns null when never set, while the int version in CarPassRecordBean reads as 0. This
     * class does no conversion between the two types.
     */
    public TuyaCommunityCarPassDirectionType getPassDirection() {
        return passDirection;
    }

    public void setRelaRecordId(String relaRecordId) {
        this.relaRecordId = relaRecordId;
    }

    public String getRelaRecordId() {
        return relaRecordId;
    }
}
