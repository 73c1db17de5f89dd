/*
 * Drives the camera auto-testing screens under Robolectric, each test starting from a home logged
 * in by setUp. One test walks the route, program list, case list, device choice, execute screen
 * and report in turn. Another restores the execute screen with a program id the process does not
 * hold, a third lists the programs shipped in the app, and the last pages platform programs
 * through the presenter directly. Programs, cases and devices are registered through BundleIpc and
 * TestHomes before the screens read them, and the paging test removes its programs when it ends.
 */
package com.tuya.smart.ipc.camera.autotesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.stubcloud.BundleIpc;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TestHomes;
import com.brirador.testing.AppTestCase;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraResultReportActivity;
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraTestCasesListActivity;
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraTestingChoiceDeviceActivity;
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraTestingExecuteActivity;
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraTestingProgramListActivity;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean;
import com.tuya.smart.ipc.camera.autotesting.presenter.AutoTestingProgramListPresenter;
import com.tuya.smart.ipc.camera.autotesting.view.IAutoTestingListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The camera auto-testing tool, opened by its route: a test platform program is run on a camera of
 * the home and its result report is read; the programs the app ships are listed.
 */
public class AutoTestingProgramTest extends AppTestCase {

    /**
     * Id of the home logged in before each test; it is given to device creation and to the route's
     * extras.
     */
    private long gid;

    @Before
    public void setUp() throws Exception {
        gid = TestHomes.loginWithHome();
    }

