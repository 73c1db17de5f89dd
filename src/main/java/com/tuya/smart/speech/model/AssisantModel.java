/*
 * Fetches speech-assistant data through AssisantBussiness and reports every outcome to the
 * BaseModel owner through resultSuccess, tagged with an integer code the receiver switches on.
 * Quick-reply texts and assistant images come back as lists. An utterance sent for semantic
 * execution comes back as a SemanticsResultBean, and feedback on a message comes back as a
 * ChatPraiseBean. Failures also go through resultSuccess, under their own codes or as an empty
 * list, rather than through a separate error path. The Chinese or English request path is chosen
 * on each call from the SpeechUtils configuration.
 */
package com.tuya.smart.speech.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.bean.ChatPraiseBean;
import com.tuya.smart.speech.bean.RrepSemanticsResultBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.speech.business.AssisantBussiness;
import com.tuya.smart.speech.utils.SpeechUtils;

import java.util.ArrayList;

public class AssisantModel extends BaseModel {

    private static final String TAG = "AssisantModel";

    /**
     * Request layer created once in the constructor and shared by every call below; this model's
     * onDestroy forwards to its onDestroy.
     */
    private AssisantBussiness mAssisantBussiness;

    public AssisantModel(Context context, SafeHandler handler) {
        super(context, handler);
        mAssisantBussiness = new AssisantBussiness();
    }

