/*
 * Callbacks a speech-assistant screen implements, so the code driving recognition can start and
 * stop capture, ask about microphone permission, and push quick texts, images, recognition and
 * semantic results, and init or error states back to the UI.
 */
package com.tuya.smart.speech.view;

import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;

import java.util.ArrayList;
import java.util.List;

public interface ISpeechAssisantView {

    void startSpeech();

    void stopSpeech();

    boolean checkAudioPermission();

    void showQuickTextList(List<String> pQuickTextList);

    void showAssistantImageUrlList(ArrayList<SpeechAssistantImageBean> pImageUrlList);

    void OnSemanticsResult(SemanticsResultBean pSemanticsResultBean);

    void OnArsSpeechResult(String pString);

    void stopSpeechAnimation();

    void networkError();

    void overErrorListening(MessageBean pMessageBean);

    void initSpeechSuccess();

    void initSpeechFail();

    void onError(String error);

}
