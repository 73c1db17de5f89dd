/*
 * Mutable holder for a single pass record. Each setter stores its argument as is and each getter
 * returns the stored value, with no checks or conversions between fields.
 */
package com.tuya.community.android.car.bean;

public class CarPassRecordBean {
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
    private int passDirection;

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

    /**
     * leaveTime reads as 0 when never set, and it is never compared with intoTime here.
     */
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

    /**
     * Returns the raw int exactly as set, and an unset value reads as 0. Unlike the enum field of
     * the same name in TuyaCommunityCarPassRecordBean, no mapping or range check is applied.
     */
    public int getPassDirection() {
        return passDirection;
    }

    public void setPassDirection(int passDirection) {
        this.passDirection = passDirection;
    }

    /**
     * relaRecordId is stored independently of recordId; this class never compares or links the
     * two.
     */
    public void setRelaRecordId(String relaRecordId) {
        this.relaRecordId = relaRecordId;
    }

    public String getRelaRecordId() {
        return relaRecordId;
    }
}
