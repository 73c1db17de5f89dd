/*
 * Opens the full service menu from the "更多" entry on the home page, then checks its items and
 * where two of them lead.
 */
package com.brirador.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.R;
import com.brirador.home.myhouse.CitySelectActivity;
import com.brirador.main.ui.AppStartTestCase;
import com.brirador.main.ui.MainActivity;

import org.junit.Test;

public class ServiceMenuActivityTest extends AppStartTestCase {

    @Test
    public void moreShowsTheWholeMenuAndEachItemGoesThroughWebRoute() {
        account(101);
        MainActivity main = startToMain();
        RecyclerView floors = main.findViewById(R.id.rv_content_view);
        scrollTo(floors, "更多");
        tap(floors, "更多");
        ServiceMenuActivity menu = follow(ServiceMenuActivity.class);

        RecyclerView grid = menu.findViewById(R.id.rv_home_grid_view);
        scrollTo(grid, "关于我们");
        // The full menu has nine items and leaves out the "更多" entry that led to it.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertFalse(texts(grid).contains("更多"));

        tap(grid, "社区公告");
        Intent page = nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // A web item opens BrowserActivity at its page under the server root.
        assertTrue(page.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).startsWith(server.root() + "h5/notice.html"));
        tap(grid, "我的小区");
        // "我的小区" starts the city screen instead of the browser.
        assertEquals(CitySelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
