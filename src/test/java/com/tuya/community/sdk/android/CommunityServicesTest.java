/*
 * Exercises the community SDK's service areas end to end through TuyaCommunitySDK: work orders,
 * cars and monthly cards, feedback, file upload, neighbour posts, urgent help and security zones
 * and alarms. Each test makes a new owner in a room not used by any other test, so lists start
 * empty and "first entry" assertions see only that test's data. CommunityCloud plays the
 * property's side where the app cannot, such as finishing an order, auditing a car, passing an
 * application or raising an alarm. Calls are chained through Outcome, so each callback has arrived
 * before the next request is sent. Failures are checked by error code through awaitError.
 */
package com.tuya.community.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brirador.stubcloud.CommunityCloud;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.testing.AppTestCase;
import com.tuya.community.android.car.bean.TuyaCommunityCarBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardAmountAndEndTimeBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardApplyListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardOrderListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.community.android.car.enums.TuyaCommunityCarAuditStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardApplyStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardOrderFetchType;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;
import com.tuya.community.android.feedback.enums.TuyaCommunityFeedbackType;
import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurity;
import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurityPlugin;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.community.android.neighbor.enums.TuyaCommunityNeighborPostType;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderRegion;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The community SDK's service jobs through TuyaCommunitySDK as the app's start sets it up: work
 * orders, cars and monthly cards, feedback, neighbours, urgent help and security alarms.
 */
public class CommunityServicesTest extends AppTestCase {

    @Test
    public void workOrderIsCreatedListedFinishedAndEvaluated() {
        Residents r = Residents.owner("1栋", "1单元", "204");
        Outcome<ArrayList<TuyaCommunityWorkOrderCategoryBean>> categories = new Outcome<>();
        // The categories come from the SDK, so the test depends on the community having at least
        // one indoor work order category.
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getWorkOrderCategory(Residents.COMMUNITY, TuyaCommunityWorkOrderRegion.indoor, categories.result());
        // The category id comes as a String, but addWorkOrder takes a long. A non-numeric id would
        // throw NumberFormatException here.
        long category = Long.parseLong(categories.await().get(0).getCategoryId());

        Outcome<String> added = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().addWorkOrder(Residents.COMMUNITY, r.roomId, TuyaCommunityWorkOrderRegion.indoor,
                category, "厨房水管漏水", 0, 0, Collections.emptyList(), added.result());
        String orderId = added.await();
        Outcome<TuyaCommunityWorkOrderRecordListBean> list = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getOrderList(Residents.COMMUNITY, r.roomId, "", 1, 10, list.result());
        // The order list has to return the new order's id first. This room has no other orders.
        assertEquals(orderId, list.await().getData().get(0).getServiceOrderId());

        Outcome<Boolean> early = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().evaluteWorkOrder(Residents.COMMUNITY, orderId, "很好", Collections.emptyList(), 5, early.result());
        // Evaluating before the order is finished must be refused with ORDER_NOT_FINISHED. The
        // same call succeeds once CommunityCloud has finished the order.
        assertEquals("ORDER_NOT_FINISHED", early.awaitError());
        CommunityCloud.finishWorkOrder(orderId, "王师傅");
        Outcome<Boolean> evaluated = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().evaluteWorkOrder(Residents.COMMUNITY, orderId, "很好", Collections.emptyList(), 5, evaluated.result());
        assertTrue(evaluated.await());

        Outcome<TuyaCommunityWorkOrderDetailBean> detail = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getOrderDetail(Residents.COMMUNITY, r.roomId, orderId, detail.result());
        TuyaCommunityWorkOrderDetailBean order = detail.await();
        // The 5 stars sent with the evaluation come back in the order's detail. The indoor region
        // given at creation comes back too.
        assertEquals(5, order.getStars());
        assertEquals(TuyaCommunityWorkOrderRegion.indoor, order.getRegion());
        // By this point the order has been added, finished and evaluated, and its detail is
        // expected to log exactly three operations.
        assertEquals(3, order.getOperationLogList().size());

        Outcome<String> second = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().addWorkOrder(Residents.COMMUNITY, r.roomId, TuyaCommunityWorkOrderRegion.outdoor,
                category, "路灯不亮", 0, 0, Collections.emptyList(), second.result());
        Outcome<Boolean> discarded = new Outcome<>();
        // second.await() is evaluated as an argument, so the second order's creation has completed
        // before the discard request is made.
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().discardWorkOrder(Residents.COMMUNITY, r.roomId, second.await(), "已修好", discarded.result());
        assertTrue(discarded.await());
    }

