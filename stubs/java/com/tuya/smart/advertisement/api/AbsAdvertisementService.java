/* SHELL */
package com.tuya.smart.advertisement.api;

public class AbsAdvertisementService {
}