    /**
     * Loads quick-reply texts for the given home, reporting under code 11001 whether the request
     * succeeds or fails.
     */
    public void getQuickTextListData(String currentHomeId) {
        // Outside the Chinese configuration no request is sent and nothing is reported, so a
        // receiver waiting on 11001 gets no callback at all.
        if (!SpeechUtils.isChineseConfig()){
            return;
        }
        mAssisantBussiness.getQuickTextList(currentHomeId, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                // A failure is reported as an empty list under 11001, the same code as success, so
                // the receiver sees an error exactly like an empty result.
                LogUtil.d(TAG, "getQuickTextList:" + businessResponse.getErrorMsg());
                //查询失败,返回空列表
                resultSuccess(11001,new ArrayList<String>());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                // A null list on success reports nothing, while an empty non-null list is still
                // reported.
                if (strings != null) {
                    LogUtil.d(TAG, "getQuickTextList onSuccess " + strings.size());
                    //查询出数据了
                    resultSuccess(11001, strings);
                }
            }
        });
    }

    /**
     * Follows the quick-text pattern with code 11008 for both outcomes and an empty list on
     * failure, but the request is sent whatever the language configuration is.
     */
    public void getAssistantImageUrl() {
        mAssisantBussiness.getAssistantImageUrl(new Business.ResultListener<ArrayList<SpeechAssistantImageBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SpeechAssistantImageBean> images, String s) {
                LogUtil.d(TAG, "getAssistantImageUrl  onFailure  :" + businessResponse.getErrorMsg());
                resultSuccess(11008, new ArrayList<SpeechAssistantImageBean>());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SpeechAssistantImageBean> images, String s) {
                // As with the quick texts, a null image list on success reports nothing.
                if (images != null) {
                    LogUtil.d(TAG, "getAssistantImageUrl onSuccess " + images.size());
                    resultSuccess(11008, images);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mAssisantBussiness != null){
            mAssisantBussiness.onDestroy();
        }
    }

    /***
     * 请求语义执行接口
     */
    public void requestSemanticsResultExecute(final String text, String sessionId){
        // Without a network no request is sent, and a bean holding only the text and an empty
        // message is reported under 103. That is the same code used for a server error code of
        // "103" and for unsupported languages, so the receiver handles all three alike.
        if (!NetworkUtil.networkAvailable(mContext)){
            //手机没有联网
            SemanticsResultBean nwBean = new SemanticsResultBean(text, "");
            resultSuccess(103, nwBean);
            return;
        }
        // If the request object is null, the call returns without reporting any result.
        if (mAssisantBussiness != null){
           // Chinese is checked before English, so it wins if both checks would pass. Only this
           // path also sends the current group id from SpeechUtils along with the text and session
           // id.
           if (SpeechUtils.isChineseConfig()){
                mAssisantBussiness.executeChineseCommand(SpeechUtils.getCurrentGid(), text, sessionId, new Business.ResultListener<RrepSemanticsResultBean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, RrepSemanticsResultBean rrepSemanticsResultBean, String s) {
                        String errorCoe = businessResponse.getErrorCode();
                        String errorMsg = businessResponse.getErrorMsg();
                        LogUtil.d(TAG, "requestSemanticsResultExecute:errorCoe " + errorCoe + "errorMsg["+errorMsg+"]");
                        SemanticsResultBean resultBean = new SemanticsResultBean(text, errorMsg);
                        // The error code is compared as a string. "103" is reported under 103,
                        // like the offline case, and any other code, null included, goes under
                        // 11002. In both cases the bean carries the original text and the server's
                        // message.
                        if ("103".equals(errorCoe)){
                            //没有检测到网络
                            resultSuccess(103, resultBean);
                        } else {
                            //接口服务器返回错误
                            resultSuccess(11002, resultBean);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, RrepSemanticsResultBean rrepSemanticsResultBean, String s) {
                        LogUtil.d(TAG, "requestSemanticsResultExecute : " + rrepSemanticsResultBean.toString());

                        // The base result combines the user's text from the request with the
                        // session id, message id, nlg and keepSession of the reply; the type
                        // branches below only add fields to it.
                        SemanticsResultBean resultBean = new SemanticsResultBean(rrepSemanticsResultBean.getSessionId(),
                                rrepSemanticsResultBean.getMessageId(),
                                text,
                                rrepSemanticsResultBean.getNlg(),
                                rrepSemanticsResultBean.getKeepSession()
                        );

                        // A response without a type matches neither branch and still posts
                        // 11003.
                        if ("smartHome".equals(rrepSemanticsResultBean.getType())){
                            //发指令
                            if (rrepSemanticsResultBean.getDevInfos() != null && rrepSemanticsResultBean.getDevInfos().size() == 1){
                                // Device details are copied only when exactly one device matched.
                                // With a null list or with zero, two or more devices, the result
                                // carries no device fields but is still reported as 11003.
                                RrepSemanticsResultBean.DeviceInfo deviceInfo = rrepSemanticsResultBean.getDevInfos().get(0);
                                resultBean.setDeviceId(deviceInfo.getId());
                                resultBean.setDeviceName(deviceInfo.getName());
                                resultBean.setDeviceRoomName(deviceInfo.getLocation());
                                resultBean.setDeviceHomeName(deviceInfo.getHomeName());
                                resultBean.setDeviceIcon(deviceInfo.getIcon());
                            }
                        } else if ("qa".equals(rrepSemanticsResultBean.getType())){
                            //QA返回,解析qa内容
                            RrepSemanticsResultBean.QAInfo qaInfo = rrepSemanticsResultBean.getQaInfo();
                            // For a qa reply, the title, content and url of its QA info are copied
                            // onto the result before it is reported.
                            resultBean.setQaInfoTitle(qaInfo.getTitle());
                            resultBean.setQaInfoContent(qaInfo.getContent());
                            resultBean.setQaInfoUrl(qaInfo.getUrl());
                        }
                        resultSuccess(11003, resultBean);
                    }
                });
            } else if (SpeechUtils.isEnglishConfig()){
                // The English path sends no group id. Unlike the Chinese path, it maps every
                // failure to 11002 without reading the error code, so a server "103" never reaches
                // the 103 handling here.
                mAssisantBussiness.executeAbaordCommand(text, sessionId, new Business.ResultListener<RrepSemanticsResultBean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, RrepSemanticsResultBean rrepSemanticsResultBean, String s) {
                        // The reply object may be null on failure, so it is logged only when
                        // present.
                        if (rrepSemanticsResultBean != null) {
                            LogUtil.d(TAG, "requestSemanticsResultExecute: " + rrepSemanticsResultBean.toString());
                        } else {
                            LogUtil.d(TAG, "requestSemanticsResultExecute == null");
                        }
                        SemanticsResultBean resultBean = new SemanticsResultBean(text, businessResponse.getErrorMsg());
                        resultSuccess(11002, resultBean);
                        LogUtil.d(TAG, "requestSemanticsResultExecute:error" + businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, RrepSemanticsResultBean rrepSemanticsResultBean, String s) {
                        // Success handling mirrors the Chinese path: the same base fields, the
                        // same single-device and qa rules, and the same 11003 code.
                        SemanticsResultBean resultBean = new SemanticsResultBean(
                                rrepSemanticsResultBean.getSessionId(),
                                rrepSemanticsResultBean.getMessageId(),
                                text,
                                rrepSemanticsResultBean.getNlg(),
                                rrepSemanticsResultBean.getKeepSession()
                                );

                        if ("smartHome".equals(rrepSemanticsResultBean.getType())) {
                            //发指令
                            if (rrepSemanticsResultBean.getDevInfos() != null && rrepSemanticsResultBean.getDevInfos().size() == 1) {
                                RrepSemanticsResultBean.DeviceInfo deviceInfo = rrepSemanticsResultBean.getDevInfos().get(0);
                                resultBean.setDeviceId(deviceInfo.getId());
                                resultBean.setDeviceName(deviceInfo.getName());
                                resultBean.setDeviceRoomName(deviceInfo.getLocation());
                                resultBean.setDeviceHomeName(deviceInfo.getHomeName());
                                resultBean.setDeviceIcon(deviceInfo.getIcon());
                            }
                        } else if ("qa".equals(rrepSemanticsResultBean.getType())) {
                            //QA返回
                            RrepSemanticsResultBean.QAInfo qaInfo = rrepSemanticsResultBean.getQaInfo();
                            resultBean.setQaInfoTitle(qaInfo.getTitle());
                            resultBean.setQaInfoContent(qaInfo.getContent());
                            resultBean.setQaInfoUrl(qaInfo.getUrl());
                        }
                        resultSuccess(11003, resultBean);
                        LogUtil.d(TAG, "requestSemanticsResultExecute: " + resultBean.toString());
                    }
                });
            } else {
               //非英文和简体中文,模拟手机没有网络
               SemanticsResultBean semanticsResultBean = new SemanticsResultBean(text, "");
               resultSuccess(103, semanticsResultBean);
            }

        }
    }

    /**
     * Sends the feedback flag for msgId and reports a ChatPraiseBean with that msgId and flag
     * whatever the outcome. hasFeedback chooses the code pair: true gives 11006 on failure and
     * 11007 on success, false gives 11004 and 11005. The boolean from the server is only logged.
     * Example: hasFeedback false with a successful call reports 11005.
     */
    public void sendFeedBack(boolean feedback, String msgId, final boolean hasFeedback) {
        if (mAssisantBussiness != null) {
            mAssisantBussiness.sendFeedback(feedback, msgId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    LogUtil.d(TAG, "sendFeedback onFailure: " + businessResponse.getErrorMsg());
                    int what;
                    if (hasFeedback) {
                        what = 11006;
                    } else {
                        what = 11004;
                    }
                    resultSuccess(what, new ChatPraiseBean(msgId, feedback));

                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    LogUtil.d(TAG, "sendFeedback onSuccess: " + aBoolean);
                    int what;
                    if (hasFeedback) {
                        what = 11007;
                    } else {
                        what = 11005;
                    }
                    resultSuccess(what, new ChatPraiseBean(msgId, feedback));
                }
            });
        }
    }


    /**
     * Wraps a text and a code into a MessageBean with its mode set to 2.
     */
    private MessageBean getServerResponse(String content, String code) {
        MessageBean message = new MessageBean();
        message.setText(content);
        message.setCode(code);
        message.setMode(2);
        return message;
    }

}
