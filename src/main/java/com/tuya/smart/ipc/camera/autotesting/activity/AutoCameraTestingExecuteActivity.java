/*
 * Runs one test program against one device and shows its progress, a live log and, at the end, a
 * report. initData looks up the program in DataBox by id, fills the case list and sizes the
 * progress bar to the case count. It then binds AutoTestExcuteManagement to the program, the
 * device and a newly created camera view, registers this activity for its callbacks, and starts
 * execution one second later. From then on the callbacks drive the screen: per-case start, failure
 * and finish update the case rows and the percentage, task results collect in taskResults, and log
 * lines are appended to logData. When all cases finish, the results go to DataBox, the run time is
 * fixed and the report opens.
 */
package com.tuya.smart.ipc.camera.autotesting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.adapter.AutoTestingCaseExcuteAdapter;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;
import com.tuya.smart.ipc.camera.autotesting.delegate.LogDelegate;
import com.tuya.smart.ipc.camera.autotesting.excute.AutoTestExcuteManagement;
import com.tuya.smart.ipc.camera.autotesting.excute.ConfigCmdType;
import com.tuya.smart.ipc.camera.autotesting.excute.impl.DataBox;
import com.tuya.smart.ipc.camera.autotesting.muitltype.MultiTypeAdapter;
import com.tuya.smart.ipc.camera.autotesting.utils.IAutoTestNotifyEvent;
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutoCameraTestingExecuteActivity extends BaseActivity implements IAutoTestNotifyEvent {
    /**
     * Pattern used by getNow; the hour uses the 24-hour clock.
     */
    private static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    private static final int SHOW_REPORT = 1;
    private static final String TAG = "AutoCameraTestingExcuteActivity";
    private SeekBar mAutoTestProgressBar;
    private TextView mProgressTv;
    private RecyclerView mAutoTestCaseRv;
    private TuyaCameraView mMonitor;
    private AutoTestExcuteManagement mExcuteManagement;
    private String mDevId;
    private TestProgram testProgram;
    /**
     * beginTimeMillis is set when execution starts and endTimeMillis in onAllfinish. Their
     * difference is the duration passed to the report, and a zero endTimeMillis means the run has
     * not finished.
     */
    private long beginTimeMillis, endTimeMillis;
    private List<TaskResult> taskResults = new ArrayList<>();
    private RecyclerView mRy;
    private List<Object> logData = new ArrayList<>();
    private AutoTestingCaseExcuteAdapter mAdapter;
    private MultiTypeAdapter mLogAdapter;
    /**
     * Holds the positions of cases that reported failure, so onfinish does not overwrite a failed
     * row with the finish state.
     */
    private Set<Integer> failedCaseIndex = new HashSet<>();

    public static void go(Context context, int type, String id, String devId) {
        Intent intent = new Intent(context, AutoCameraTestingExecuteActivity.class);
        intent.putExtra("execute_type", type);
        intent.putExtra("execute_id", id);
        intent.putExtra("execute_dev_id", devId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_camera_testing_excute);
        initToolbar();
        initView();
        initAdapter();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("execute_type", -1);
        String id = intent.getStringExtra("execute_id");
        mDevId = intent.getStringExtra("execute_dev_id");
        // The type, program id and device id are all required; if any one is missing, the screen
        // closes.
        if (type == -1 || TextUtils.isEmpty(id) || TextUtils.isEmpty(mDevId)) {
            ToastUtil.shortToast(this, R.string.illegal_argument);
            finish();
            return;
        }
        // A program id unknown to DataBox gives null here and is treated as an illegal argument.
        testProgram = DataBox.getInstance().getProgram(id);
        if (testProgram == null) {
            ToastUtil.shortToast(this, R.string.illegal_argument);
            finish();
            return;
        }
        mAdapter.updateTestCaseList(testProgram.getTestCases());
        // The max equals the case count, so after the case at position p the progress is p + 1 of
        // that count.
        mAutoTestProgressBar.setMax(testProgram.getTestCases().size());
        mExcuteManagement = AutoTestExcuteManagement.getInstance(testProgram, mDevId);
        //create view and set
        mMonitor.createVideoView(mDevId);
        mExcuteManagement.generateView(mMonitor.createdView());
        //notify ui
        mExcuteManagement.setAutoTestNotifyEvent(this);
        //execute
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                beginTimeMillis = System.currentTimeMillis();
                mExcuteManagement.execute();
            }
        }, 1000);
    }

    @Override
    public String getPageName() {
        return getString(R.string.camera_auto_execution_log);
    }

    private MenuItem menuItem;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
        setDisplayHomeAsUpEnabled(R.drawable.autotest_icon_back, null);
        setMenu(R.menu.manba_toolbar_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The report opens from the menu only after onAllfinish has set the end time.
                if (endTimeMillis != 0) {
                    showReport();
                }
                return false;
            }
        });
        menuItem = mToolBar.getMenu().findItem(R.id.manba_action_choice);
        menuItem.setTitle(getString(R.string.camera_auto_test_report));
        // The item stays hidden until SHOW_REPORT is handled at the end of the run.
        menuItem.setVisible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mExcuteManagement is null when initData finished early on bad arguments.
        if (mExcuteManagement != null) {
            mExcuteManagement.destroy();
        }
        taskResults.clear();
        // Stores null in DataBox in place of the saved results when the screen closes.
        DataBox.getInstance().saveLog(null);
    }

    private void initAdapter() {
        mAdapter = new AutoTestingCaseExcuteAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAutoTestCaseRv.setLayoutManager(linearLayoutManager);
        mAutoTestCaseRv.setAdapter(mAdapter);
        //log
        mLogAdapter = new MultiTypeAdapter();
        // logData is the list handed to this adapter, so updateLog appends to it and only notifies
        // the insertion.
        mLogAdapter.setItems(logData);
        mLogAdapter.register(String.class, new LogDelegate());
        mRy.setAdapter(mLogAdapter);
        mRy.setLayoutManager(new LinearLayoutManager(this));
        mLogAdapter.notifyDataSetChanged();
        // No item animator is set, so the stream of inserted log lines appears without animation.
        mRy.setItemAnimator(null);
    }

    private void initView() {
        mAutoTestProgressBar = (SeekBar) findViewById(R.id.auto_test_progressbar);
        mAutoTestCaseRv = (RecyclerView) findViewById(R.id.auto_test_programs_rv);
        mProgressTv = (TextView) findViewById(R.id.tv_execute_progress);
        mMonitor = (TuyaCameraView) findViewById(R.id.auto_test_monitor);
        mRy = (RecyclerView) findViewById(R.id.auto_test_case_log_ry);
    }

    @Override
    public void onTestResult(String id, int programsPosition, TaskResult taskResult) {
        L.d(TAG, "onEventMainThread " + taskResult.toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUI(id, programsPosition, taskResult);
            }
        });
    }

    @Override
    public void onStart(String id, int testCasePosition) {
        mAdapter.notifyItemChanged(testCasePosition, "testcase_start");
        mAutoTestCaseRv.scrollToPosition(testCasePosition);
    }

    @Override
    public void onFailure(String id, int testCasePosition) {
        mAdapter.notifyItemChanged(testCasePosition, "testcase_failure");
        failedCaseIndex.add(testCasePosition);
    }

    @Override
    public void onfinish(String id, int testCasePosition) {
        // A failed case keeps its failure payload; only cases not in failedCaseIndex get the
        // finish payload.
        if (!failedCaseIndex.contains(testCasePosition)) {
            mAdapter.notifyItemChanged(testCasePosition, "testcase_finish");
        }
        mAutoTestProgressBar.setProgress(testCasePosition + 1);
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // Shows the percentage of cases done with at most two fraction digits. With 3 cases,
        // position 0 gives progress 1 of 3 and shows 33.33%, and position 2 gives 3 of 3 and shows
        // 100%.
        String result = numberFormat.format((float) mAutoTestProgressBar.getProgress() / (float) mAutoTestProgressBar.getMax() * 100);
        mProgressTv.setText(result + "%");
    }

    @Override
    public void onAllfinish() {
        L.d(TAG, "onAllfinish ");
        final String fileName = testProgram.getName() + "_" + getNow(FORMAT_LONG) + ".json";
        // Saves the collected results for the report before the manager is destroyed and the
        // monitor is hidden.
        DataBox.getInstance().saveLog(taskResults);
        endTimeMillis = System.currentTimeMillis();
        mExcuteManagement.destroy();
        mMonitor.setVisibility(View.GONE);
        // The report opens through the handler message rather than directly from here.
        handler.sendEmptyMessage(SHOW_REPORT);
    }

    private static String getNow(String format) {
        return format(new Date(), format);
    }

    /**
     * Returns an empty string for a null date; otherwise it formats the date with the given
     * pattern in the default locale.
     */
    public static String format(Date date, String pattern) {
        String returnValue = "";
        if (date != null) {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            returnValue = df.format(date);
        }
        return returnValue;
    }

    @Override
    public void updateLog(final String log) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int oldSize = logData.size();
                logData.add(log);
                // Notifies only the row appended at the old size, then scrolls to the newest line.
                mLogAdapter.notifyItemInserted(oldSize);
                mRy.scrollToPosition(logData.size() - 1);
            }
        });
    }

    /**
     * Handles SHOW_REPORT by showing the report menu item and opening the report.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_REPORT) {
                menuItem.setVisible(true);
                showReport();
            }
        }
    };

    private void showReport() {
        // Passes the run duration in milliseconds and the device id.
        AutoCameraResultReportActivity.Companion.gotoResultReport(this, endTimeMillis - beginTimeMillis, mDevId);
    }

    private void updateUI(String id, int programsPosition, TaskResult event) {
        // Tasks that start preview or playback show the monitor, and tasks that stop them hide it.
        // Every result, whatever its type, is added to taskResults for onAllfinish.
        if (event.getTask().getType().equals(ConfigCmdType.P2P_START_PREVIEW.getValue())
                || event.getTask().getType().equals(ConfigCmdType.P2P_START_PLAYBACK.getValue())) {
            mMonitor.setVisibility(View.VISIBLE);
        }
        if (event.getTask().getType().equals(ConfigCmdType.P2P_STOP_PREVIEW.getValue())
                || event.getTask().getType().equals(ConfigCmdType.P2P_STOP_PLAYBACK.getValue())) {
            mMonitor.setVisibility(View.GONE);
        }
        taskResults.add(event);
    }
}
