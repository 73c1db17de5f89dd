/*
 * Lists platform test cases that the presenter loads. Without a programId it is a plain case list;
 * with one it is a program detail page that adds the project name, a loop-count field and an
 * execute button. Tapping a case clears any stored loop count and opens the case detail. Execute
 * validates the count, hands it to the presenter and opens device selection. Results arrive
 * through updateTestsData, which appends to the list that the adapter shares.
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

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean;
import com.tuya.smart.ipc.camera.autotesting.delegate.CaseListDelegate;
import com.tuya.smart.ipc.camera.autotesting.excute.impl.DataBox;
import com.tuya.smart.ipc.camera.autotesting.muitltype.MultiTypeAdapter;
import com.tuya.smart.ipc.camera.autotesting.presenter.AutoTestingCaseListPresenter;
import com.tuya.smart.ipc.camera.autotesting.utils.ProgressUtils;
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil;
import com.tuya.smart.ipc.camera.autotesting.utils.TopMarginDecoration;
import com.tuya.smart.ipc.camera.autotesting.view.IAutoTestingListView;

import java.util.ArrayList;
import java.util.List;

public class AutoCameraTestCasesListActivity extends BaseActivity implements IAutoTestingListView<PlatformCaseBean> {
    /**
     * The title depends on programId, so it is correct only after intentData has run, which
     * onCreate does before initToolbar.
     */
    @Override
    public String getPageName() {
        return getString(TextUtils.isEmpty(programId) ? R.string.camera_auto_case_list : R.string.camera_auto_test_proj_detail);
    }

    /**
     * The presenter is created at field initialization and receives this activity both as its
     * Context and as its list view.
     */
    private AutoTestingCaseListPresenter presenter = new AutoTestingCaseListPresenter(this, this);
    private List<PlatformCaseBean> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private RecyclerView ry;

    private EditText editTextRepeatCount;
    private String programId;
    private boolean isNetWork;

    /**
     * The executeId argument is stored as "programId", and a null or empty value selects plain
     * case-list mode.
     */
    public static void go(Context homeActivity, boolean isNetWork, String executeId) {
        Intent intent = new Intent(homeActivity, AutoCameraTestCasesListActivity.class);
        intent.putExtra("isNetWork", isNetWork);
        intent.putExtra("programId", executeId);
        homeActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_camera_test_cases);
        // intentData comes first because the toolbar title and initView read programId. initView
        // comes before initAdapter because initAdapter attaches the adapter to ry.
        intentData();
        initToolbar();
        initView();
        initAdapter();
        // The loading view is shown before the presenter's request starts.
        ProgressUtils.showLoadingViewFullPage(this);
        presenter.loadData(isNetWork, programId);
    }

    private void intentData() {
        // isNetWork defaults to true here, while the case detail screen defaults the same extra to
        // false.
        isNetWork = getIntent().getBooleanExtra("isNetWork", true);
        programId = getIntent().getStringExtra("programId");
    }

    private void initAdapter() {
        adapter = new MultiTypeAdapter();
        adapter.register(PlatformCaseBean.class, new CaseListDelegate(new CaseListDelegate.ClickCaseListener() {
            @Override
            public void onClick(PlatformCaseBean item) {
                // Clearing the loop count first means a count saved by an earlier run does not
                // stay in DataBox when another case is opened.
                DataBox.getInstance().clearLoopNum();
                AutoCameraTestCaseDetailActivity.go(AutoCameraTestCasesListActivity.this, item.getId(), presenter.getLinkRepeatCount(), isNetWork, programId);
            }
        }));
        // The adapter keeps the same items list that updateTestsData appends to.
        adapter.setItems(items);
        ry.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化
     */
    private void initView() {
        ry = findViewById(R.id.auto_testing_cases_ry);
        ry.setLayoutManager(new LinearLayoutManager(this));
        ry.addItemDecoration(new TopMarginDecoration());

        if (!TextUtils.isEmpty(programId)) {
            findViewById(R.id.ll_program_detail_layout).setVisibility(View.VISIBLE);
            TextView projNameTitle = findViewById(R.id.tv_proj_name_title);
            projNameTitle.setText(getString(R.string.camera_auto_proj_name) + ": ");
            TextView titleProjBasicInfo = findViewById(R.id.tv_proj_detail_basic_info_title);
            titleProjBasicInfo.getPaint().setFakeBoldText(true);
            titleProjBasicInfo.postInvalidate();
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
        setDisplayHomeAsUpEnabled(R.drawable.autotest_icon_back, null);
    }

    @Override
    public void updateTestsData(List<PlatformCaseBean> list) {
        // An empty or null result shows the empty layout, and ry's visibility is left unchanged.
        if (list == null || list.isEmpty()) {
            findViewById(R.id.auto_testing_case_list_empty_layout).setVisibility(View.VISIBLE);
        } else {
            ry.setVisibility(View.VISIBLE);
            // Only the new rows are announced. For example, with 5 existing items and 3 new ones,
            // positions 5 to 7 are inserted.
            int before = items.size();
            items.addAll(list);
            adapter.notifyItemRangeInserted(before, list.size());

            // In program mode this block sets up the execute button, the project name and the loop
            // field. The click handler reads editTextRepeatCount, which is assigned later in this
            // same block, before any click can happen.
            if (!TextUtils.isEmpty(programId)) {
                View viewById = findViewById(R.id.auto_test_case_list_execute);
                viewById.setVisibility(View.VISIBLE);
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parsing failure gives -1, and any value of zero or below is rejected
                        // with a toast.
                        int temp;
                        try {
                            temp = Integer.parseInt(editTextRepeatCount.getText().toString().trim());
                        } catch (Exception ignored) {
                            temp = -1;
                        }
                        if (temp <= 0) {
                            ToastUtil.shortToast(AutoCameraTestCasesListActivity.this, getString(R.string.camera_auto_illegal_argument));
                            return;
                        }
                        // The validated count goes to the presenter rather than directly to
                        // DataBox, and device selection then opens for this programId at index 0.
                        presenter.setProgramLoopNum(temp);
                        //跳到选择设备
                        AutoCameraTestingChoiceDeviceActivity.go(AutoCameraTestCasesListActivity.this, 0, programId);
                    }
                });

                TextView projName = findViewById(R.id.tv_proj_name);
                projName.setText(presenter.getProjectName());
                TextView projLoopNumTitle = findViewById(R.id.tv_proj_loop_num_title);
                projLoopNumTitle.setText(getString(R.string.camera_auto_task_link_cycle_time) + ": ");
                editTextRepeatCount = findViewById(R.id.et_proj_loop_num);
                editTextRepeatCount.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The loop field is prefilled from presenter.getLinkRepeatCount, and the cursor is
                // moved to the end.
                editTextRepeatCount.setText(String.valueOf(presenter.getLinkRepeatCount()));
                editTextRepeatCount.setSelection(editTextRepeatCount.getText().toString().trim().length());
            }
        }
    }


    /**
     * Error messages from the presenter are shown as a short toast.
     */
    @Override
    public void errMsg(String s) {
        ToastUtil.shortToast(AutoCameraTestCasesListActivity.this, s);
    }
}
