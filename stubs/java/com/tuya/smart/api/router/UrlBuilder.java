/*
 * Stand-in for the vendor SDK's UrlBuilder (the vendor's SDK is not served).
 */
package com.tuya.smart.api.router;

public class UrlBuilder {
}
