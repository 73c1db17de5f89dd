/* SHELL */
package com.tuya.smart.homepage.model.manager;

public class FamilyHomeDataManager {
}
