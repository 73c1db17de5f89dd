/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud): the APIs of the bundle area, answered
 * from the state kept in memory by its parts: BundleIpc (cameras, camera cloud storage and the
 * IPC test platform), BundleControl (single, multi and sync control of switches), BundleGroup
 * (device groups) and BundleSpeech (the voice assistant and speech synthesis); BundleMedia serves
 * their media files.
 */
package com.brirador.stubcloud;

public final class BundleCloud {

    private BundleCloud() {
    }

    static void init() {
        BundleIpc.init();
        BundleControl.init();
        BundleGroup.init();
        BundleSpeech.init();
    }
}
