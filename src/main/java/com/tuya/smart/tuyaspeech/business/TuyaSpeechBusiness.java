/*
 * Sends recorded audio for speech recognition as an asynchronous signed request. The request URL
 * is assembled by hand: a timestamp is added, the URL parameters are signed together with the sign
 * body, postData is moved into the query string and the sign is appended. The request goes to the
 * audio host rather than the default API host. The raw audio is sent as data bytes with its
 * SHA-256 in the post data, and the result reaches the listener.
 */
package com.tuya.smart.tuyaspeech.business;

import com.tuya.sdk.network.TuyaApiSignManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SHA256Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.util.TimeStampManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaSpeechBusiness extends Business {
    private static final String API_TUYA_SPEECH_ASR = "tuya.ai.speech.appHelper.asr";

    public void requestAsr(long gid, String sampleRate, String audioType, byte[] data, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_TUYA_SPEECH_ASR, "1.0") {

            @Override
            public String getRequestUrl() {
                // get URL params
               Map<String, String> urlParams = getUrlParams();
               urlParams.put("time", String.valueOf(TimeStampManager.instance().getCurrentTimeStamp()));

                //  generate signature
                Map<String, String> data = new ConcurrentHashMap<>(urlParams);
                // ConcurrentHashMap rejects null keys and values, so any null URL param or
                // sign-body entry throws here. The copy is taken before postData and sign are
                // added to urlParams.
                data.putAll(getRequestSignBody());
                String postData = (String) getRequestBody().get("postData");

                if (postData != null) {
                    urlParams.put("postData", postData);
                }
                urlParams.put("sign", TuyaApiSignManager.generateSignature(data, this));

                return TuyaApiSignManager.getUrlWithQueryString(true, getServerHostUrl(), urlParams);
            }

            @Override
            public String getServerHostUrl() {
                return TuyaSmartNetWork.mApiUrlProvider.getAudioUrl();
            }
        };
        apiParams.setEtVersion("0.0.1");
        apiParams.setSignWhitEncryptedBody(false);

        apiParams.putPostData("sample_rate", sampleRate);
        apiParams.putPostData("audio_type", audioType);
        // Declares mono audio at two bytes per sample. sampleRate and audioType come from the
        // caller.
        apiParams.putPostData("audio_channel", "1");
        apiParams.putPostData("sample_bytes", "2");
        apiParams.putPostData("ai_type", "asr");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("source", "appHelper");

        // SHA-256 of the same array passed to setDataBytes below.
        apiParams.putPostData("audio_sign", SHA256Util.sha256(data));

        apiParams.setDataBytes(data);
        apiParams.setGid(gid);
        asyncRequest(apiParams, String.class, listener);
    }
}
