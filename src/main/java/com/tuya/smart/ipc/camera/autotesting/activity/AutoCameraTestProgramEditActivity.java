/*
 * Loads a saved program from the database by id, shows its name and repeat count, and lists its
 * test cases followed by one extra row for adding a case. Execute validates the typed repeat
 * count, writes it into the program, puts the program into DataBox and opens device selection. As
 * in the case detail screen, the adapter is built before loading and the view is filled only once
 * the program has arrived.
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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;
import com.tuya.smart.ipc.camera.autotesting.db.DBUtils;
import com.tuya.smart.ipc.camera.autotesting.delegate.AddCaseDelegate;
import com.tuya.smart.ipc.camera.autotesting.delegate.RemoveCaseDelegate;
import com.tuya.smart.ipc.camera.autotesting.excute.impl.DataBox;
import com.tuya.smart.ipc.camera.autotesting.muitltype.MultiTypeAdapter;
import com.tuya.smart.ipc.camera.autotesting.utils.ProgressUtils;
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在这里编辑program
 */
public class AutoCameraTestProgramEditActivity extends BaseActivity {
    private RecyclerView mAutoTestcaseTaskLinksRv;//显示所有task
    private MultiTypeAdapter mAdapter;
    private TestProgram program;
    private String programId;

    private TextView name;
    private EditText editTextRepeatCount;

    /**
     * The value passed as executeId is the program id, stored under the "execute_id" key.
     */
    public static void go(Context context, String executeId) {
        Intent intent = new Intent(context, AutoCameraTestProgramEditActivity.class);
        intent.putExtra("execute_id", executeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_camera_project_edit);
        initToolbar();

        // The adapter must exist before initData, because the success callback calls
        // mAdapter.setItems.
        initAdapter();

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        programId = intent.getStringExtra("execute_id");
        // A missing program id shows a toast and closes the screen without querying the database.
        if (TextUtils.isEmpty(programId)) {
            ToastUtil.shortToast(this, R.string.illegal_argument);
            finish();
            return;
        }
        ProgressUtils.showLoadingViewFullPage(this);
        DBUtils.INSTANCE.getProgramDetail(this, programId, new ITuyaResultCallback<TestProgram>() {
            @Override
            public void onSuccess(TestProgram result) {
                ProgressUtils.hideLoadingViewFullPage();
                // program is assigned before initView, which reads its name and repeat count.
                program = result;
                initView();

                // The rows are the program's test cases followed by the string marker. For
                // example, two cases give three rows, with the marker rendered last as the
                // add-case row.
                List<Object> items = new ArrayList<>();
                items.addAll(program.getTestCases());
                items.add("program_edit_add_case");
                mAdapter.setItems(items);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ProgressUtils.hideLoadingViewFullPage();
                ToastUtil.shortToast(AutoCameraTestProgramEditActivity.this, errorMessage);
            }
        });
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // rv
        mAutoTestcaseTaskLinksRv = findViewById(R.id.auto_testcase_task_links_rv);
        mAdapter = new MultiTypeAdapter();
        // Rows are dispatched by class: String items go to AddCaseDelegate and TestCase items go
        // to RemoveCaseDelegate.
        mAdapter.register(String.class, new AddCaseDelegate());
        mAdapter.register(TestCase.class, new RemoveCaseDelegate());
        LinearLayoutManager testCasesRyLilayoutManager = new LinearLayoutManager(this);
        testCasesRyLilayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAutoTestcaseTaskLinksRv.setLayoutManager(testCasesRyLilayoutManager);
        mAutoTestcaseTaskLinksRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAutoTestcaseTaskLinksRv.setAdapter(mAdapter);
    }

    /**
     * 初始化UI 和 提交
     */
    private void initView() {
        name = findViewById(R.id.auto_test_case_detail_name_tv);
        name.setText(program.getName());
        editTextRepeatCount = findViewById(R.id.auto_test_case_detail_repeat_count_et);
        editTextRepeatCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field starts with the program's stored repeat count, and the cursor is placed after
        // it.
        editTextRepeatCount.setText(String.valueOf(program.getRepeatCount()));
        editTextRepeatCount.setSelection(editTextRepeatCount.getText().toString().trim().length());
        findViewById(R.id.auto_test_case_detail_execute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input becomes -1. That value and any value of zero or below
                // show a toast and leave the program unchanged.
                int repeatCount;
                try {
                    repeatCount = Integer.parseInt(editTextRepeatCount.getText().toString().trim());
                } catch (Exception ignored) {
                    repeatCount = -1;
                }
                if (repeatCount <= 0) {
                    ToastUtil.shortToast(AutoCameraTestProgramEditActivity.this, "illegal argument");
                    return;
                }
                // The checked count is written to program before the program goes to DataBox.
                program.setRepeatCount(repeatCount);
                DataBox.getInstance().put(program);
                // Device selection opens with index 0 and the program id that came from the
                // launching intent.
                AutoCameraTestingChoiceDeviceActivity.go(AutoCameraTestProgramEditActivity.this, 0, programId);
            }
        });
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
    }

    /**
     * The title is a fixed literal rather than a string resource, so it is not localized.
     */
    @Override
    public String getPageName() {
        return "program factory";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
