/*
 * Plugin contract that supplies the feedback service instance.
 */
package com.tuya.community.android.feedback.api;

public interface ITuyaCommunityFeedbackPlugin {

    ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance();
}
