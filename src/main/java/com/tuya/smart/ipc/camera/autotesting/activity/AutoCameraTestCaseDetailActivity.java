/*
 * Shows one test case, loaded from the remote or the local repository, and lists its task links.
 * Its execute button wraps that case alone into a program, stores the program (and a loop count
 * when the case loops) in DataBox, and opens device selection. The order matters: onCreate builds
 * the adapter before the data request starts, because the result callback fills that adapter.
 * initView runs only from the success callback, because it and isLoopableCase read testCase.
 */
package com.tuya.smart.ipc.camera.autotesting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.adapter.AutoTestTaskCaseDetailAdapter;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskLink;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;
import com.tuya.smart.ipc.camera.autotesting.data.Repo;
import com.tuya.smart.ipc.camera.autotesting.excute.impl.DataBox;
import com.tuya.smart.ipc.camera.autotesting.utils.Constant;
import com.tuya.smart.ipc.camera.autotesting.utils.ProgressUtils;
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用例详情
 */
public class AutoCameraTestCaseDetailActivity extends BaseActivity {
    private RecyclerView mAutoTestcaseTaskLinksRv;//显示所有task
    private AutoTestTaskCaseDetailAdapter mAdapter;
    private TestCase testCase;
    private String programId;
    private String caseId;

    private TextView name;
    private EditText editTextRepeatCount;

    /**
     * The case id travels under the "execute_id" key. linkRepeatCount only prefills the loop
     * field, and isNetWork picks the remote repository over the local one.
     */
    public static void go(Context context, String executeId, int linkRepeatCount, boolean isNetWork, String programId) {
        Intent intent = new Intent(context, AutoCameraTestCaseDetailActivity.class);
        intent.putExtra("execute_id", executeId);
        intent.putExtra("programId", programId);
        intent.putExtra("linkRepeatCount", linkRepeatCount);
        intent.putExtra("isNetWork", isNetWork);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_camera_create_test_case);
        initToolbar();

        // initAdapter must run before initData, because the success callback calls
        // mAdapter.updateTaskLinksList.
        initAdapter();

