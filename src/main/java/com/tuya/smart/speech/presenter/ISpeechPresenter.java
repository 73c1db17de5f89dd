/*
 * Actions a view can ask of the presenter: cancel listening and send message feedback.
 */
package com.tuya.smart.speech.presenter;

public interface ISpeechPresenter {
    void cancelListening();
    void sendFeedback(boolean isPraise, String messageId, boolean hasFeedback);
}
