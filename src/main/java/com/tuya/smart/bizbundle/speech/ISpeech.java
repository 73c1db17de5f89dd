/*
 * Empty marker type under which SpeechSDK is registered as a service.
 */
package com.tuya.smart.bizbundle.speech;

public interface ISpeech {
}
