/*
 * Older speech model base that starts each listening session with a fresh, time-stamped message
 * and leaves the actual recognition to subclasses through startListening; stopping and destruction
 * do nothing here.
 */
package com.tuya.smart.speech.api.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.speech.api.bean.MessageBean;

/**
 * 语音/文字转换的类扩展,推荐使用 {@link com.tuya.smart.speech.base.BaseTuyaChatModel}
 */
@Deprecated
public abstract class BaseChatModel extends BaseModel implements ITuyaChatModel {

    protected MessageBean mCurMessageBean;

    public BaseChatModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void startListen() {
        // A new bean per call means each session's timestamp marks when listening began, not when
        // a result arrived.
        mCurMessageBean = new MessageBean();
        mCurMessageBean.setTimeStamp(System.currentTimeMillis());
        startListening();
    }

    protected abstract void initPlatform();

    protected abstract int startListening();

    @Override
    public void stopListen() {
    }

    @Override
    @Deprecated
    public void onDestroy() {
    }
}
