/*
 * Stand-in for the vendor speech bundle's cloud chat model, written from the callers: on top of
 * BaseTuyaChatModel's voice detection it sends each utterance to the cloud speech recogniser
 * (TuyaSpeechBusiness) and reports the recognised text as message 9212, or 9216 when nothing was
 * recognised.
 */
package com.tuya.smart.tuyaspeech.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.speech.base.BaseTuyaChatModel;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaspeech.business.TuyaSpeechBusiness;

public class TuyaChatModel extends BaseTuyaChatModel {

    private final TuyaSpeechBusiness business = new TuyaSpeechBusiness();

    public TuyaChatModel(Context context, SafeHandler handler) {
        super(context, handler);
        initVad();
    }

    @Override
    public void onAudioDataReceived(byte[] wavBytes, int dataLength) {
        business.requestAsr(SpeechUtils.getCurrentGid(), String.valueOf(sampleRate), audioType, wavBytes,
                new Business.ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                        resultError(9216, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, String text, String apiName) {
                        if (TextUtils.isEmpty(text)) {
                            resultError(9216, "ASR_EMPTY", "nothing recognised");
                            return;
                        }
                        mCurMessageBean.setText(text);
                        mCurMessageBean.setMode(1);
                        resultSuccess(9212, mCurMessageBean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
        super.onDestroy();
    }
}
