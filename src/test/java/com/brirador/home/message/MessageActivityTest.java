/*
 * Starts the app on a seeded account, opens messages from the main screen's message icon, and
 * follows the started MessageActivity. The test checks that the all tab shows a visitor message
 * that the notice tab does not. Tapping the notice should open its page in the browser screen and
 * raise the message's read count on the stub server.
 */
package com.brirador.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.R;
import com.brirador.main.ui.AppStartTestCase;
import com.brirador.main.ui.MainActivity;
import com.brirador.stubserver.HomeApi;
import com.brirador.stubserver.UserApi;

import org.junit.Test;

public class MessageActivityTest extends AppStartTestCase {

    @Test
    public void messagesByKindAndOpeningOneMarksItReadAndOpensItsPage() {
        UserApi.User user = account(101);
        server.home.seedMessages(user.ownerId);
        MainActivity main = startToMain();
        main.findViewById(R.id.iv_home_message).performClick();
        idle();
        MessageActivity messages = follow(MessageActivity.class);
        View window = messages.getWindow().getDecorView();

        // every kind under "all", only notices under "notice"
        waitShown(window, "访客张先生已到访");
        ViewPager pages = messages.findViewById(R.id.vp_home_content);
        // The notice list is the tab at index 2.
        pages.setCurrentItem(2, false);
        idle();
        // The tag follows the "android:switcher:<pager id>:<position>" form that
        // FragmentPagerAdapter gives its fragments, which is how the notice tab's fragment is
        // found.
        View notices = messages.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home_content + ":2").getView();
        waitShown(notices, "停水通知：7月5日9:00-12:00");
        assertTrue(texts(notices).toString(), !texts(notices).contains("访客张先生已到访"));

        // a message with a page: marked read on the server and its page opened
        tap(notices, "停水通知：7月5日9:00-12:00");
        Intent page = nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // Only the prefix is compared, so anything appended after the page path does not matter.
        assertTrue(page.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).startsWith(server.root() + "h5/notice.html"));
        HomeApi.Message notice = server.home.messages.stream().filter(m -> m.ownerId == user.ownerId && m.way == 2).findFirst().get();
        // The tap only sends the read mark, so the test waits until the server has counted it.
        waitUntil(() -> notice.readCount == 1);
        // the list is loaded again after the mark
        waitUntil(() -> server.calls().stream().filter(c -> c.code.equals("191211")).count() >= 2);
    }
}
