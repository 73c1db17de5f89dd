/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud): the APIs of the bundle area, answered
 * from the state kept here in memory.
 */
package com.brirador.stubcloud;

public final class BundleCloud {

    private BundleCloud() {
    }

    static void init() {
    }
}
