/*
 * Plain mutable holder for a single int hasCar, which defaults to zero.
 */
package com.tuya.community.android.visitor.bean;

public class CarQueryBean {
    private int hasCar;

    public int getHasCar() {
        return hasCar;
    }

    public void setHasCar(int hasCar) {
        this.hasCar = hasCar;
    }
}
