/*
 * Marker type that lets every property bean be passed around as Serializable.
 */
package com.tuya.community.android.scene.bean.property;

import java.io.Serializable;

public interface IProperty extends Serializable {

}
