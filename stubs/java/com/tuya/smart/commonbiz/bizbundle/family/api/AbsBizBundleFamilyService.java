/*
 * Stand-in for the vendor SDK's AbsBizBundleFamilyService (the vendor's SDK is not served).
 */
package com.tuya.smart.commonbiz.bizbundle.family.api;

public class AbsBizBundleFamilyService {
}
