/*
 * Wraps the speech assistant's server calls. Each public method builds an ApiParams for one API
 * name at version "1.0", marks it as needing a logged-in session, adds its post fields and hands
 * it to the inherited async helpers, which report the parsed result to the caller's
 * ResultListener. The methods share no state and can be called in any order. The domestic and
 * abroad command calls differ only in the API name and in whether a home id is sent.
 */
package com.tuya.smart.speech.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.speech.bean.RrepSemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;

import java.util.ArrayList;

public class AssisantBussiness extends Business{
    private static final String API_SPEECH_ASSISANT_CMD_LIST = "tuya.m.assistant.command";  //文本指令
    private static final String API_SPEECH_ASSISANT_ABROAD_CMD_LIST = "tuya.m.assistant.abroad.command";  //海外服务器文本指令
    private static final String API_SPEECH_QUICK_CMD_LIST = "tuya.m.assistant.recommend.statement";  //语音语义快捷文本接口
    private static final String API_SPEECH_ASSISANT_FEED_BACK = "tuya.m.assistant.feedback";  //语音语义反馈接口
    private static final String API_SPEECH_ASSISTANT_IMAGE_LIST = "tuya.m.assistant.source.list";  //获取图片接口

    /**
     * Fetches the quick-command suggestion texts for one home; asyncArrayList is given
     * String.class, so the listener receives an ArrayList of strings.
     */
    public void getQuickTextList(String homeId, final ResultListener<ArrayList<String>> listener) {
        ApiParams params = new ApiParams(API_SPEECH_QUICK_CMD_LIST, "1.0");
        params.setSessionRequire(true);
        params.putPostData("homeId", homeId);
        // Sends a fixed size of 5 with every request; callers cannot change it.
        params.putPostData("size", 5);
        asyncArrayList(params, String.class,listener);
    }

    /**
     * 语义执行 , 文本指令
     *
     * @param gid     家庭id
     * @param text    输入文本
     * @param sessionId    session 用于跟整个会话打通，类似 token
     * @param l 监听器
     */
    public void executeChineseCommand(long gid, String text, String sessionId, final ResultListener<RrepSemanticsResultBean> l){
        ApiParams params = new ApiParams(API_SPEECH_ASSISANT_CMD_LIST, "1.0");
        params.setSessionRequire(true);
        // The home id goes in twice: as the request's gid and as the "homeId" post field, so both
        // places carry the same value.
        params.setGid(gid);
        params.putPostData("text", text);
        params.putPostData("homeId", gid);
        params.putPostData("sessionId", sessionId);
        asyncRequest(params, RrepSemanticsResultBean.class,l);
    }

    /**
     * 语义执行 , 文本指令 海外
     *
     * @param text    输入文本
     * @param sessionId    session 用于跟整个会话打通，类似 token
     * @param l 监听器
     */
    public void executeAbaordCommand(String text, String sessionId, final ResultListener<RrepSemanticsResultBean> l){
        ApiParams params = new ApiParams(API_SPEECH_ASSISANT_ABROAD_CMD_LIST, "1.0");
        params.setSessionRequire(true);
        params.putPostData("text", text);
        params.putPostData("sessionId", sessionId);
        // Unlike executeChineseCommand, no gid or homeId is set here, so the request is tied only
        // to the session and sessionId.
        asyncRequest(params, RrepSemanticsResultBean.class,l);
    }

    /**
     * 语义结果反馈
     *
     * @param feedback    bool值 true or false，以 1 / 0 上传
     * @param messageId    reply返回的消息id
     * @param listener 监听器
     */
    public void sendFeedback(boolean feedback, String messageId ,final ResultListener<Boolean> listener){
        ApiParams params = new ApiParams(API_SPEECH_ASSISANT_FEED_BACK,"1.0");
        params.setSessionRequire(true);
        // The server gets an integer, not a boolean: true is posted as 1 and false as 0.
        params.putPostData("feedback",feedback ? 1 : 0);
        params.putPostData("messageId",messageId);
        asyncRequest(params, Boolean.class,listener);
    }


    /**
     * 获取图片接口数据
     *
     * @param listener 监听器
     */
    public void getAssistantImageUrl(final ResultListener<ArrayList<SpeechAssistantImageBean>> listener){
        ApiParams params = new ApiParams(API_SPEECH_ASSISTANT_IMAGE_LIST,"1.0");
        params.setSessionRequire(true);
        // Takes no arguments beyond the session; the listener receives the whole image list, which
        // AssisantWebPImgDownLoadManager then searches by key.
        asyncArrayList(params, SpeechAssistantImageBean.class, listener);
    }

}
