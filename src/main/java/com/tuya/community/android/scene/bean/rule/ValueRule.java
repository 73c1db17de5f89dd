/*
 * Builds a numeric comparison with an operator the caller supplies: "t", ">", 30 gives ["$t", ">",
 * 30].
 */
package com.tuya.community.android.scene.bean.rule;

public class ValueRule extends CommunityRule{

    private ValueRule(String type,String op,int value){
        expr.clear();
        expr.add("$" + type);
        expr.add(op);
        expr.add(value);
    }

    public static ValueRule newInstance(String type,String op,int value){
        return new ValueRule(type,op,value);
    }

}
