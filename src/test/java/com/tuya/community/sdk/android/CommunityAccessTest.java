package com.tuya.community.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brirador.stubcloud.CommunityCloud;
import com.tuya.community.android.smartdoor.bean.TuyaCommunityQRCodeBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.community.android.smartdoor.enums.TuyaCommunitySmartDoorOpenResult;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorInfoBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorReasonBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorRecordListBean;
import com.tuya.community.android.visitor.enums.TuyaCommunityVisitorFromEnum;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;
import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean;
import com.tuya.community.android.visualspeak.bean.TYVisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.enums.TYVisualSpeakCommunicationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The community SDK's access jobs through TuyaCommunitySDK after its init: visitor passes, the smart
 * door (opening, records, pass code), the smart call page and the door-station intercom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityAccessTest {

    @Before
    public void initSdk() {
        TuyaCommunitySDK.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void visitorPassIsReservedListedAndCancelled() {
        Residents r = Residents.owner("1栋", "1单元", "201");
        Outcome<ArrayList<TuyaCommunityVisitorReasonBean>> reasons = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorReasonList(Residents.COMMUNITY, reasons.result());
        String reason = reasons.await().get(0).getVisitorReason();

        long start = System.currentTimeMillis();
        Outcome<String> pass = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().createPass(Residents.COMMUNITY, "张三", "13900000000", 1, reason,
                start, start + 3_600_000, r.roomId, 0, "", TuyaCommunityVisitorFromEnum.Owner, pass.result());
        String visitorId = pass.await();

        Outcome<TuyaCommunityVisitorRecordListBean> records = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorRecordList(Residents.COMMUNITY, r.roomId, 1, 10, records.result());
        assertEquals(1, records.await().getTotalRecord());
        Outcome<TuyaCommunityVisitorInfoBean> info = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorPassInfo(Residents.COMMUNITY, visitorId, info.result());
        assertEquals("张三", info.await().getVisitorName());

        Outcome<Boolean> cancelled = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().cancelPass(Residents.COMMUNITY, visitorId, cancelled.result());
        assertTrue(cancelled.await());
        Outcome<TuyaCommunityVisitorRecordListBean> after = new Outcome<>();
        TuyaCommunitySDK.getVisitorInstance().getVisitorRecordList(Residents.COMMUNITY, r.roomId, 1, 10, after.result());
        assertEquals(0, after.await().getTotalRecord());

        Outcome<String> backwards = new Outcome<>();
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
        String accessLogId = opened.await();
        Outcome<TuyaCommunitySmartDoorOpenResult> result = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().checkOpenDoorResult(Residents.COMMUNITY, accessLogId, result.result());
        assertEquals(TuyaCommunitySmartDoorOpenResult.SUCCESS, result.await());
        Outcome<ArrayList<TuyaCommunitySmartDoorOpenRecordBean>> records = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().getSmartDoorOpenRecords(Residents.COMMUNITY, r.roomId, records.result());
        assertEquals(1, records.await().size());

        Outcome<TuyaCommunityQRCodeBean> code = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().getCommunityQrCode(Residents.COMMUNITY, r.roomId, code.result());
        TuyaCommunityQRCodeBean qr = code.await();
        assertFalse(qr.getQrCodeUrl().isEmpty());
        assertEquals(door.getDeviceName(), qr.getAccessDoorList().get(0));

        assertTrue(TuyaCommunitySDK.getCommunitySmartCallInstance()
                .getSmartCallElevatorUrl(Residents.COMMUNITY, r.roomId).endsWith("projectId=" + Residents.COMMUNITY + "&roomId=" + r.roomId));

        Residents.login();
        Outcome<String> stranger = new Outcome<>();
        TuyaCommunitySDK.getSmartDoorInstance().openDoor(Residents.COMMUNITY, r.roomId, door.getDeviceId(), stranger.result());
        assertEquals("PERMISSION_DENIED", stranger.awaitError());
    }

    @Test
    public void doorStationCallIsAnsweredHungUpRejectedAndOpensTheDoor() {
        Residents r = Residents.owner("1栋", "1单元", "203");
        List<TYVisualSpeakCommunicationType> heard = new ArrayList<>();
        List<TYDeviceMsgDataBean> calls = new ArrayList<>();
        TuyaCommunitySDK.getCommunityVisualSpeakInstance().registerVisualSpeakCommunicationListener((type, bean) -> {
            heard.add(type);
            calls.add(bean);
        });
        ITuyaCommunityAccessControl access = TuyaCommunitySDK.getCommunityVisualSpeakInstance().getAccessControlManager();
        Outcome<List<TYVisualSpeakDeviceBean>> stations = new Outcome<>();
        access.getAccessControlList(Residents.COMMUNITY, r.roomId, stations.result());
        String station = stations.await().get(0).getDeviceId();

        String sn = CommunityCloud.ringDoor(station, r.roomId);
        Outcome<Object> configured = new Outcome<>();
        TuyaCommunitySDK.getCommunityVisualSpeakInstance().loadConfig(station, null, configured.done());
        configured.await();
        assertEquals(TYVisualSpeakCommunicationType.DEVICE_CALLING, heard.get(0));
        assertEquals(sn, calls.get(0).getSn());

        access.accept(station);
        assertTrue(CommunityCloud.call(sn).answered);
        Map<String, String> call = new HashMap<>();
        call.put("device_id", station);
        call.put("community_id", Residents.COMMUNITY);
        call.put("room_id", r.roomId);
        call.put("call_time", "10");
        call.put("talk_time", "5");
        call.put("direction", "1");
        Outcome<Object> hungUp = new Outcome<>();
        access.hangUp(call, hungUp.success());
        hungUp.await();
        assertEquals(5, CommunityCloud.call(sn).status);

        String second = CommunityCloud.ringDoor(station, r.roomId);
        call.put("sn", second);
        Outcome<Object> rejected = new Outcome<>();
        access.reject(call, rejected.success());
        rejected.await();
        Outcome<TYVisualSpeakCommunicationType> status = new Outcome<>();
        access.getDeviceStatus(Residents.COMMUNITY, station, r.roomId, second, status.result());
        assertEquals(TYVisualSpeakCommunicationType.DEVICE_CALL_CANCEL, status.await());
        Outcome<Object> rejectAgain = new Outcome<>();
        access.reject(call, rejectAgain.success());
        assertEquals("CALL_ENDED", rejectAgain.awaitError());

        Outcome<Object> opened = new Outcome<>();
        access.openDoor(Residents.COMMUNITY, r.roomId, station, opened.success());
        opened.await();

        Outcome<ArrayList<TYMonitorDeviceBean>> monitors = new Outcome<>();
        TuyaCommunitySDK.getCommunityVisualSpeakInstance().getPublicMonitorManager()
                .getPublicMonitorList(Residents.COMMUNITY, r.roomId, monitors.result());
        assertEquals(2, monitors.await().size());
    }
}
