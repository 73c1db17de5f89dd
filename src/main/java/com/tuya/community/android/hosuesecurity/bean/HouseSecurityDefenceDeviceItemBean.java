/*
 * Describes a selectable device that can cross an Android Parcel: CREATOR rebuilds it through the
 * protected Parcel constructor, which must read values in the same order that writeToParcel writes
 * them.
 */
package com.tuya.community.android.hosuesecurity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseSecurityDefenceDeviceItemBean implements Parcelable {
    public String deviceId;
    public String deviceName;
    public String displayIcon;
    public long communityRoomId;
    public boolean isSelected;
    public boolean chosen ;

    public HouseSecurityDefenceDeviceItemBean() {
    }

    public HouseSecurityDefenceDeviceItemBean(String deviceId, String deviceName, long communityRoomId) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.communityRoomId = communityRoomId;
    }

    public static final Creator<HouseSecurityDefenceDeviceItemBean> CREATOR = new Creator<HouseSecurityDefenceDeviceItemBean>() {
        @Override
        public HouseSecurityDefenceDeviceItemBean createFromParcel(Parcel in) {
            return new HouseSecurityDefenceDeviceItemBean(in);
        }

        @Override
        public HouseSecurityDefenceDeviceItemBean[] newArray(int size) {
            return new HouseSecurityDefenceDeviceItemBean[size];
        }
    };

    /**
     * Reads three strings, then a long, then a byte, which matches the write sequence below;
     * reordering either side would shift every later value.
     */
    protected HouseSecurityDefenceDeviceItemBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        displayIcon = in.readString();
        communityRoomId = in.readLong();
        // The boolean is carried as a byte: any non-zero value reads as true, which matches the 1
        // or 0 written in writeToParcel.
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(displayIcon);
        dest.writeLong(communityRoomId);
        // Writes 1 for true and 0 for false, since the constructor turns this byte back into a
        // boolean.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
