/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud): the APIs of the scene area, answered
 * from the state kept here in memory.
 */
package com.brirador.stubcloud;

public final class SceneCloud {

    private SceneCloud() {
    }

    static void init() {
    }
}