    @Test
    public void carIsAuditedAndMonthlyCardApplied() {
        Residents r = Residents.owner("1栋", "1单元", "301");
        Outcome<Object> bad = new Outcome<>();
        // A plate given as "12345" must be rejected with CAR_NUM_INVALID. The plate on the next
        // call is accepted.
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).addCar("12345", "", bad.success());
        assertEquals("CAR_NUM_INVALID", bad.awaitError());
        Outcome<Object> added = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).addCar("苏A12345", "", added.success());
        added.await();
        Outcome<ArrayList<TuyaCommunityCarBean>> cars = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getCarList(cars.result());
        TuyaCommunityCarBean car = cars.await().get(0);
        // A newly added car waits for audit. It only reaches Access after CommunityCloud.auditCar
        // approves it.
        assertEquals(TuyaCommunityCarAuditStatus.Waiting, car.getAuditStatus());
        CommunityCloud.auditCar(car.getResidentCarId(), true, null);
        Outcome<ArrayList<TuyaCommunityCarBean>> audited = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getCarList(audited.result());
        assertEquals(TuyaCommunityCarAuditStatus.Access, audited.await().get(0).getAuditStatus());

        Outcome<ArrayList<TuyaCommunityParkingLotBean>> lots = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getParkingLotList(lots.result());
        assertEquals(1, lots.await().size());
        Outcome<ArrayList<TuyaCommunityMonthlyCardTypeBean>> types = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getMonthlyCardTypeList(null, types.result());
        String cardType = types.await().get(0).getCardTypeId();
        Outcome<TuyaCommunityMonthlyCardAmountAndEndTimeBean> amount = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getMonthlyCardAmountAndEndTime(cardType, 3, 0, amount.result());
        // The amount is requested for card type, 3 and 0 and must come back as 60000. The test
        // checks the number only.
        assertEquals(60000, amount.await().getCalculateAmount());

        // The application is made on the CommunityCloud side and returns its id. The SDK then has
        // to report it as Pending.
        String apply = CommunityCloud.applyMonthlyCard(r.user.getUid(), r.roomId, cardType, Collections.singletonList("苏A12345"), 3);
        Outcome<TuyaCommunityMonthlyApplyDetailBean> detail = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getMonthlyCardApplyDetail(apply, detail.result());
        assertEquals(TuyaCommunityMonthCardApplyStatus.Pending, detail.await().getAuditStatus());
        Outcome<Object> cancelled = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).cancelMonthlyApply(r.roomId, apply, cancelled.success());
        cancelled.await();
        Outcome<TuyaCommunityMonthlyCardApplyListBean> cancelledList = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getMonthlyCardApplyList(r.roomId, TuyaCommunityMonthCardApplyStatus.Canceled, 1, 10, cancelledList.result());
        // After the cancel, filtering by Canceled finds exactly this one application.
        assertEquals(1, cancelledList.await().getData().size());

        // A second application, with 1 instead of 3, is made and passed at once. Passing it is
        // what leads to a pending order in the list below.
        CommunityCloud.passMonthlyCardApply(CommunityCloud.applyMonthlyCard(r.user.getUid(), r.roomId, cardType, Collections.singletonList("苏A12345"), 1));
        Outcome<TuyaCommunityMonthlyCardOrderListBean> orders = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCarInstance(Residents.COMMUNITY).getMonthlyCardOrderList(TuyaCommunityMonthCardOrderFetchType.Pending, 1, 10, orders.result());
        // The receivable amount is compared as text, so its format, two decimals included, is part
        // of what is checked.
        assertEquals("200.00", orders.await().getData().get(0).getReceivableAmount());
    }

    @Test
    public void feedbackNeighboursAndUrgentHelp() throws Exception {
        Residents r = Residents.owner("1栋", "1单元", "302");
        Outcome<Object> posted = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityFeedbackInstance().postFeedbackInfo(Residents.COMMUNITY, r.roomId, TuyaCommunityFeedbackType.PRAISE, "保安很负责", null, posted.success());
        posted.await();
        Outcome<TuyaCommunityFeedbackRecordListBean> feedback = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityFeedbackInstance().getFeedbackRecords(Residents.COMMUNITY, r.roomId, 1, 10, feedback.result());
        // The feedback text comes back unchanged as the content of the first record.
        assertEquals("保安很负责", feedback.await().getData().get(0).getContent());

        File picture = File.createTempFile("post", ".png");
        // try-with-resources closes the stream before the upload, so every written byte is in the
        // file when the SDK reads it.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        Outcome<String> uploaded = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCommonInstance().getFileUploadToken("neighbour", picture.getPath(), uploaded.result());
        String fileId = uploaded.await();
        // The stored file holds the four bytes written above, so the whole file was uploaded.
        assertEquals(4, CommunityCloud.file(fileId).length);

        // This service is bound to the community and the room, so later calls take only post and
        // comment ids.
        ITuyaCommunityNeighborService neighbours = TuyaCommunitySDK.getTuyaCommunityNeighborInstance(Residents.COMMUNITY, r.roomId);
        Outcome<Object> post = new Outcome<>();
        neighbours.publishPost("出售自行车", Collections.singletonList(fileId), TuyaCommunityNeighborPostType.SecondHand, post.success());
        post.await();
        Outcome<TuyaCommunityNeighborResponseBean> posts = new Outcome<>();
        neighbours.requestPostList(true, null, TuyaCommunityNeighborPostType.All, 10, posts.result());
        String postId = posts.await().getData().get(0).getNeighbourPostId();
        Outcome<Object> liked = new Outcome<>();
        neighbours.requestLike(postId, true, liked.success());
        liked.await();
        Outcome<Object> commented = new Outcome<>();
        neighbours.addComment(postId, "多少钱？", commented.success());
        commented.await();
        Outcome<TuyaCommunityNeighborPostBean> detail = new Outcome<>();
        neighbours.requestPostDetail(postId, detail.result());
        TuyaCommunityNeighborPostBean bean = detail.await();
        // After one like and one comment, the post's counters are 1. Its image list holds the
        // single uploaded file id.
        assertEquals(1, bean.getLikeNum());
        assertEquals(1, bean.getCommentNum());
        assertEquals(1, bean.getImgList().size());
        Outcome<TuyaCommunityCommentResponseBean> comments = new Outcome<>();
        neighbours.requestCommentList(postId, null, 10, comments.result());
        assertEquals("多少钱？", comments.await().getData().get(0).getComment());
        Outcome<Object> deleted = new Outcome<>();
        neighbours.deletePost(postId, deleted.success());
        // The post is deleted after the checks, and the test only requires that the delete
        // succeeds.
        deleted.await();

        Outcome<Object> help = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityUrgentHelpInstance().sendUrgentHelpMessage(Residents.COMMUNITY, r.roomId, "0", "0", "", help.success());
        help.await();
        Outcome<TuyaCommunityUrgentHelpRecordBean> records = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityUrgentHelpInstance().getUrgentHelpRecord(Residents.COMMUNITY, r.roomId, null, 10, records.result());
        // Exactly one urgent help message was sent for this room, so the record total must be 1.
        assertEquals(1, records.await().getTotalRecord());
    }

    @Test
    public void armedHouseRecordsTheAlarmOfAZoneDevice() throws Exception {
        Residents r = Residents.owner("1栋", "1单元", "303");
        // The sensor is added on the HomeCloud side. Its name is what the house security's alarm
        // record reports further on.
        String sensor = HomeCloud.addDevice(r.house.getHouseId(), "sensor1", "门磁").devId;
        Outcome<TuyaCommunitySecurityBean> info = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestSecurityInfo(r.roomId, info.result());
        // The away mode's id, taken from the security info, is used to create the zone and to arm
        // the house.
        String awayMode = info.await().getOutDefenceZoneModeId();
        Outcome<ArrayList<TuyaCommunityHouseSecurityModeBean>> modes = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestModeList(r.roomId, modes.result());
        assertEquals(2, modes.await().size());

        Outcome<Object> zone = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).createDefenceZone(awayMode, "大门", Collections.singletonList(sensor), zone.success());
        zone.await();
        Outcome<ArrayList<TuyaCommunityDefenceZoneBean>> zones = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestDefenceZoneList(awayMode, zones.result());
        // The zone was created with one device, the sensor, so its device count is 1.
        assertEquals(1, zones.await().get(0).getDeviceNum());

        // While the house is not armed, raising an alarm on CommunityCloud records nothing and
        // returns null.
        assertEquals(null, CommunityCloud.raiseAlarm(Residents.COMMUNITY, r.roomId, sensor, "门磁打开"));
        Outcome<Long> armed = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestDefenceMode(awayMode, true, armed.result());
        // Arming with true has to return a non-null Long. The next alarm is raised only after
        // this.
        assertNotNull(armed.await());
        String alarm = CommunityCloud.raiseAlarm(Residents.COMMUNITY, r.roomId, sensor, "门磁打开");

        Outcome<TuyaCommunitySecurityAlarmResponseBean> alarms = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityAlarmService(Residents.COMMUNITY).alarmList(r.roomId, null, 10, alarms.result());
        // The alarm list must show the alarm just raised first.
        assertEquals(alarm, alarms.await().getData().get(0).getAlarmRecordId());
        // House security is reached through the plugin manager's service lookup rather than
        // TuyaCommunitySDK. Its record is read from the public data field.
        ITuyaCommunityHouseSecurity house = CommunityPluginManger.service(ITuyaCommunityHouseSecurityPlugin.class).getTuyaCommunityHouseSecurityInstance();
        Outcome<HouseSecurityAlarmRecordResponseBean> record = new Outcome<>();
        house.getAlarmRecord(Residents.COMMUNITY, r.roomId, null, 10, record.result());
        assertEquals("门磁", record.await().data.get(0).getDeviceName());

        Outcome<Object> deleted = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityAlarmService(Residents.COMMUNITY).deleteAlarm(alarm, deleted.success());
        deleted.await();
        Outcome<TuyaCommunitySecurityAlarmResponseBean> empty = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityAlarmService(Residents.COMMUNITY).alarmList(r.roomId, null, 10, empty.result());
        // The second await on the same Outcome idles the looper again, but the Outcome is already
        // done and returns the same list.
        assertFalse(empty.await().isHasMore());
        assertEquals(0, empty.await().getData().size());
    }

    @Test
    public void theHouseSecurityDeletesADefenceZone() throws Exception {
        Residents r = Residents.owner("1栋", "1单元", "203");
        String sensor = HomeCloud.addDevice(r.house.getHouseId(), "sensor1", "门磁").devId;
        Outcome<TuyaCommunitySecurityBean> info = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestSecurityInfo(r.roomId, info.result());
        String awayMode = info.await().getOutDefenceZoneModeId();
        Outcome<Object> zone = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).createDefenceZone(awayMode, "大门", Collections.singletonList(sensor), zone.success());
        zone.await();
        Outcome<ArrayList<TuyaCommunityDefenceZoneBean>> zones = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestDefenceZoneList(awayMode, zones.result());
        // The zone's config id, not its name, is what deleteDefenceZone takes.
        String zoneId = zones.await().get(0).getDefenceZoneConfigId();

        ITuyaCommunityHouseSecurity house = CommunityPluginManger.service(ITuyaCommunityHouseSecurityPlugin.class).getTuyaCommunityHouseSecurityInstance();
        Outcome<String> deleted = new Outcome<>();
        // The zone is deleted through the house security instance. The list is then read back
        // through the community security service, so both interfaces must see the same zones.
        house.deleteDefenceZone(Residents.COMMUNITY, awayMode, zoneId, deleted.result());
        deleted.await();
        Outcome<ArrayList<TuyaCommunityDefenceZoneBean>> left = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunitySecurityService(Residents.COMMUNITY).requestDefenceZoneList(awayMode, left.result());
        assertEquals(0, left.await().size());
    }
}
