/*
 * Stand-in for the vendor speech bundle's feedback bean, written from the callers: the praise (true)
 * or trample (false) given to one reply.
 */
package com.tuya.smart.speech.bean;

import com.tuya.smart.speech.api.bean.MessageBean;

public class ChatPraiseBean extends MessageBean {
    public ChatPraiseBean(String messageId, boolean isPraise) {
        setMessageId(messageId);
        setIsPraise(isPraise);
    }
}
