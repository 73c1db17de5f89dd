/*
 * Exercises the cloud-storage tool's screens under Robolectric against a home logged in by setUp,
 * filling the camera's cloud storage with pieces and events through BundleIpc before the screens
 * are opened. openCloud walks the home screen, device choice and the events-or-clips dialog to the
 * cloud screen that three tests share. cameraWithTwoPieces and noon give two pieces with a 10 s
 * gap, which the span tests build on. The other tests check a snapshot's download and decryption
 * and a failed download that leaves no file behind.
 */
package com.tuya.smart.ipc.camera.cloudtool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.stubcloud.BundleIpc;
import com.brirador.stubcloud.BundleMedia;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TestHomes;
import com.brirador.testing.AppTestCase;
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolCloudActivity;
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolEventActivity;
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolHomeActivity;
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolImageVerifyActivity;
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolSelectDeviceActivity;
import com.tuya.smart.ipc.camera.cloudtool.extension.IntextensionKtKt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The camera cloud-storage tool: a camera's detection events are browsed and the snapshot of one
 * is downloaded and verified (decrypted with the device's key).
 */
public class CloudToolTest extends AppTestCase {

    /**
     * Home logged in before each test, given to the tool's home screen as extra_current_home_id.
     */
    private long gid;

    @Before
    public void setUp() throws Exception {
        gid = TestHomes.loginWithHome();
    }

    @Test
    public void browsesACamerasEventsAndVerifiesTheSnapshot() throws Exception {
        HomeCloud.Device camera = TestHomes.device(gid, "camera1", "Door camera", null, null);
        TestHomes.load(gid);
        // Opening the cloud storage returns the key that the verify screen's key field is expected
        // to hold at the end.
        String key = BundleIpc.openCloudStorage(camera.devId);
        byte[] snapshot = "JPEG snapshot bytes of a person at the door".getBytes();
        int now = (int) (System.currentTimeMillis() / 1000);
        // The piece spans 130 to 90 s ago and the event 120 to 100 s ago, so the event lies inside
        // the recorded piece.
        BundleIpc.uploadCloudPiece(camera.devId, now - 130, now - 90, "recorded video".getBytes());
        BundleIpc.CloudEvent event = BundleIpc.uploadCloudEvent(camera.devId, now - 120, now - 100, "Person detected", snapshot);

        CloudToolCloudActivity cloud = openCloud(0);
        // The count text and the list row appear at different times, so each is waited for on its
        // own before the row is clicked.
        TestHomes.waitUntil(() -> {
            TestHomes.layout(cloud);
            return TestHomes.findText(cloud.getWindow().getDecorView(), "Event Count:1") != null;
        });
        RecyclerView events = cloud.findViewById(R.id.rl_event_list);
        TestHomes.waitUntil(() -> {
            TestHomes.layout(cloud);
            return events.getChildCount() == 1;
        });
        events.getChildAt(0).performClick();

        CloudToolEventActivity eventScreen = follow(CloudToolEventActivity.class);
        TestHomes.layout(eventScreen);
        assertNotNull(TestHomes.findText(eventScreen.getWindow().getDecorView(), "Person detected"));
        eventScreen.findViewById(R.id.btn_download_image).performClick();

        CloudToolImageVerifyActivity verify = follow(CloudToolImageVerifyActivity.class);
        // The saved files are named after the last path segment of the snapshot address: the
        // download is kept as raw-<name> and the decrypted file as <name>, both under
        // CloudTool/ImageVerify in the app's downloads folder.
        String name = event.snapshotUrl.substring(event.snapshotUrl.lastIndexOf('/') + 1);
        File dir = new File(verify.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CloudTool/ImageVerify");
        File raw = new File(dir, "raw-" + name);
        TestHomes.waitUntil(raw::exists);
        // Verifying starts only after the raw file exists; the success toast marks the end, and
        // the decrypted bytes must equal the uploaded snapshot.
        verify.findViewById(R.id.btn_verify).performClick();
        File verified = new File(dir, name);
        TestHomes.waitUntil(() -> app.getString(R.string.ipc_cloud_tool_success).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(snapshot, Files.readAllBytes(verified.toPath()));
        // The key field must show the same key that openCloudStorage returned.
        assertEquals(key, ((android.widget.EditText) verify.findViewById(R.id.et_key)).getText().toString());
    }

    /** Opens the cloud screen of the home's camera, choosing detection events (0) or video clips (1). */
    private CloudToolCloudActivity openCloud(int choice) {
        CloudToolHomeActivity home = launch(CloudToolHomeActivity.class,
                new Intent(app, CloudToolHomeActivity.class).putExtra("extra_current_home_id", gid));
        home.findViewById(R.id.btn_select_device).performClick();
        CloudToolSelectDeviceActivity select = follow(CloudToolSelectDeviceActivity.class);
        TestHomes.waitUntil(() -> {
            TestHomes.layout(select);
            return TestHomes.findText(select.getWindow().getDecorView(), "Door camera") != null;
        });
        TestHomes.findText(select.getWindow().getDecorView(), "Door camera").performClick();
        // Choosing a device brings up an AlertDialog list; clicking the item at the chosen
        // position makes the choice, and idle lets the next activity start before follow.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(choice), choice, choice);
        TestHomes.idle();
        return follow(CloudToolCloudActivity.class);
    }

    /**
     * Today's 12:00 in the system time zone as epoch seconds, fixed when the test instance is made
     * so that all pieces and events share one base.
     */
    private final int noon = (int) LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();

    /** The home's camera, its cloud storage holding two pieces: noon to +100 s and +110 s to +200 s. */
    private HomeCloud.Device cameraWithTwoPieces() throws Exception {
        HomeCloud.Device camera = TestHomes.device(gid, "camera1", "Door camera", null, null);
        TestHomes.load(gid);
        BundleIpc.openCloudStorage(camera.devId);
        BundleIpc.uploadCloudPiece(camera.devId, noon, noon + 100, "piece one".getBytes());
        BundleIpc.uploadCloudPiece(camera.devId, noon + 110, noon + 200, "piece two".getBytes());
        return camera;
    }

    /**
     * The text a row shows for a span: the view-time label, a colon, then start and end formatted
     * by timeFormat for the device, joined by a dash.
     */
    private String span(String devId, int start, int end) {
        return app.getString(R.string.ipc_cloud_tool_view_video_time) + ": " + IntextensionKtKt.timeFormat(start, app, devId)
                + " - " + IntextensionKtKt.timeFormat(end, app, devId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAnEventsVideoSpanFromThePiecesItOverlaps() throws Exception {
        HomeCloud.Device camera = cameraWithTwoPieces();
        // The event runs from noon+50 to noon+150, overlapping the first piece (noon to +100) and
        // the second (+110 to +200), so its span runs from the first piece's start to the second's
        // end, noon to noon+200, the 10 s gap included.
        BundleIpc.uploadCloudEvent(camera.devId, noon + 50, noon + 150, "Motion detected", "JPEG".getBytes());

        CloudToolCloudActivity cloud = openCloud(0);
        RecyclerView events = cloud.findViewById(R.id.rl_event_list);
        TestHomes.waitUntil(() -> {
            TestHomes.layout(cloud);
            return events.getChildCount() == 1 && TestHomes.findText(cloud.getWindow().getDecorView(), "Event Count:1") != null;
        });
        assertEquals(span(camera.devId, noon, noon + 200), text(events.getChildAt(0), R.id.tv_duration));
    }

    @Test
    public void joinsTwoPickedClipsAndKeepsTheirRows() throws Exception {
        HomeCloud.Device camera = cameraWithTwoPieces();

        // Choice 1 lists video clips, one row per piece, so two rows are expected.
        CloudToolCloudActivity cloud = openCloud(1);
        RecyclerView clips = cloud.findViewById(R.id.rl_event_list);
        TestHomes.waitUntil(() -> {
            TestHomes.layout(cloud);
            return clips.getChildCount() == 2;
        });
        // Layout between the clicks rebinds the list after the first pick; picking the second row
        // opens the event screen with the joined span noon to noon+200.
        clips.getChildAt(0).performClick();
        TestHomes.layout(cloud);
        clips.getChildAt(1).performClick();
        CloudToolEventActivity eventScreen = follow(CloudToolEventActivity.class);
        assertEquals(span(camera.devId, noon, noon + 200), text(eventScreen.getWindow().getDecorView(), R.id.tv_duration));
        // Back on the cloud screen the first row still shows its own span, noon to noon+100, so
        // joining two clips did not replace the rows.
        TestHomes.layout(cloud);
        assertEquals(span(camera.devId, noon, noon + 100), text(clips.getChildAt(0), R.id.tv_video_duration));
    }

    @Test
    public void savesNothingOfAnAddressTheServerDoesNotHave() throws Exception {
        // An address on the media server with its file name swapped for one never put there, so
        // the download gets HTTP 404.
        String gone = BundleMedia.put("kept.jpg", "JPEG".getBytes()).replace("kept.jpg", "gone.jpg");
        CloudToolHomeActivity home = launch(CloudToolHomeActivity.class,
                new Intent(app, CloudToolHomeActivity.class).putExtra("extra_current_home_id", gid));
        home.findViewById(R.id.btn_verify_image).performClick();
        CloudToolImageVerifyActivity verify = follow(CloudToolImageVerifyActivity.class);
        ((android.widget.EditText) verify.findViewById(R.id.et_address)).setText(gone);
        verify.findViewById(R.id.btn_download).performClick();

        // The failure is reported in an AlertDialog whose message is the verify-fail text followed
        // by the HTTP status.
        TestHomes.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.ipc_cloud_tool_verify_fail) + ": HTTP 404", message.getText().toString());
        File dir = new File(verify.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CloudTool/ImageVerify");
        // Nothing of the failed download may be left in the downloads folder.
        assertFalse(new File(dir, "raw-gone.jpg").exists());
    }
}
