/*
 * Shows a vertical list of test programs and fills it from AutoTestingProgramListPresenter.
 * onCreateView reads the isNetWork argument, builds the views, the presenter and the adapter, then
 * asks the presenter to load. The presenter answers through updateTestsData or errMsg. The items
 * list is shared with the MultiTypeAdapter, so each delivered page is appended to it and only the
 * new range is announced to the RecyclerView. onDestroy releases the presenter and the item
 * delegate.
 */
package com.tuya.smart.ipc.camera.autotesting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean;
import com.tuya.smart.ipc.camera.autotesting.delegate.ProgramDelegate;
import com.tuya.smart.ipc.camera.autotesting.muitltype.MultiTypeAdapter;
import com.tuya.smart.ipc.camera.autotesting.presenter.AutoTestingProgramListPresenter;
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil;
import com.tuya.smart.ipc.camera.autotesting.utils.TopMarginDecoration;
import com.tuya.smart.ipc.camera.autotesting.view.IAutoTestingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自测用例
 */

public class AutoTestingProgramsListFragment extends Fragment implements IAutoTestingListView<PlatformProgramBean> {
    /**
     * 用例窗口
     */
    private RecyclerView mRecylerView;
    /**
     * Shown in place of the list when a delivered page is null or empty.
     */
    private View mEmptyLayout;

    /**
     * Chooses the remote repository when true and the local one when false, both for loading and
     * for the item delegate.
     */
    private boolean mIsNetWork = false;

    /**
     * 用例集合
     */
    private List<PlatformProgramBean> items = new ArrayList<>();

    /**
     * presenter
     */
    private AutoTestingProgramListPresenter mPresenter;
    private MultiTypeAdapter adapter;
    private ProgramDelegate mProgramDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read first because mIsNetWork must be set before initAdapter builds the
        // delegate and initData starts the load; a missing bundle or key leaves it false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsNetWork = bundle.getBoolean("isNetWork");
        }
        View view = inflater.inflate(R.layout.auto_testing_program_list_fragment, null);
        // The order matters: initAdapter needs mRecylerView from initView, and initData needs the
        // presenter and the adapter ready before any result arrives.
        initView(view);
        initPresenter();
        initAdapter();
        initData();
        return view;
    }

    private void initPresenter() {
        mPresenter = new AutoTestingProgramListPresenter(getActivity(), this);
    }

    /**
     * 获取到的用例
     *
     * @param testCases
     */
    @Override
    public void updateTestsData(List<PlatformProgramBean> testCases) {
        // A null or empty page only shows the empty layout; items already listed stay as they are.
        if (testCases == null || testCases.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            // New rows go after the existing ones: with 3 items and a page of 2, start is 3 and
            // positions 3 and 4 are announced as inserted.
            int start = items.size();
            items.addAll(testCases);
            adapter.notifyItemRangeInserted(start, testCases.size());
        }
    }

    @Override
    public void errMsg(String err) {
        // The text is the model's error message, or a resource string for one init error code, and
        // is only shown as a short toast.
        ToastUtil.shortToast(getContext(), err);
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new MultiTypeAdapter();
        // The list is cleared and handed to the adapter as its data, so what updateTestsData adds
        // later shows once it is notified.
        items.clear();
        adapter.setItems(items);
        mProgramDelegate = new ProgramDelegate(mIsNetWork);
        adapter.register(PlatformProgramBean.class, mProgramDelegate);
        mRecylerView.setAdapter(adapter);
        mRecylerView.addItemDecoration(new TopMarginDecoration());
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        mPresenter.loadData(mIsNetWork);
    }

    private void initView(View view) {
        mRecylerView = view.findViewById(R.id.auto_test_cases_rv);
        mEmptyLayout = view.findViewById(R.id.auto_testing_cases_null_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecylerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the presenter also destroys its model, which releases the repository it used;
        // the delegate is the one created in initAdapter.
        mPresenter.onDestroy();
        mProgramDelegate.destroy();
    }
}
