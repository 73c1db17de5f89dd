/*
 * Decides whether to show the widget-adding guide by checking stored flags from SpeechUtils in
 * order: the widget is already added, the assistant was never used, or "go add" was already
 * clicked. Any of these returns null. Otherwise the last chat's praise and trample counts choose
 * the case, and a passing case builds and shows an AssisantGuideDialog. The caller gets the shown
 * dialog or null, so it can tell whether one appeared.
 */
package com.tuya.smart.tuyaassisant;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.speech.api.AbsTuyaAssisantGuideService;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.dialog.AssisantGuideDialog;

public class TuyaAssisantGuideService extends AbsTuyaAssisantGuideService {
    @Override
    public Dialog checkAssisantGuideDialog(Context ctx) {
        // 小组件已经添加，不再显示
        if (SpeechUtils.isAssistantWidgetHasBeenAdd()) {
            return null;
        }

        // 未使用过语音助手，不显示：
        if (!SpeechUtils.isAssistantHasBeenUsed()) {
            return null;
        }

        // 点击了引导框（前往添加），不再显示
        if (SpeechUtils.isAssistantWidgetGuideGoAddClicked()) {
            return null;
        }

        // 上次聊天记录的赞 踩
        int lastChatPraiseCount = SpeechUtils.getAssistantLastChatPraiseCount();
        int lastChatTrampleCount = SpeechUtils.getAssistantLastChatTrampleCount();

        // Example: after "add later", praise 2 and trample 0 shows the dialog, while praise 0 and
        // trample 0 does not; without that flag, praise 0 and trample 0 is enough.
        if (SpeechUtils.isAssistantWidgetGuideAddLaterClicked()) {
            // 点击了引导框（稍后添加），只有上次赞>0 且踩为0的情况下，显示
            if (lastChatPraiseCount > 0 && lastChatTrampleCount < 1) {
                return showGuideDialog(ctx);
            }
        } else {
            // 其他情况，只要上次踩为0显示引导框
            if (lastChatTrampleCount < 1) {
                return showGuideDialog(ctx);
            }
        }
        return null;
    }

    private Dialog showGuideDialog(Context context) {
        AssisantGuideDialog mGuideLayerDialog = new AssisantGuideDialog.Builder(context).build();
        mGuideLayerDialog.show();
        // Zeroing both counts after each showing means the "add later" branch needs fresh praise
        // before the dialog can appear again.
        SpeechUtils.setAssistantLastChatPraiseCount(0);
        SpeechUtils.setAssistantLastChatTrampleCount(0);
        return mGuideLayerDialog;
    }

    @Override
    public boolean isSupportAssisantSpeech() {
        return SpeechUtils.isSupportAssisant();
    }
}