    /**
     * Lays the activity out before collecting the texts under its decor view, so views bound since
     * the last pass are included.
     */
    private static List<String> texts(Activity activity) {
        TestHomes.layout(activity);
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * One task entry of a link, with zero retries, zero preparation and zero wait; type names the
     * step, such as P2P_CONNECT.
     */
    private static JSONObject task(String name, String type) {
        JSONObject task = new JSONObject();
        task.put("name", name);
        task.put("type", type);
        task.put("retryCount", 0);
        task.put("prepare", 0);
        task.put("await", 0);
        return task;
    }

    @Test
    public void runsAProgramOnACameraAndReportsTheResult() throws Exception {
        HomeCloud.Device camera = TestHomes.device(gid, "camera1", "Door camera", null, null);
        TestHomes.load(gid);
        // A single link run once, holding connect, start preview, stop preview and disconnect in
        // that order, forms the only case of the program.
        JSONObject link = new JSONObject();
        link.put("name", "preview");
        link.put("repeatCount", 1);
        link.put("tasks", new JSONArray(List.of(task("connect", "P2P_CONNECT"), task("preview", "P2P_START_PREVIEW"),
                task("stop preview", "P2P_STOP_PREVIEW"), task("disconnect", "P2P_DISCONNECT"))));
        long caseId = BundleIpc.addTestCase("Preview case", "connects and previews", List.of(link));
        BundleIpc.addTestProgram("Smoke program", 1, 1, Collections.singletonList(caseId));

        // The extras mark the call as remote and carry this home's id under extra_current_home_id,
        // the home whose camera is later chosen.
        UrlRouter.execute(UrlRouter.makeBuilder(app, "auto_test_program_camera_panel")
                .putExtras(bundle(gid)));
        AutoCameraTestingProgramListActivity programs = follow(AutoCameraTestingProgramListActivity.class);
        TestHomes.waitUntil(() -> texts(programs).contains("Smoke program"));
        TestHomes.clickText(programs, "Smoke program");

        AutoCameraTestCasesListActivity cases = follow(AutoCameraTestCasesListActivity.class);
        TestHomes.waitUntil(() -> texts(cases).contains("Preview case"));
        cases.findViewById(R.id.auto_test_case_list_execute).performClick();

        AutoCameraTestingChoiceDeviceActivity devices = follow(AutoCameraTestingChoiceDeviceActivity.class);
        TestHomes.waitUntil(() -> texts(devices).contains("Door camera"));
        TestHomes.clickText(devices, "Door camera");

        AutoCameraTestingExecuteActivity execute = follow(AutoCameraTestingExecuteActivity.class);
        // The execute screen starts the report itself when the run ends; the test waits for that
        // start request rather than a fixed time, then checks that the progress text reached 100%.
        TestHomes.waitUntil(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && AutoCameraResultReportActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(texts(execute).contains("100%"));
        AutoCameraResultReportActivity report = follow(AutoCameraResultReportActivity.class);
        List<String> shown = texts(report);
        // The case's status text comes right after its name in the report, so the entry after
        // Preview case is its result.
        int row = shown.indexOf("Preview case");
        assertTrue(shown.toString(), row >= 0);
        assertEquals("Passed", shown.get(row + 1));
        // The report also lists the camera's device id and an overall rate of 100.00% for the one
        // passing case.
        assertTrue(shown.toString(), shown.contains(camera.devId));
        assertTrue(shown.toString(), shown.contains("100.00%"));
    }

    @Test
    public void closesTheRunScreenOfAProgramTheAppNoLongerHolds() throws Exception {
        HomeCloud.Device camera = TestHomes.device(gid, "camera1", "Door camera", null, null);
        TestHomes.load(gid);
        // The run screen as the system brings it back after the app's process was restarted: the
        // program it names was kept in memory only (DataBox), so the new process does not hold it.
        Intent restored = new Intent(app, AutoCameraTestingExecuteActivity.class).putExtra("execute_type", 0)
                .putExtra("execute_id", "program-of-an-earlier-process").putExtra("execute_dev_id", camera.devId);
        AutoCameraTestingExecuteActivity execute = launch(AutoCameraTestingExecuteActivity.class, restored);
        // Without the program the screen finishes at once and shows the illegal_argument toast
        // instead of running anything.
        assertTrue(execute.isFinishing());
        assertEquals(app.getString(R.string.illegal_argument), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheLocalPrograms() {
        // No extras are passed, so no home is named; the two expected titles must still be listed.
        UrlRouter.execute(UrlRouter.makeBuilder(app, "auto_test_program_camera_panel"));
        AutoCameraTestingProgramListActivity programs = follow(AutoCameraTestingProgramListActivity.class);
        TestHomes.waitUntil(() -> texts(programs).containsAll(List.of("Basic preview", "Preview and snapshot")));
    }

    @Test
    public void loadsTheNextPageOfPlatformProgramsOnLoadMore() {
        List<String> names = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        // Each added program's id is kept so the finally block can remove all hundred again.
        for (int i = 0; i < 100; i++) {
            names.add("Program " + i);
            ids.add(BundleIpc.addTestProgram("Program " + i, 1, 1, Collections.emptyList()));
        }
        List<String> shown = new ArrayList<>();
        // The view appends every title passed to updateTestsData in arrival order, so a page
        // delivered twice would leave duplicates in shown.
        AutoTestingProgramListPresenter presenter = new AutoTestingProgramListPresenter(app, new IAutoTestingListView<PlatformProgramBean>() {
            @Override
            public void updateTestsData(List<PlatformProgramBean> data) {
                for (PlatformProgramBean program : data) shown.add(program.getTitle());
            }

            @Override
            public void errMsg(String err) {
            }
        });
        try {
            presenter.loadData(true);
            // The first wait needs 99 titles and the second 100, so the titles from loadMoreData
            // are added to those from loadData through the same callback.
            TestHomes.waitUntil(() -> shown.size() >= 99);
            presenter.loadMoreData(true);
            TestHomes.waitUntil(() -> shown.size() >= 100);
            // every program once, the first page's not appended again
            assertEquals(new ArrayList<>(new LinkedHashSet<>(shown)), shown);
            assertTrue(shown.containsAll(names));
        } finally {
            // the platform outlives this test: other tests list its first page
            ids.forEach(BundleIpc::removeTestProgram);
        }
    }

    /**
     * Extras for the route: remote set to true and the current home's id.
     */
    private static android.os.Bundle bundle(long gid) {
        android.os.Bundle b = new android.os.Bundle();
        b.putBoolean("remote", true);
        b.putLong("extra_current_home_id", gid);
        return b;
    }
}
