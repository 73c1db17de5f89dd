/*
 * Stand-in for the vendor speech bundle's older chat model contract, written from the callers.
 */
package com.tuya.smart.speech.api.model;

public interface ITuyaChatModel extends IChatModel {
}
