/*
 * Lists call states for calls started by a device and calls started by the app, each with a fixed
 * integer code returned by getValue. The codes are distinct but not in declaration order, so
 * ordinal() differs from the code: DEVICE_CALL_OTHER_APP_ANSWER has ordinal 2 but value 6.
 */
package com.tuya.community.android.visualspeak.enums;

public enum TYVisualSpeakCommunicationType {
    UNKNOWN(-1),
    DEVICE_CALLING(1),
    DEVICE_CALL_OTHER_APP_ANSWER(6),    // 被其他端接听
    DEVICE_CALL_CANCEL(3),  // 取消
    DEVICE_CALL_TIMEOUT(4), //超时
    DEVICE_CALL_HANGUP(5),  //接听后挂断

    APP_CALLING(2),
    APP_CALL_DEVICE_ANSWER(8), // 设备应答
    APP_CALL_TIMEOUT(9),    // 超时未应答
    APP_CALL_DEVICE_HANGUP(10), // 设备挂断
    APP_CALL_CANCEL(11),    // 发起者取消
    APP_CALL_APP_HANGUP(12),    // 应答者挂断
    APP_CALL_DEVICE_BUSY(13),   // 设备忙，呼叫取消


    TALKING_TIMEOUT(7), // 呼入类型，执行通话超时
    ;
    private final int value;

    TYVisualSpeakCommunicationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
