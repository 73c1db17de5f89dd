/*
 * Loads test programs page by page from the remote or local repository and reports back through a
 * handler. Each load initialises the chosen repository and then requests a page. A success
 * replaces programs with that page, advances pageIndex and posts MESSAGE_GET_DATA, while any
 * failure posts MESSAGE_ERR with a text. The presenter reads the page through getNewProgramData.
 */
package com.tuya.smart.ipc.camera.autotesting.model;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean;
import com.tuya.smart.ipc.camera.autotesting.data.IRepo;
import com.tuya.smart.ipc.camera.autotesting.data.Repo;
import com.tuya.smart.ipc.camera.autotesting.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class AutoTestingProgramListModel {
    private int pageIndex;
    private boolean noMore;
    /**
     * Kept from the last load so that destroy can release that repository.
     */
    private IRepo mRepo;
    private static final int SIZE = 20;// 默认页大小20
    private List<PlatformProgramBean> programs = new ArrayList<>();
    private SafeHandler mHandler;
    private Context context;

    public AutoTestingProgramListModel(Context context, SafeHandler handler) {
        this.mHandler = handler;
        this.context = context;
    }

    private void load(boolean isNetwork) {
        // Example: a first page of 99 leaves noMore false and pageIndex at 1; a second page of 40
        // sets noMore and pageIndex to 2, and every later call returns here.
        if (noMore) {
            return;
        }
        // Chosen anew on each load, so changing isNetwork between calls changes the source.
        mRepo = isNetwork ?
                Repo.INSTANCE.getRemoteRepo() :
                Repo.INSTANCE.getLocalRepo();

        mRepo.init(new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Requests page pageIndex, 99 programs a page, only after init succeeds.
                mRepo.getProgramList(pageIndex, 99, new ITuyaResultCallback<List<PlatformProgramBean>>() {
                    @Override
                    public void onSuccess(List<PlatformProgramBean> result) {
                        // The list holds only this page, as the view appends what it gets; a short
                        // page is the last one.
                        noMore = result.size() < 99;
                        pageIndex++;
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
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Message message = Message.obtain();
                message.what = Constant.MESSAGE_ERR;
                // An init error code of -10004 is replaced by the camera_auto_check_config text
                // from resources; any other code passes the repository's own message through.
                if (errorCode.equals(String.valueOf(-10004))) {
                    message.obj = context.getString(R.string.camera_auto_check_config);
                } else {
                    message.obj = errorMessage;
                }
                mHandler.sendMessage(message);
            }
        });

    }

    public void destroy() {
        // Null until the first load, so destroy before any load does nothing.
        if (null != mRepo) {
            mRepo.destroy();
        }
    }

    /**
     * 首次加载
     */
    public void loadData(boolean isNetwork) {
        load(isNetwork);
    }

    /**
     * 加载更多
     */
    public void loadMoreData(boolean isNetwork) {
        // Fetches the page after the last one loaded; nothing once a short page has come.
        load(isNetwork);
    }

    public List<PlatformProgramBean> getNewProgramData() {
        return programs;
    }
}
