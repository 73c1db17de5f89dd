package com.brirador.core.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirador.core.CoreInitializer;
import com.brirador.core.R;
import com.brirador.core.app.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The state pages of a ViewBinding page (LoadSir callbacks configured by CoreModule): loading at
 * first, then empty, error (tap to retry) and the content; a failure after the content was shown
 * is only a toast. Also the page's skeleton: init order, title bar, back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class BaseViewBindingActivityTest {

    private TestPageActivity page;

    @Before
    public void setUp() {
        new CoreInitializer().create(RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(TestPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state page shown over the body, by the id of its root, or null when the body shows. */
    private String shownState() {
        View body = page.getContentAssist().bodyFrame;
        ViewGroup frame = (ViewGroup) body.getParent();
        String shown = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child != body && child.getVisibility() == View.VISIBLE) {
                assertEquals("one state page at a time", null, shown);
                shown = child.getResources().getResourceEntryName(child.getId());
            }
        }
        if (shown != null) {
            assertFalse(body.getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    @Test
    public void statePagesSwitchAndRetryReachesThePage() {
        assertEquals(List.of("initView", "initData", "initListener", "initObserve", "initOther"), page.calls);
        assertEquals("ll_loading", shownState());

        page.showEmpty();
        assertEquals("ll_empty", shownState());
        View empty = page.findViewById(R.id.ll_empty);
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.tv_empty)).getText().toString());

        // before any content a failure shows the error page; tapping it asks the page to reload
        page.showFailure("网络异常");
        assertEquals("ll_error", shownState());
        page.findViewById(R.id.ll_error).performClick();
        assertTrue(page.calls.contains("reload"));

        page.showLoading();
        assertEquals("ll_loading", shownState());
        page.showContent();
        assertEquals(null, shownState());
        assertTrue(page.getContentAssist().bodyFrame.getVisibility() == View.VISIBLE);

        // once the content was shown, a failure leaves it and only tells the user
        page.showFailure("网络异常");
        assertEquals(null, shownState());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleBarShowsTheTitleAndItsBackLeavesThePage() {
        assertNotNull(page.getTitleBar());
        page.getTitleBar().setTitle("关于我们");
        TextView title = page.findViewById(R.id.vid_title_tv);
        assertEquals("关于我们", title.getText().toString());
        assertSame(page.getContentAssist().rootLinear, ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, page.getContentAssist().statusBarLinear.getVisibility());

        page.findViewById(R.id.vid_back_iv).performClick();
        assertTrue(page.isFinishing());
    }
}
