/*
 * Exercises incoming door-station calls against the stub community cloud. A stored house, its
 * ticket login and room ownership let ringDoor target the user's room. nextCall drains the
 * recorded activity starts and returns the one whose SN extra matches the ring. The first call is
 * answered, opens the door and is hung up. The second is rejected unanswered. The third runs
 * through the older call screen, launched by hand with the station id and SN.
 */
package com.brirador.tuyacommunity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.brirador.common.bean.HouseBean;
import com.brirador.stubcloud.CommunityCloud;
import com.brirador.testing.AppTestCase;
import com.brirador.tuya.SmartHomeTests;
import com.brirador.tuyacommunity.R;
import com.brirador.tuyacommunity.ui.VisualSpeakVideoActivity;
import com.brirador.tuyacommunity.ui.VisualSpeakVideoActivity1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The door-station intercom: a door station calls the user's room, VisualSpeakManager (registered
 * by the app's start) opens the call screen, whose buttons answer, open the door, hang up
 * and reject through the community SDK; the older call screen likewise.
 */
public class VisualSpeakManagerTest extends AppTestCase {

    /** The call screen the app opened for the call (the app's start registered the listener). */
    private Intent nextCall(String sn) {
        // A one-element array lets the lambda keep the match, since a captured local must be
        // effectively final.
        Intent[] call = new Intent[1];
        SmartHomeTests.waitUntil(() -> {
            // Each check drains every started intent, so other starts are consumed too; a later
            // match overwrites an earlier one.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (sn.equals(i.getStringExtra(VisualSpeakVideoActivity1.EXTRA_SN))) call[0] = i;
            }
            return call[0] != null;
        });
        return call[0];
    }

    @Test
    public void doorStationCallIsAnsweredOpensTheDoorHangsUpAndIsRejected() {
        SmartHomeTests.initSdk(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HouseBean house = SmartHomeTests.storeHouse("102");
        String uid = SmartHomeTests.ticketLogin(house);
        SmartHomeTests.owner(uid, "102");
        String station = CommunityCloud.community(SmartHomeTests.COMMUNITY).doorStations.get(0);

        // ringDoor returns the call's SN, which identifies it both in the started intent and
        // through CommunityCloud.call.
        String sn = CommunityCloud.ringDoor(station, SmartHomeTests.roomId("102"));
        Intent ringing = nextCall(sn);
        // A ring is expected to open VisualSpeakVideoActivity1, not the older screen.
        assertEquals(VisualSpeakVideoActivity1.class.getName(), ringing.getComponent().getClassName());
        VisualSpeakVideoActivity1 call = launch(VisualSpeakVideoActivity1.class, ringing);
        SmartHomeTests.waitForText(call, "小区大门门口机");

        // The cloud must record the call as answered before the in-call text is awaited.
        call.findViewById(R.id.vid_accept).performClick();
        SmartHomeTests.waitUntil(() -> CommunityCloud.call(sn).answered);
        SmartHomeTests.waitForText(call, "对讲中...");
        call.findViewById(R.id.vid_open_door).performClick();
        SmartHomeTests.waitUntil(() -> "开门成功！".equals(ShadowToast.getTextOfLatestToast()));
        // On an answered call vid_reject hangs up: the screen finishes and the cloud records
        // status 5. Rejecting the unanswered second call below records 3.
        call.findViewById(R.id.vid_reject).performClick();
        SmartHomeTests.waitUntil(call::isFinishing);
        assertEquals(5, CommunityCloud.call(sn).status);

        String second = CommunityCloud.ringDoor(station, SmartHomeTests.roomId("102"));
        VisualSpeakVideoActivity1 again = launch(VisualSpeakVideoActivity1.class, nextCall(second));
        SmartHomeTests.waitForText(again, "小区大门门口机");
        again.findViewById(R.id.vid_reject).performClick();
        SmartHomeTests.waitUntil(again::isFinishing);
        assertEquals(3, CommunityCloud.call(second).status);

        // the older call screen answers, opens the door and rejects as well
        String third = CommunityCloud.ringDoor(station, SmartHomeTests.roomId("102"));
        // The intent this ring started is consumed but not used; the older screen gets the station
        // as device id and the call's SN.
        nextCall(third);
        Intent old = new Intent(app, VisualSpeakVideoActivity.class)
                .putExtra(VisualSpeakVideoActivity.EXTRA_DEVICE_ID, station)
                .putExtra(VisualSpeakVideoActivity.EXTRA_SN, third);
        VisualSpeakVideoActivity older = launch(VisualSpeakVideoActivity.class, old);
        View accept = older.findViewById(R.id.vid_accept);
        // Accept is clicked again on each check until the cloud sees the call answered, so an
        // early click that lands before the screen is ready is simply repeated.
        SmartHomeTests.waitUntil(() -> {
            accept.performClick();
            return CommunityCloud.call(third).answered;
        });
        older.findViewById(R.id.vid_open_door).performClick();
        // The older screen's toast lacks the trailing exclamation mark that the newer screen's
        // has.
        SmartHomeTests.waitUntil(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(CommunityCloud.call(third).answered);
    }
}
