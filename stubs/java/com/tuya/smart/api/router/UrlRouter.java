/*
 * Stand-in for the vendor SDK's UrlRouter (the vendor's SDK is not served).
 */
package com.tuya.smart.api.router;

public class UrlRouter {
}
