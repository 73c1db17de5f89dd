/*
 * Sealed set of navigation targets; CalTypePir carries only a datapoint key.
 */
package com.tuya.smart.scene.device.datapoint

sealed class CalTypeNav {
    class CalTypePir(val datapointKey: String) : CalTypeNav()
}
