/*
 * Tests of the community SDK as the app's start configures it, run against in-process cloud stubs
 * that the tests can also drive directly. Calls go through TuyaCommunitySDK, and each asynchronous
 * callback is captured by an Outcome. Its await() returns the result and awaitError() returns the
 * error code. findRoom() walks the building tree by name and house() looks a house up in the
 * user's list, so tests can check state after each step. The cases cover QR login and logout, the
 * house application and audit, rooms and devices in house data, members, uncached data, and
 * removal events on the event bus.
 */
package com.tuya.community.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirador.stubcloud.CommunityCloud;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.testing.AppTestCase;
import com.tuya.community.android.house.anntation.TuyaCommunityHouseAuditStatus;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaHouseStatusListener;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;
import com.tuya.community.android.house.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.interior.event.DeviceUpdateEventModel;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The community SDK's user and house jobs, through TuyaCommunitySDK as the app's start sets it up:
 * QR-code login, applying for a house (community list, building tree, audit), house data, rooms and
 * members.
 */
public class CommunityHouseTest extends AppTestCase {

    /** Walks the community's building tree down to the named room. */
    private static String findRoom(String communityId, String... path) {
        // Starts at the community id and descends one level per name. For "1栋", "1单元", "101" that
        // is three tree queries, each using the previous match's id as the parent.
        String node = communityId;
        for (String name : path) {
            Outcome<ArrayList<TuyaCommunityHouseTreeBean>> children = new Outcome<>();
            TuyaCommunitySDK.getHouseManagerInstance().getCommunityHouseTreeList(node, children.result());
            String next = null;
            // The last child with a matching name wins. A name that is not found fails the
            // assertion, which is labelled with that name.
            for (TuyaCommunityHouseTreeBean b : children.await()) if (b.getSpaceTreeName().equals(name)) next = b.getSpaceTreeId();
            // Failing here names the level of the tree that was missing.
            assertNotNull(name, next);
            node = next;
        }
        return node;
    }

    /**
     * Returns the house with that id from the current user's house list, or null when absent.
     * Tests use null to prove a house was deleted.
     */
    private static TuyaCommunityHouseBean house(long houseId) {
        Outcome<ArrayList<TuyaCommunityHouseBean>> houses = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(houses.result());
        // Linear scan over the listed houses, comparing ids as longs.
        for (TuyaCommunityHouseBean h : houses.await()) if (h.getHouseId() == houseId) return h;
        return null;
    }

    @Test
    public void aQrCodeLogsAnotherScreenIntoTheConfirmingUsersAccountAndLogoutEndsTheSession() {
        Residents phone = Residents.owner("1栋", "1单元", "104");
        Outcome<String> token = new Outcome<>();
        TuyaCommunitySDK.getCommunityUserInstance().getQRCodeToken("86", token.result());
        String qr = token.await();
        Outcome<com.tuya.community.android.user.bean.CommunityUser> early = new Outcome<>();
        TuyaCommunitySDK.getCommunityUserInstance().deviceQRCodeLogin("86", qr, early.result());
        // Before the phone confirms, the screen's login attempt fails with QR_TOKEN_NOT_CONFIRMED.
        assertEquals("QR_TOKEN_NOT_CONFIRMED", early.awaitError());

        Outcome<Object> confirmed = new Outcome<>();
        // The phone confirms the token with one of its houses, which binds the screen's login to
        // the phone's account.
        TuyaCommunitySDK.getCommunityUserInstance().phoneQRTokenLogin("86", phone.house.getHouseId(), qr, confirmed.done());
        confirmed.await();
        Outcome<com.tuya.community.android.user.bean.CommunityUser> screen = new Outcome<>();
        TuyaCommunitySDK.getCommunityUserInstance().deviceQRCodeLogin("86", qr, screen.result());
        // The same token now logs the screen in as the phone's user, with the same uid.
        assertEquals(phone.user.getUid(), screen.await().getUid());

        Outcome<Object> out = new Outcome<>();
        TuyaCommunitySDK.getCommunityUserInstance().logout(out.done());
        out.await();
        Outcome<ArrayList<TuyaCommunityHouseBean>> houses = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(houses.result());
        // After logout the session is gone, so even listing houses fails with
        // USER_SESSION_INVALID.
        assertEquals("USER_SESSION_INVALID", houses.awaitError());
    }

