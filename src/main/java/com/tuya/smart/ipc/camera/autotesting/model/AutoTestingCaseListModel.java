/*
 * Loads test cases for a case list and reports back through a handler supplied by the presenter.
 * An empty pId reads the repository's case list; a non-empty pId reads one program's detail, keeps
 * its name and repeat count, stores the program in DataBox and turns each of its test cases into a
 * PlatformCaseBean. Either way a success replaces the programs list and posts MESSAGE_GET_DATA,
 * and a failure posts MESSAGE_ERR with the error text. The presenter then reads the list through
 * getNewProgramData.
 */
package com.tuya.smart.ipc.camera.autotesting.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;
import com.tuya.smart.ipc.camera.autotesting.data.IRepo;
import com.tuya.smart.ipc.camera.autotesting.data.Repo;
import com.tuya.smart.ipc.camera.autotesting.excute.impl.DataBox;
import com.tuya.smart.ipc.camera.autotesting.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class AutoTestingCaseListModel {
    private int pageIndex;
    private static final int SIZE = 20;// 默认页大小20
    private List<PlatformCaseBean> programs = new ArrayList<>();
    /**
     * Stays 1 until a program detail has loaded.
     */
    private int linkRepeatCount = 1;
    private boolean noMore;
    /**
     * Stays null until a program detail has loaded.
     */
    private String projectName = null;
    private TestProgram program;


    private SafeHandler mHandler;

    public AutoTestingCaseListModel(Context context, SafeHandler handler) {
        this.mHandler = handler;
    }

    /**
     * 加载用例数据
     *
     * @param isNetwork 是否线上數據源
     */
    private void load(boolean isNetwork, String pId) {
        if (noMore) {
            return;
        }
        // The repository is chosen anew on each call, so the source follows isNetwork every time.
        IRepo mRepo = isNetwork ?
                Repo.INSTANCE.getRemoteRepo() :
                Repo.INSTANCE.getLocalRepo();
        if (TextUtils.isEmpty(pId)) {
            // Requests with the fixed arguments 0 and 99, so repeated calls read the same data
            // again rather than a following page.
            mRepo.getCaseList(0, 99, new ITuyaResultCallback<List<PlatformCaseBean>>() {
                @Override
                public void onSuccess(List<PlatformCaseBean> result) {
                    // A null or empty result posts no message, so the previous list stays and the
                    // view is not told.
                    if (result == null || result.isEmpty()) {
                        return;
                    }
                    // Clearing first keeps only the latest result, and the same list object is
                    // what getNewProgramData hands to the view.
                    programs.clear();
                    programs.addAll(result);
                    mHandler.sendEmptyMessage(Constant.MESSAGE_GET_DATA);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    Message message = Message.obtain();
                    message.what = Constant.MESSAGE_ERR;
                    message.obj = errorMessage;
                    mHandler.sendMessage(message);
                }
            });
        } else {
            mRepo.getProgramDetail(pId, new ITuyaResultCallback<TestProgram>() {
                @Override
                public void onSuccess(TestProgram testCases) {
                    // A null detail is ignored and no message is posted.
                    if (testCases == null) {
                        return;
                    }
                    List<TestCase> tmpData = testCases.getTestCases();
                    // The program goes to DataBox before the message is posted, so code that runs
                    // after MESSAGE_GET_DATA can already find it there.
                    DataBox.getInstance().put(testCases);
                    program = testCases;
                    linkRepeatCount = testCases.getRepeatCount();
                    projectName = testCases.getName();
                    programs.clear();
                    for (TestCase tem : tmpData) {
                        // Each test case keeps its name and case id; the third argument is left
                        // empty.
                        PlatformCaseBean data = new PlatformCaseBean(tem.getName(), tem.getCaseId(), "");
                        programs.add(data);
                    }
                    mHandler.sendEmptyMessage(Constant.MESSAGE_GET_DATA);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    Message message = Message.obtain();
                    message.what = Constant.MESSAGE_ERR;
                    message.obj = errorMessage;
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    public void destroy() {

    }

    public String getProjectName() {
        return projectName;
    }

    public void setProgramLoopNum(int loopNum) {
        // The loop count is kept only in DataBox, not in this model.
        DataBox.getInstance().saveLoopNum(loopNum);
    }

    public int getLinkRepeatCount() {
        return linkRepeatCount;
    }

    /**
     * 首次加载
     */
    public void loadData(boolean isNetwork, String pId) {
        load(isNetwork, pId);
    }

    /**
     * 加载更多
     */
    public void loadMoreData(boolean isNetwork) {
        // Passing an empty id always takes the case-list branch of load, never the program-detail
        // one.
        load(isNetwork, "");
    }

    public List<PlatformCaseBean> getNewProgramData() {
        return programs;
    }
}
