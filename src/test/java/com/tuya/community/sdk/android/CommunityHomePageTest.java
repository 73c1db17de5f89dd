/*
 * Calls the community SDK's home-page services through TuyaCommunitySDK, and reads banners through
 * TuyaCommunityInternalSDK. Each call is passed an Outcome's result() or done() as its callback,
 * and the test then blocks on await() or awaitError(). The first test reads banners,
 * announcements, phone numbers and the service list for one room, and ends with an unknown
 * community. The second test changes push settings and then adds, reads and disables a face
 * picture.
 */
package com.tuya.community.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirador.testing.AppTestCase;
import com.tuya.community.android.commonmobile.bean.CommMobileData;
import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.main.TuyaCommunityInternalSDK;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.community.android.push.bean.CommunityPushStatusBean;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The community SDK's home-page jobs through TuyaCommunitySDK as the app's start sets it up:
 * banners, property announcements, common phone numbers, the service configuration and its pages'
 * domain, push settings and the resident's face picture.
 */
public class CommunityHomePageTest extends AppTestCase {

    @Test
    public void homePageListsTheCommunitysBannersNoticesPhonesAndServices() {
        Residents r = Residents.owner("1栋", "1单元", "304");
        Outcome<BannerTypeResponseBean> type = new Outcome<>();
        // Banners are reached only through the internal SDK entry point, not TuyaCommunitySDK.
        TuyaCommunityInternalSDK.getTuyaCommunityHomeBannerInstance().getCommunityHomeBannerType(Residents.COMMUNITY, type.result());
        assertEquals(1, type.await().getBannerType());
        Outcome<ArrayList<BannerListResponseBean>> banners = new Outcome<>();
        TuyaCommunityInternalSDK.getTuyaCommunityHomeBannerInstance().getBannerList(Residents.COMMUNITY, banners.result());
        // Banner type 1 comes with a list of two banners.
        assertEquals(2, banners.await().size());

        Outcome<ArrayList<CommAnnounceResponseBean>> notices = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityPropertyInstance().getRecentAnnounceList(Residents.COMMUNITY, r.roomId, notices.result());
        assertEquals("停水通知", notices.await().get(0).getTitle());
        assertTrue(TuyaCommunitySDK.getTuyaCommunityPropertyInstance().getAnnounceListWebUrl(Residents.COMMUNITY, r.roomId)
                .endsWith("/announcement/new?blockId=" + Residents.COMMUNITY + "&roomId=" + r.roomId));

        Outcome<CommMobileData> phones = new Outcome<>();
        // Common phone numbers are looked up by the house id of the resident's house, turned into
        // a string.
        TuyaCommunitySDK.getTuyaCommunityCommonMobileInstance().getCommunityCommonMobile(Residents.COMMUNITY, String.valueOf(r.house.getHouseId()), phones.result());
        assertEquals("物业服务中心", phones.await().getData().get(0).getName());

        Outcome<ArrayList<CommunityServiceTypeBean>> all = new Outcome<>();
        // Passing "1" as the first string argument returns 3 service types.
        TuyaCommunitySDK.getCommunityServiceConfigurationList().getTuyaCommunityServicList(Residents.COMMUNITY, "1", "", all.result());
        assertEquals(3, all.await().size());
        Outcome<ArrayList<CommunityServiceTypeBean>> home = new Outcome<>();
        // Passing "1" as the second argument instead returns 2, so the two arguments select
        // different subsets.
        TuyaCommunitySDK.getCommunityServiceConfigurationList().getTuyaCommunityServicList(Residents.COMMUNITY, "", "1", home.result());
        assertEquals(2, home.await().size());
        // The H5 domain of the service pages is an empty string.
        assertEquals("", TuyaCommunitySDK.getCommunityServiceDomainInstance().getH5Domain());

        Outcome<ArrayList<BannerListResponseBean>> unknown = new Outcome<>();
        // Community id "c0" is unknown, so the banner call fails with COMMUNITY_NOT_EXIST.
        TuyaCommunityInternalSDK.getTuyaCommunityHomeBannerInstance().getBannerList("c0", unknown.result());
        assertEquals("COMMUNITY_NOT_EXIST", unknown.awaitError());
    }

    @Test
    public void pushSettingsAndFacePicture() throws Exception {
        Residents r = Residents.owner("2栋", "1单元", "101");
        Outcome<Object> registered = new Outcome<>();
        // done() is used as the callback here because registration answers with no value.
        TuyaCommunitySDK.getCommunityPushInstance().registerDevice("alias-1", "getui", registered.done());
        registered.await();
        Outcome<Boolean> off = new Outcome<>();
        // Push type 0 is switched off after the device has been registered.
        TuyaCommunitySDK.getCommunityPushInstance().setPushStatusByType(0, false, off.result());
        off.await();
        Outcome<Boolean> alarm = new Outcome<>();
        TuyaCommunitySDK.getCommunityPushInstance().getPushStatusByType(0, alarm.result());
        assertFalse(alarm.await());
        Outcome<Boolean> notify = new Outcome<>();
        TuyaCommunitySDK.getCommunityPushInstance().getPushStatusByType(2, notify.result());
        // Type 2 still reads true, so switching off type 0 left the other types unchanged.
        assertTrue(notify.await());
        Outcome<CommunityPushStatusBean> status = new Outcome<>();
        TuyaCommunitySDK.getCommunityPushInstance().getPushStatus(status.result());
        // The push status reports the alias that was registered as its device id.
        assertEquals("alias-1", status.await().getDeviceId());

        // A temporary three-byte file is enough to upload, since only the returned id is checked.
        File photo = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Outcome<String> uploaded = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityCommonInstance().getFileUploadToken("face", photo.getPath(), uploaded.result());
        // The upload returns the id that addUserFace then binds to the room.
        String faceId = uploaded.await();
        Outcome<String> added = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().addUserFace(faceId, r.roomId, added.result());
        // Adding the face succeeds with an empty string as its value.
        assertEquals("", added.await());
        Outcome<String> detail = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().getUserFaceDetail(r.roomId, detail.result());
        // The face detail for the room ends with the uploaded id.
        assertTrue(detail.await().endsWith(faceId));
        Outcome<String> stopped = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().disableUserFace(Residents.COMMUNITY, r.roomId, stopped.result());
        stopped.await();
        Outcome<String> after = new Outcome<>();
        TuyaCommunitySDK.getTuyaCommunityFaceServiceInstance().getUserFaceDetail(r.roomId, after.result());
        // After disabling, the room's face detail is an empty string.
        assertEquals("", after.await());
    }
}