    @Test
    public void aHouseApplicationWaitsForThePropertysAudit() {
        Residents.login();
        Outcome<ArrayList<TuyaCommunityListBean>> communities = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getCommunityList("阳光", 0, 0, communities.result());
        // Takes the first community of the first group returned by the keyword search.
        String communityId = communities.await().get(0).getList().get(0).getCommunityId();
        String roomId = findRoom(communityId, "1栋", "1单元", "101");

        Outcome<TuyaCommunityHouseBean> added = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().addHouse("我的家", communityId, roomId, "owner", null, added.result());
        TuyaCommunityHouseBean applied = added.await();
        // A new application is listed among the user's houses, but only as Pending.
        assertEquals(TuyaCommunityHouseAuditStatus.Pending, house(applied.getHouseId()).getAuditStatus());

        Outcome<TuyaCommunityAuditHouseBean> audit = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getHouseAuditResult(communityId, applied.getRoomUserId(), audit.result());
        assertEquals(TuyaCommunityHouseAuditStatus.Pending, audit.await().getAuditStatus());
        Outcome<TuyaCommunityHouseBean> beforeAudit = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(applied.getHouseId(), beforeAudit.result());
        // Until the property approves, the house's details are refused with PERMISSION_DENIED.
        assertEquals("PERMISSION_DENIED", beforeAudit.awaitError());

        // Approves the application directly in the cloud stub, as the property would.
        CommunityCloud.auditHouse(applied.getRoomUserId(), true, null);

        TuyaCommunityHouseBean passed = house(applied.getHouseId());
        assertEquals(TuyaCommunityHouseAuditStatus.Pass, passed.getAuditStatus());
        assertEquals(roomId, passed.getRoomId());
        Outcome<TuyaCommunityHouseBean> info = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(applied.getHouseId(), info.result());
        // Once approved the house resolves to the chosen room, and its details list two rooms.
        assertEquals(2, info.await().getRooms().size());

        Outcome<TuyaCommunityHouseBean> again = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().addHouse("我的家", communityId, roomId, "owner", null, again.result());
        // Applying again for the same room is rejected with HOUSE_ALREADY_APPLIED.
        assertEquals("HOUSE_ALREADY_APPLIED", again.awaitError());

        Outcome<Object> deleted = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().deleteHouse(communityId, applied.getHouseId(), deleted.success());
        deleted.await();
        // After deletion the house no longer appears in the user's list.
        assertEquals(null, house(applied.getHouseId()));
    }

