package com.tuya.smart.control.utils;

import android.text.TextUtils;

import com.tuya.smart.utils.NumberUtils;

public class DpUtil {
    /**
     * 判断 dpCode 是不是 switchType 的规则：
     *    1、 包含 switchType
     *    2、 dpCodeSwitchNumber取自“_”最后一个字符串
     *         思路：如果switchType = "switch_countdown" ， dpCodeSwitchNumber = "switch_countdown_1" 合理
     *         如果switchType = "switch_countdown" ， dpCodeSwitchNumber = "switch_v_countdown_1" 不合理
     *    3、 dpCodeSwitchNumber 的应该是全数字
     */
    public static boolean isDpCodeSwitchNumber(String switchType, String dpCodeSwitchNumber) {
        if (TextUtils.isEmpty(switchType) || TextUtils.isEmpty(dpCodeSwitchNumber)) {
            return false;
        }
        // split never returns null; a string of only underscores yields a zero-length array, which
        // this check catches.
        String[] strings = dpCodeSwitchNumber.split("_");
        if (strings == null || strings.length == 0) {
            return false;
        }
        // contains matches anywhere, so the switch_v_countdown_1 case above still passes for
        // switch_countdown; only the numeric last segment is actually enforced.
        if (dpCodeSwitchNumber.contains(switchType)
                && NumberUtils.isNumber(strings[strings.length - 1])) {
            return true;
        }
        return false;
    }
}
