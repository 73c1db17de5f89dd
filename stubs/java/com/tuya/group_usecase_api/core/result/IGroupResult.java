/*
 * Stand-in for the vendor group bundle's operation result (the vendor's SDK is not served), written
 * from the callers: each kind of result is its own class.
 */
package com.tuya.group_usecase_api.core.result;

public interface IGroupResult {
}
