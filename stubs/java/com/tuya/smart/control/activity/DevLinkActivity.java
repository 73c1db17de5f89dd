/*
 * Stand-in for the vendor control bundle's single-control screen (route "devLink"), written from
 * the callers (DevLinkPresenter, DevLinkListAdapter): the devices linked with this one; adding opens
 * the link picker, a row opens its switch settings, a long press removes the link.
 */
package com.tuya.smart.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.R;
import com.tuya.smart.control.adapter.DevLinkListAdapter;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.presenter.DevLinkPresenter;
import com.tuya.smart.control.view.IDevLinkView;

import java.util.List;

public class DevLinkActivity extends AppCompatActivity implements IDevLinkView {

    private static final int REQUEST_CHOOSE = 51;

    private DevLinkPresenter presenter;
    private DevLinkListAdapter adapter;
    private String devId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_dev_link);
        devId = getIntent().getStringExtra("devId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ty_device_link_title);
        toolbar.setNavigationIcon(R.drawable.panel_icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_dev_link);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevLinkListAdapter(this, DevLinkListAdapter.LINK_LIST);
        list.setAdapter(adapter);
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                row.setOnClickListener(v -> {
                    int position = list.getChildAdapterPosition(row);
                    if (position >= 0) {
                        Intent intent = new Intent(DevLinkActivity.this, SettingLinkActivity.class);
                        intent.putExtra("mainDevId", devId);
                        intent.putExtra("linkDevId", adapter.getDevId(position));
                        startActivity(intent);
                    }
                });
                row.setOnLongClickListener(v -> {
                    int position = list.getChildAdapterPosition(row);
                    if (position >= 0) {
                        presenter.removeData(position, devId);
                    }
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        findViewById(R.id.btn_dev_link_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseLinkActivity.class);
            intent.putExtra("devId", devId);
            startActivityForResult(intent, REQUEST_CHOOSE);
        });
        presenter = new DevLinkPresenter(this, this);
        presenter.getData(devId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
            presenter.getData(devId);
        }
    }

    @Override
    public void updateData(List<DevLinkBean> data) {
        adapter.setData(data);
        findViewById(R.id.tv_dev_link_empty).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateHead(String parentId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
