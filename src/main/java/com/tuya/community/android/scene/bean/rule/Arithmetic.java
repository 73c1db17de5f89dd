/*
 * Enum whose constants each carry an operator string, read through getArithmetic.
 */
package com.tuya.community.android.scene.bean.rule;

public enum Arithmetic{
    GREATER("<"),EQUAL("=="),SMALLER(">");

    public String arithmetic;

    Arithmetic(String arithmetic){
        this.arithmetic = arithmetic;
    }

    /**
     * Enum constants are shared singletons, so this changes the operator for every user in the
     * process.
     */
    public void setArithmetic(String arithmetic) {
        this.arithmetic = arithmetic;
    }

    public String getArithmetic() {
        return arithmetic;
    }
}
