/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served; pairing talks to real
 * devices): the pairing screen TuyaDeviceActivatorManager opens. It lists the products of the
 * cloud's catalogue; choosing one pairs a new device of that product into the home.
 */
package com.brirador.stubcloud.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;

public class DeviceActivatorActivity extends Activity {

    public static final String EXTRA_HOME_ID = "homeId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long homeId = getIntent().getLongExtra(EXTRA_HOME_ID, 0);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        list.setBackgroundColor(Color.WHITE);
        TextView head = new TextView(this);
        head.setText("添加设备");
        head.setTextSize(22);
        head.setTextColor(Color.BLACK);
        list.addView(head);
        for (HomeCloud.Product p : HomeCloud.products()) {
            Button b = new Button(this);
            b.setText(p.name);
            b.setOnClickListener(v -> {
                try {
                    HomeCloud.requireHome(homeId);
                    HomeCloud.Device d = HomeCloud.addDevice(homeId, p.id, null);
                    Toast.makeText(this, "已添加：" + d.name, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } catch (TuyaCloud.CloudError e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            list.addView(b);
        }
        setContentView(list);
    }
}
