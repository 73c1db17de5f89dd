/*
 * Stand-in for the vendor's stencil events (the vendor's SDK is not served), written from the
 * callers: a finished flow asks the screens before it to close, and asks for a group's page; both go
 * out on the SDK's event bus for whoever listens.
 */
package com.tuyasmart.stencil.event;

import com.tuya.smart.android.base.TuyaSmartSdk;

public final class EventSender {

    /** The screens of a finished flow should close. */
    public static final class CloseBeforeActivityEvent {
    }

    /** The page of a group should open. */
    public static final class JumpToGroupPageEvent {
        private final long groupId;

        public JumpToGroupPageEvent(long groupId) {
            this.groupId = groupId;
        }

        public long getGroupId() {
            return groupId;
        }
    }

    private EventSender() {
    }

    public static void closeBeforeActivity() {
        TuyaSmartSdk.getEventBus().post(new CloseBeforeActivityEvent());
    }

    public static void sendJumpToGroupPage(long groupId) {
        TuyaSmartSdk.getEventBus().post(new JumpToGroupPageEvent(groupId));
    }
}
