/*
 * Converts internal open-record beans into the public record bean. It copies the id, address, name
 * and time unchanged and maps the int direction code to the public direction enum. The list
 * overload calls the single-item overload once per element.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor.mapper;

import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.community.android.smartdoor.enums.TuyaCommunitySmartDoorOpenDirection;
import com.tuya.smart.community.internal.sdk.android.smartdoor.bean.SmartDoorOpenRecordBean;

import java.util.ArrayList;
import java.util.List;

public class SmartDoorEntityDataMapper {
    /**
     * Never returns null: a null or empty input gives a new empty list. A null element inside a
     * non-empty list makes the single-item overload throw IllegalArgumentException, which aborts
     * the whole conversion.
     */
    public ArrayList<TuyaCommunitySmartDoorOpenRecordBean> transform(List<SmartDoorOpenRecordBean> data) {
        ArrayList<TuyaCommunitySmartDoorOpenRecordBean> openDoorRecords;
        if (data != null && !data.isEmpty()) {
            openDoorRecords = new ArrayList();

            for (SmartDoorOpenRecordBean record : data) {
                openDoorRecords.add(transform(record));
            }
        } else {
            openDoorRecords = new ArrayList();
        }
        return openDoorRecords;
    }

    public TuyaCommunitySmartDoorOpenRecordBean transform(SmartDoorOpenRecordBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            TuyaCommunitySmartDoorOpenRecordBean recordBean = new TuyaCommunitySmartDoorOpenRecordBean();
            recordBean.setAccessLogId(bean.getAccessLogId());
            recordBean.setAccessControlAddress(bean.getAccessControlAddress());
            recordBean.setAccessControlName(bean.getAccessControlName());
            recordBean.setAccessTime(bean.getAccessTime());
            // Codes 0, 1 and 2 map to FAILURE, IN and OUT. For example, code 2 becomes OUT. Any
            // other code matches no case, so no direction is set and the record keeps whatever
            // default the public bean has.
            switch (bean.getAccessDirection()) {
                case 0:
                    recordBean.setAccessDirection(TuyaCommunitySmartDoorOpenDirection.FAILURE);
                    break;
                case 1:
                    recordBean.setAccessDirection(TuyaCommunitySmartDoorOpenDirection.IN);
                    break;
                case 2:
                    recordBean.setAccessDirection(TuyaCommunitySmartDoorOpenDirection.OUT);
                    break;
            }
            return recordBean;
        }
    }
}
