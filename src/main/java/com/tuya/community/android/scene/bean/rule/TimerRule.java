/*
 * Builds a timer rule whose expression is a single map of schedule strings instead of an
 * operand-operator-operand triple.
 */
package com.tuya.community.android.scene.bean.rule;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TimerRule extends CommunityRule{
    private TimerRule(String timeZoneId, String loops, String time, String date){
        expr.clear();
        Map<String, String> map = new HashMap<>();
        // timeZoneId is stored only when it is non-null and non-empty, while loops, time and date
        // are put even when null.
        if (!TextUtils.isEmpty(timeZoneId)) {
            map.put("timeZoneId",timeZoneId);
        }
        map.put("loops",loops);
        map.put("time",time);
        map.put("date",date);
        expr.add(map);
    }

    public static TimerRule newInstance(String timeZoneId, String loops, String time, String date){
        return new TimerRule(timeZoneId,loops,time,date);
    }

    /**
     * Passes null, so the map gets no timeZoneId key.
     */
    public static TimerRule newInstance(String loops, String time, String date){
        return new TimerRule(null,loops,time,date);
    }
}
