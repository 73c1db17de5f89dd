/*
 * Stand-in for the vendor assistant's large widget provider, written from the callers: the large
 * widget (with recommended commands) shares the base provider's behaviour; its taps are sent to the
 * small provider, which opens the assistant.
 */
package com.tuya.smart.tuyaassisant.widget;

public class TuyaAssistantLargeWidgetProvider extends TuyaAssistantBaseWidgetProvider {
}
