/*
 * Provider for the feedback service that returns whatever
 * TuyaCommunityFeedbackManager.getInstance() gives back, rather than building its own feedback
 * object.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.plugin;

import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback;
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedbackPlugin;
import com.tuya.smart.community.internal.sdk.android.feedback.TuyaCommunityFeedbackManager;

public class TuyaCommunityFeedbackPlugin implements ITuyaCommunityFeedbackPlugin {

    @Override
    public ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance() {
        return TuyaCommunityFeedbackManager.getInstance();
    }
}