    @Test
    public void houseDataRoomsAndDevices() throws Exception {
        User owner = Residents.login();
        // Registers the owner straight in the cloud stub, skipping the application and audit.
        String roomUserId = CommunityCloud.registerResident(owner.getUid(), Residents.COMMUNITY,
                CommunityCloud.roomId(Residents.COMMUNITY, "1栋", "1单元", "102"), "owner");
        long houseId = Residents.house(roomUserId).getHouseId();
        String devId = HomeCloud.addDevice(houseId, "switch1", "客厅灯").devId;

        Outcome<TuyaCommunityRoomBean> study = new Outcome<>();
        // A new room is created in the house, and the device is then moved into it.
        TuyaCommunitySDK.newHouseInstance(houseId).addHouseRoom("书房", study.result());
        long studyId = study.await().getRoomId();
        Outcome<Object> moved = new Outcome<>();
        TuyaCommunitySDK.newRoomInstance(studyId).addDevice(devId, moved.success());
        moved.await();

        Outcome<TuyaCommunityHouseBean> detail = new Outcome<>();
        TuyaCommunitySDK.newHouseInstance(houseId).getHouseDetail(detail.result());
        TuyaCommunityHouseBean bean = detail.await();
        // The detail call lists the house's single device and fills the local house data cache.
        assertEquals(1, bean.getDeviceList().size());
        TuyaCommunityRoomBean room = null;
        for (TuyaCommunityRoomBean r : bean.getRooms()) if (r.getRoomId() == studyId) room = r;
        assertEquals(devId, room.getDeviceList().get(0).getDevId());
        // getDeviceBean reads that cache, which holds the device's name and its dp "1" as false.
        DeviceBean cached = TuyaCommunitySDK.getHouseDataInstance().getDeviceBean(devId);
        assertEquals("客厅灯", cached.getName());
        assertEquals(Boolean.FALSE, cached.getDps().get("1"));

        Outcome<Object> renamed = new Outcome<>();
        TuyaCommunitySDK.newRoomInstance(studyId).updateRoomName("阅读室", renamed.success());
        renamed.await();
        List<Long> order = new ArrayList<>();
        // Inserting each id at index 0 reverses the room order taken from the earlier detail. The
        // assertion expects the renamed study to come first after sorting.
        for (TuyaCommunityRoomBean r : bean.getRooms()) order.add(0, r.getRoomId());
        Outcome<Object> sorted = new Outcome<>();
        TuyaCommunitySDK.newHouseInstance(houseId).sortHouseRoom(order, sorted.success());
        sorted.await();
        Outcome<TuyaCommunityHouseBean> after = new Outcome<>();
        TuyaCommunitySDK.newHouseInstance(houseId).getHouseDetail(after.result());
        TuyaCommunityRoomBean first = after.await().getRooms().get(0);
        assertEquals("阅读室", first.getName());

        Outcome<Object> emptied = new Outcome<>();
        // An empty relation list leaves the room with no devices, so the device's room id goes
        // back to 0.
        TuyaCommunitySDK.newRoomInstance(studyId).batchModifyRoomRelation(Collections.emptyList(), emptied.success());
        emptied.await();
        assertTrue(HomeCloud.device(devId).roomId == 0);
    }

