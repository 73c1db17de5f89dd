/*
 * Builds a boolean comparison rule: type "x" with true gives ["$x", "==", true].
 */
package com.tuya.community.android.scene.bean.rule;

public class BoolRule extends CommunityRule {

    public BoolRule(String type, boolean isTrue){
        expr.clear();
        expr.add("$" + type);
        expr.add("==");
        expr.add(isTrue);
    }

    public static BoolRule newInstance(String type, boolean isTrue){
        return new BoolRule(type,isTrue);
    }
}