        initData();
    }

    /**
     * Reads the extras and requests the case detail. If the case id is missing, isNetWork defaults
     * to false, so the local repository is queried. An empty case id shows a toast and closes the
     * screen before any request starts.
     */
    private void initData() {
        Intent intent = getIntent();
        caseId = intent.getStringExtra("execute_id");
        programId = intent.getStringExtra("programId");
        boolean isNetWork = intent.getBooleanExtra("isNetWork", false);
        if (TextUtils.isEmpty(caseId)) {
            ToastUtil.shortToast(this, R.string.illegal_argument);
            finish();
            return;
        }
        // The loading view is hidden in both the success and the error callback.
        ProgressUtils.showLoadingViewFullPage(this);
        (isNetWork ? Repo.INSTANCE.getRemoteRepo() : Repo.INSTANCE.getLocalRepo())
                .getCaseDetail(programId, caseId, new ITuyaResultCallback<TestCase>() {
                    @Override
                    public void onSuccess(TestCase result) {
                        ProgressUtils.hideLoadingViewFullPage();
                        if (result != null) {
                            // testCase is set before initView, because initView, isLoopableCase
                            // and the click handler all read it.
                            testCase = result;
                            initView();
                            mAdapter.updateTaskLinksList(testCase.getTaskLinks());// 刷新数据

                        } else {
                            ToastUtil.shortToast(AutoCameraTestCaseDetailActivity.this, R.string.camera_auto_no_data);
                            finish();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ProgressUtils.hideLoadingViewFullPage();
                        ToastUtil.shortToast(AutoCameraTestCaseDetailActivity.this, errorMessage);
                    }
                });
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // rv
        mAutoTestcaseTaskLinksRv = findViewById(R.id.auto_testcase_task_links_rv);
        mAdapter = new AutoTestTaskCaseDetailAdapter(this);
        LinearLayoutManager testCasesRyLilayoutManager = new LinearLayoutManager(this);
        testCasesRyLilayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAutoTestcaseTaskLinksRv.setLayoutManager(testCasesRyLilayoutManager);
        mAutoTestcaseTaskLinksRv.setAdapter(mAdapter);
    }

    /**
     * 初始化UI 和 提交
     */
    private void initView() {
        TextView titleBasicInfo = findViewById(R.id.tv_case_detail_basic_info_title);
        titleBasicInfo.getPaint().setFakeBoldText(true);
        titleBasicInfo.postInvalidate();
        TextView title = findViewById(R.id.tv_case_detail_preview_title);
        title.getPaint().setFakeBoldText(true);
        title.postInvalidate();

        TextView caseNameTitle = findViewById(R.id.manba_edittext_name_1);
        caseNameTitle.setText(getString(R.string.camera_auto_case_name) + ": ");
        TextView cycleTimeTitle = findViewById(R.id.manba_edittext_name_2);
        cycleTimeTitle.setText(getString(R.string.camera_auto_task_link_cycle_time) + ": ");
        name = findViewById(R.id.auto_test_case_detail_name_tv);
        name.setText(testCase.getName());

        // The loop-count row appears only when some task link repeats. Otherwise the row is hidden
        // and editTextRepeatCount stays unassigned, which is why the click handler reads it only
        // behind the same check.
        if (isLoopableCase()) {
            editTextRepeatCount = findViewById(R.id.auto_test_case_detail_repeat_count_et);
            editTextRepeatCount.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The prefilled count defaults to 1 when the launching intent did not supply it.
            int linkRepeatCount = getIntent().getIntExtra("linkRepeatCount", 1);
            editTextRepeatCount.setText(String.valueOf(linkRepeatCount));
            // This places the cursor after the prefilled digits.
            editTextRepeatCount.setSelection(editTextRepeatCount.getText().toString().trim().length());
        } else {
            findViewById(R.id.loop_time_line).setVisibility(View.GONE);
            findViewById(R.id.loop_time_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.auto_test_case_detail_execute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoopableCase()) {
                    // Empty or non-numeric text parses to -1, so it fails the check below together
                    // with zero and negatives. For example, "0" shows a toast, while "3" stores a
                    // loop count of 3 in DataBox.
                    int temp;
                    try {
                        temp = Integer.parseInt(editTextRepeatCount.getText().toString().trim());
                    } catch (Exception ignored) {
                        temp = -1;
                    }
                    if (temp <= 0) {
                        ToastUtil.shortToast(AutoCameraTestCaseDetailActivity.this, getString(R.string.camera_auto_illegal_argument));
                        return;
                    }
                    DataBox.getInstance().saveLoopNum(temp);
                }
                // The single-case program is put into DataBox before device selection opens, and
                // it is passed with index 0 and the program id derived from the case id.
                TestProgram testProgram = generateProgram();
                DataBox.getInstance().put(testProgram);
                AutoCameraTestingChoiceDeviceActivity.go(AutoCameraTestCaseDetailActivity.this, 0, testProgram.getProgramId());
            }
        });
    }

    /**
     * Returns true as soon as any task link has a positive repeat count. An empty link list
     * returns false.
     */
    private boolean isLoopableCase() {
        List<TaskLink> taskLinks = testCase.getTaskLinks();
        for (TaskLink taskLink : taskLinks) {
            if (taskLink.getRepeatCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a program that holds only this case, named from a string resource, with its id
     * computed by Constant.getProgramIdFromCaseId. No repeat count is set here; a loop count
     * travels separately through DataBox.saveLoopNum.
     */
    private TestProgram generateProgram() {
        TestProgram testProgram = new TestProgram();
        testProgram.setName(getString(R.string.camera_auto_platform_proj));
        testProgram.setProgramId(Constant.getProgramIdFromCaseId(testCase.getCaseId()));
        List<TestCase> cases = new ArrayList<>();
        cases.add(testCase);
        testProgram.setTestCases(cases);
        return testProgram;
    }


    /**
     * The title comes from getPageName, and the back button uses the module's back icon.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
        setDisplayHomeAsUpEnabled(R.drawable.autotest_icon_back, null);
    }

    @Override
    public String getPageName() {
        return getString(R.string.camera_auto_case_detail);
    }

}
