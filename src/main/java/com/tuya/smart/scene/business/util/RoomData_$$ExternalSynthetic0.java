/*
 * Empty class with no fields or methods, so it offers nothing for other code to call.
 */
package com.tuya.smart.scene.business.util;

public class RoomData_$$ExternalSynthetic0 {
}
