/*
 * Shows the files found in the cache "logs" directory. initData resolves the directory, lists its
 * files on a background thread and sends UPDATE to a main-thread handler. The handler wraps the
 * array as a list and hands it to the adapter, so the array is read only after the message
 * arrives. onDestroy drops pending handler messages so the list is not updated once the screen is
 * gone.
 */
package com.tuya.smart.ipc.camera.autotesting.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.adapter.AutoTestingLogsAdapter;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.cache.FileManager;
import com.tuya.smart.ipc.camera.autotesting.cache.StorageUtils;
import com.tuya.smart.ipc.camera.autotesting.callback.AutoTestOnItemClickListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AutoTestingLogActivity extends BaseActivity {
    private File cacheFileDir;
    private static final int UPDATE = 1;
    private String[] files;
    private RecyclerView mLogRecycleView;
    private AutoTestingLogsAdapter mAdapter;
    /**
     * Created when the activity is constructed, so the no-argument Handler runs handleMessage on
     * the main looper, where adapter updates are allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE) {
                List list = Arrays.asList(files);
                mAdapter.updateLogs(list);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_testing_logs);
        initToolbar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending UPDATE in case the background listing finishes after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
    }

    private void initData() {
        cacheFileDir = StorageUtils.getIndividualCacheLogDirectory(this, "logs");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file listing runs off the main thread; only the message send crosses back to
                // it.
                files = FileManager.getFiles(cacheFileDir);
                handler.sendEmptyMessage(UPDATE);
            }
        }).start();
    }

    private void initView() {
        mLogRecycleView = (RecyclerView) findViewById(R.id.auto_testing_logs_rv);
        mAdapter = new AutoTestingLogsAdapter(this, new AutoTestOnItemClickListener<String>() {
            @Override
            public void onItemLongClick(View view, String name) {
                // Full path of the long-pressed log file inside the cache directory.
                final String local = cacheFileDir.getAbsolutePath() + File.separator + name;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLogRecycleView.setLayoutManager(linearLayoutManager);
        mLogRecycleView.setAdapter(mAdapter);
    }

    @Override
    public String getPageName() {
        return "日志列表";
    }
}
