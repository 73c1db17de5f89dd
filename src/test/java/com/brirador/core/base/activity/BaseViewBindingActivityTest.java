package com.brirador.core.base.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brirador.common.global.LocalManager;
import com.brirador.testing.AppTestCase;
import com.brirador.tuya.ui.DeviceEditListActivity;

import org.junit.Test;

/**
 * The base of the app's ViewBinding screens, through the device management screen: its title bar,
 * and the state pages over its body, where a list that can't be loaded leaves the error page.
 */
public class BaseViewBindingActivityTest extends AppTestCase {

    @Test
    public void aListThatCannotBeLoadedLeavesTheErrorPage() {
        // a home the cloud does not have
        LocalManager.getInstance().storeCurrentHome(404);
        DeviceEditListActivity edit = launch(DeviceEditListActivity.class);
        waitForText(edit, "加载失败，点击重试");
        // The error page replaces only the body: the title bar's text is still in the window while
        // the body frame is not visible.
        assertTrue(texts(edit.getWindow().getDecorView()).contains("设备管理"));
        assertNotEquals(View.VISIBLE, edit.getContentAssist().bodyFrame.getVisibility());
    }
}