    @Test
    public void theOwnerManagesTheHousesMembers() {
        User member = Residents.login();
        // The second login makes the owner the current user for the calls that follow.
        User owner = Residents.login();
        String roomId = CommunityCloud.roomId(Residents.COMMUNITY, "1栋", "1单元", "103");
        long houseId = Residents.house(CommunityCloud.registerResident(owner.getUid(), Residents.COMMUNITY, roomId, "owner")).getHouseId();

        Outcome<String> added = new Outcome<>();
        // Adding a member returns that member's room-user id, which the move-out below needs.
        TuyaCommunitySDK.getHouseMemberInstance().addMember(Residents.COMMUNITY, roomId, "小明", 1, member.getUid(), "family", 0, null, added.result());
        String roomUserId = added.await();
        Outcome<ArrayList<TuyaCommunityMemberBean>> members = new Outcome<>();
        TuyaCommunitySDK.getHouseMemberInstance().getMemberList(Residents.COMMUNITY, houseId, members.result());
        // The house now has two members: the owner and the one just added.
        assertEquals(2, members.await().size());

        Outcome<Object> moved = new Outcome<>();
        TuyaCommunitySDK.getHouseMemberInstance().moveOutMember(Residents.COMMUNITY, roomUserId, moved.success());
        moved.await();
        Outcome<ArrayList<TuyaCommunityMemberBean>> movedOut = new Outcome<>();
        TuyaCommunitySDK.getHouseMemberInstance().getMoveOutMemberList(Residents.COMMUNITY, houseId, movedOut.result());
        assertEquals("小明", movedOut.await().get(0).getNickName());
        // Moving out also removes the user from the home's member map in the cloud.
        assertFalse(HomeCloud.home(houseId).members.containsKey(member.getUid()));

        // the TuyaHomeSdk home manager lists the community houses once the community SDK is set up
        Outcome<List<HomeBean>> homes = new Outcome<>();
        // The plain home SDK lists the community house as its first home, wrapping its callback
        // into the Outcome.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                homes.result().onSuccess(homeBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                homes.result().onFailure(errorCode, error);
            }
        });
        assertEquals(houseId, homes.await().get(0).getHomeId());

        // A fresh login makes a user who is not the owner current, so adding a member is refused
        // with PERMISSION_DENIED.
        Residents.login();
        Outcome<String> stranger = new Outcome<>();
        TuyaCommunitySDK.getHouseMemberInstance().addMember(Residents.COMMUNITY, roomId, "路人", 1, "13800000000", "family", 0, null, stranger.result());
        assertEquals("PERMISSION_DENIED", stranger.awaitError());
    }

    @Test
    public void houseDataOfARoomOrGroupThatIsNotCached() {
        // Ids that were never cached give null for a room and an empty list for group devices, not
        // an exception.
        assertNull(TuyaCommunitySDK.getHouseDataInstance().getRoomBean(-1));
        assertTrue(TuyaCommunitySDK.getHouseDataInstance().getGroupDeviceList(-1).isEmpty());
    }

    @Test
    public void aGroupWhoseLastDeviceLeftTheHouseHasNoDevices() throws Exception {
        long houseId = Residents.owner("2栋", "1单元", "101").house.getHouseId();
        String devId = HomeCloud.addDevice(houseId, "switch1", "台灯").devId;
        long groupId = HomeCloud.addGroup(houseId, "灯组", "switch1", Collections.singletonList(devId)).id;
        Outcome<TuyaCommunityHouseBean> detail = new Outcome<>();
        TuyaCommunitySDK.newHouseInstance(houseId).getHouseDetail(detail.result());
        // Loading the house detail puts the group, holding its one device, into the house data
        // cache.
        detail.await();
        assertEquals(Collections.singletonList(devId), TuyaCommunitySDK.getHouseDataInstance().getGroupBean(groupId).getDevIds());

        // Removes the device in the cloud first. The posted event then lets the SDK update its
        // cache.
        HomeCloud.removeDevice(devId);
        // the SDK's event for a device removed from the house
        DeviceUpdateEventModel event = new DeviceUpdateEventModel();
        event.setMode(1);
        event.setHomeId(houseId);
        event.setDevId(devId);
        TuyaBaseSdk.getEventBus().post(event);
        // The group stays cached but now has no device ids and no devices.
        assertTrue(TuyaCommunitySDK.getHouseDataInstance().getGroupBean(groupId).getDevIds().isEmpty());
        assertTrue(TuyaCommunitySDK.getHouseDataInstance().getGroupDeviceList(groupId).isEmpty());
    }

    @Test
    public void aHouseStatusListenerMayUnregisterItselfWhenTold() throws Exception {
        long houseId = Residents.owner("2栋", "1单元", "104").house.getHouseId();
        String devId = HomeCloud.addDevice(houseId, "switch1", "台灯").devId;
        ITuyaCommunityHouse house = TuyaCommunitySDK.newHouseInstance(houseId);
        List<String> removed = new ArrayList<>();
        house.registerHouseStatusListener(new ITuyaHouseStatusListener() {
            @Override
            public void onDeviceAdded(String id) {
            }

            @Override
            public void onDeviceRemoved(String id) {
                removed.add(id);
                // Unregistering from inside the callback must not disturb the dispatch of the same
                // event.
                house.unRegisterHouseStatusListener(this);
            }

            @Override
            public void onGroupAdded(long groupId) {
            }

            @Override
            public void onGroupRemoved(long groupId) {
            }

            @Override
            public void onMeshAdded(String meshId) {
            }
        });

        // the SDK's event for a device removed from the house
        DeviceUpdateEventModel event = new DeviceUpdateEventModel();
        event.setMode(1);
        event.setHomeId(houseId);
        event.setDevId(devId);
        TuyaBaseSdk.getEventBus().post(event);
        // The listener ran exactly once for the removed device, and posting the event did not
        // throw.
        assertEquals(Collections.singletonList(devId), removed);
    }
}
