/*
 * Supplies the chat model for the speech feature. It reads the isForeignUseTuyaCloud flag from the
 * speech:config path, defaulting to false, and logs it. It then returns a TuyaChatModel built from
 * the given context and handler.
 */
package com.tuya.smart.tuyaspeech;

import android.content.Context;

import androidx.loader.app.LoaderManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.speech.api.AbsTuyaSpeechService;
import com.tuya.smart.speech.api.model.IChatModel;
import com.tuya.smart.tuyaspeech.model.TuyaChatModel;

public class TuyaSpeechService extends AbsTuyaSpeechService {

    private static final String TAG = "TuyaSpeechService";
    @Override
    public IChatModel getSpeechModel(Context context, SafeHandler mHandler, LoaderManager loaderManager) {

        boolean isForeignUseTuyaCloud = TuyaConfig.path("speech:config").valueBoolean("isForeignUseTuyaCloud", false);
        L.d(TAG, "isForeignUseTuyaCloud:" + isForeignUseTuyaCloud);

        if(TuyaSdk.isForeignAccount() && !isForeignUseTuyaCloud){
            return new TuyaChatModel(context, mHandler);
        }

        return new TuyaChatModel(context, mHandler);
    }

}
