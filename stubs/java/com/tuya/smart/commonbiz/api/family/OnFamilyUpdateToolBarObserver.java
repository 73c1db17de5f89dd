/* SHELL */
package com.tuya.smart.commonbiz.api.family;

public class OnFamilyUpdateToolBarObserver {
}
