/*
 * Registers this component with the service framework under ISpeech through the annotation, and
 * returns a fixed identifier and version string; init does nothing.
 */
package com.tuya.smart.bizbundle.speech;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(ISpeech.class)
public class SpeechSDK extends AbstractOptimusManager implements ISpeech {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object identifier() {
        return "50";
    }

    @Override
    public String version() {
        return "3.34.5-9";
    }
}
