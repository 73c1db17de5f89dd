/*
 * Builds an equality rule: type "mode" with value "auto" gives ["$mode", "==", "auto"].
 */
package com.tuya.community.android.scene.bean.rule;

public class EnumRule extends CommunityRule{

    /**
     * Private, so instances come only from newInstance.
     */
    private EnumRule(String type, String chooseValue){
        expr.clear();
        expr.add("$" + type);
        expr.add("==");
        expr.add(chooseValue);
    }

    public static EnumRule newInstance(String type, String chooseValue){
        return new EnumRule(type,chooseValue);
    }
}
