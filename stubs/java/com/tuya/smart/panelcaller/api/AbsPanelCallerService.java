/*
 * Stand-in for the vendor SDK's AbsPanelCallerService (the vendor's SDK is not served).
 */
package com.tuya.smart.panelcaller.api;

public class AbsPanelCallerService {
}
