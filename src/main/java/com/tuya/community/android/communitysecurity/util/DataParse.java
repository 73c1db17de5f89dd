/*
 * Converts raw security mode beans into enum-typed house mode beans, one output for each input and
 * in the same order. The zone type is the only field translated, by matching it against the enum
 * codes; every other field is copied straight across.
 */
package com.tuya.community.android.communitysecurity.util;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeBean;
import com.tuya.community.android.communitysecurity.enums.TuyaCommunitySecurityModeType;

import java.util.ArrayList;
import java.util.List;

public class DataParse {
    public static ArrayList<TuyaCommunityHouseSecurityModeBean> parseModeBean(List<TuyaCommunitySecurityModeBean> datas) {
        // A null input returns null, not an empty list; an empty input returns an empty list.
        if (datas == null) {
            return null;
        }
        ArrayList<TuyaCommunityHouseSecurityModeBean> dataParsed = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Each element is used without a null check, so every entry must be non-null.
            TuyaCommunitySecurityModeBean modeBean = datas.get(i);
            TuyaCommunityHouseSecurityModeBean bean = new TuyaCommunityHouseSecurityModeBean();
            bean.setDefenceModeId(modeBean.getDefenceZoneModeId());
            // For example, a raw type of 2 fails the In test, matches Out and yields Out; a type
            // of 7 falls through to Default.
            if (modeBean.getDefenceZoneType() == TuyaCommunitySecurityModeType.In.getValue()) {
                bean.setDefenceZoneType(TuyaCommunitySecurityModeType.In);
            } else if (modeBean.getDefenceZoneType() == TuyaCommunitySecurityModeType.Out.getValue()) {
                bean.setDefenceZoneType(TuyaCommunitySecurityModeType.Out);
            } else {
                bean.setDefenceZoneType(TuyaCommunitySecurityModeType.Default);
            }
            bean.setDefenceConfigNum(modeBean.getDefenceConfigNum());
            bean.setNotifyProperty(modeBean.getNotifyProperty());
            bean.setDelaySetTime(modeBean.getDelaySetTime());
            bean.setDelayAlarmTime(modeBean.getDelayAlarmTime());
            bean.setUserIdNameDtos(modeBean.getUserIdNameDtos());
            dataParsed.add(bean);
        }
        return dataParsed;
    }
}
