/*
 * Part of the stand-in for the vendor's SDK (the vendor's family and message-centre bundles are not
 * served): one plain screen for the two router targets the mine tab opens, reached through the
 * router stand-in by its module (App). "family_manage" lists the signed-in user's homes, the current
 * one marked as the app's family service reports it; "messageCenter" lists the user's messages that
 * the cloud keeps (a scene's push to the message centre, SceneCloud), newest first.
 */
package com.brirador.stubcloud.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.SceneCloud;
import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.camera.utils.IntentUtils;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class FamilyMessageActivity extends Activity {

    private static final String EXTRA_TARGET = "target";

    /** The module the router opens for both targets. */
    public static class App extends ModuleApp {
        @Override
        public void route(Context context, String target, Bundle bundle, int requestCode) {
            bundle.putString(EXTRA_TARGET, target);
            IntentUtils.startActivity(context, bundle, requestCode, FamilyMessageActivity.class);
        }
    }

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        String uid = HomeCloud.currentUid();
        if ("family_manage".equals(getIntent().getStringExtra(EXTRA_TARGET))) {
            add("家庭管理", 22, Color.BLACK);
            AbsBizBundleFamilyService family = MicroServiceManager.getInstance()
                    .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
            long current = family.getCurrentHomeId();
            for (HomeCloud.Home h : HomeCloud.homesOf(uid)) add(h.gid == current ? h.name + "（当前）" : h.name, 16, Color.DKGRAY);
        } else {
            add("消息中心", 22, Color.BLACK);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            for (Map<String, Object> m : SceneCloud.messagesOf(uid)) {
                add((String) m.get("title"), 16, Color.DKGRAY);
                add(format.format(new Date((Long) m.get("time"))), 12, Color.GRAY);
            }
        }
    }

    private void add(String text, int size, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        list.addView(view);
    }
}
