/*
 * Calls the community SDK's visitor, smart-door and smart-call services through TuyaCommunitySDK.
 * Each call receives an Outcome's result() as its callback, and the test then blocks on await()
 * for the value or on awaitError() for the error code. Every test first takes its room from
 * Residents.owner and uses its roomId in each request. Failure cases come last, after the success
 * paths have been checked.
 */
package com.tuya.community.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirador.testing.AppTestCase;
import com.tuya.community.android.smartdoor.bean.TuyaCommunityQRCodeBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.community.android.smartdoor.enums.TuyaCommunitySmartDoorOpenResult;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorInfoBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorReasonBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorRecordListBean;
import com.tuya.community.android.visitor.enums.TuyaCommunityVisitorFromEnum;

import org.junit.Test;

import java.util.ArrayList;

/**
 * The community SDK's access jobs through TuyaCommunitySDK as the app's start sets it up: visitor
 * passes, the smart door (opening, records, pass code) and the smart call page.
 */
public class CommunityAccessTest extends AppTestCase {

    @Test
    public void visitorPassIsReservedListedAndCancelled() {
        Residents r = Residents.owner("1栋", "1单元", "201");
        Outcome<ArrayList<TuyaCommunityVisitorReasonBean>> reasons = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorReasonList(Residents.COMMUNITY, reasons.result());
        // The first reason the community offers is used for both passes.
        String reason = reasons.await().get(0).getVisitorReason();

        long start = System.currentTimeMillis();
        Outcome<String> pass = new Outcome<>();
        // The pass runs from now to 3_600_000 ms later, which is one hour.
        TuyaCommunitySDK.getVisitorInstance().createPass(Residents.COMMUNITY, "张三", "13900000000", 1, reason,
                start, start + 3_600_000, r.roomId, 0, "", TuyaCommunityVisitorFromEnum.Owner, pass.result());
        String visitorId = pass.await();

        Outcome<TuyaCommunityVisitorRecordListBean> records = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorRecordList(Residents.COMMUNITY, r.roomId, 1, 10, records.result());
        // A total of 1 shows the new pass is the only record for this room.
        assertEquals(1, records.await().getTotalRecord());
        Outcome<TuyaCommunityVisitorInfoBean> info = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorPassInfo(Residents.COMMUNITY, visitorId, info.result());
        assertEquals("张三", info.await().getVisitorName());

        Outcome<Boolean> cancelled = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().cancelPass(Residents.COMMUNITY, visitorId, cancelled.result());
        assertTrue(cancelled.await());
        Outcome<TuyaCommunityVisitorRecordListBean> after = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorRecordList(Residents.COMMUNITY, r.roomId, 1, 10, after.result());
        // After cancelling, the pass no longer counts in the room's records.
        assertEquals(0, after.await().getTotalRecord());

        Outcome<String> backwards = new Outcome<>();
        // The end time is one millisecond before the start, so creating this pass fails.
        TuyaCommunitySDK.getVisitorInstance().createPass(Residents.COMMUNITY, "李四", "13900000001", 1, reason,
                start, start - 1, r.roomId, 0, "", TuyaCommunityVisitorFromEnum.Owner, backwards.result());
        assertEquals("VISITOR_TIME_INVALID", backwards.awaitError());
    }

    @Test
    public void smartDoorOpensLogsAndGivesAPassCode() {
        Residents r = Residents.owner("1栋", "1单元", "202");
        Outcome<ArrayList<TuyaCommunitySmartDoorInfoBean>> doors = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().getSmartDoorList(Residents.COMMUNITY, r.roomId, doors.result());
        TuyaCommunitySmartDoorInfoBean door = doors.await().get(0);

        Outcome<String> opened = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().openDoor(Residents.COMMUNITY, r.roomId, door.getDeviceId(), opened.result());
        // openDoor answers with an access log id, and checkOpenDoorResult takes that id to report
        // how the opening went.
        String accessLogId = opened.await();
        Outcome<TuyaCommunitySmartDoorOpenResult> result = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().checkOpenDoorResult(Residents.COMMUNITY, accessLogId, result.result());
        assertEquals(TuyaCommunitySmartDoorOpenResult.SUCCESS, result.await());
        Outcome<ArrayList<TuyaCommunitySmartDoorOpenRecordBean>> records = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().getSmartDoorOpenRecords(Residents.COMMUNITY, r.roomId, records.result());
        // The single opening above is the room's only open record.
        assertEquals(1, records.await().size());

        Outcome<TuyaCommunityQRCodeBean> code = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().getCommunityQrCode(Residents.COMMUNITY, r.roomId, code.result());
        TuyaCommunityQRCodeBean qr = code.await();
        assertFalse(qr.getQrCodeUrl().isEmpty());
        // The pass code lists the opened door by its name as the first accessible door.
        assertEquals(door.getDeviceName(), qr.getAccessDoorList().get(0));

        // The elevator call URL ends with the community as projectId and the room id.
        assertTrue(TuyaCommunitySDK.getCommunitySmartCallInstance()
                .getSmartCallElevatorUrl(Residents.COMMUNITY, r.roomId).endsWith("projectId=" + Residents.COMMUNITY + "&roomId=" + r.roomId));

        // After Residents.login(), the same open request for this room fails with
        // PERMISSION_DENIED.
        Residents.login();
        Outcome<String> stranger = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().openDoor(Residents.COMMUNITY, r.roomId, door.getDeviceId(), stranger.result());
        assertEquals("PERMISSION_DENIED", stranger.awaitError());
    }
}
