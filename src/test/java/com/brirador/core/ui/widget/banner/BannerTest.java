/*
 * Tests the Banner widget inside a plain activity at a fixed 480 by 240 size, so the pager lays
 * its pages out. Child 0 is the ViewPager and child 1 is the CircleIndicator, whose first child
 * holds one dot per model. In loop mode the adapter position is far from zero, and the real
 * position is that position modulo the model count. That real position drives the highlighted dot,
 * the page listener and the click listener. The auto-play test advances the main looper clock in
 * steps to show when the page turns.
 */
package com.brirador.core.ui.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brirador.core.ui.widget.banner.core.BannerMo;
import com.brirador.core.ui.widget.banner.core.IBanner;
import com.brirador.core.ui.widget.banner.indicator.CircleIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The banner widget: pages of images with a circle indicator, looping past the last page, reporting
 * real positions, clicks, and playing on by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private Banner banner;
    /**
     * Page selections and clicks, recorded as strings, so a test can check which real positions
     * were reported.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new Banner(activity);
        activity.setContentView(banner, new FrameLayout.LayoutParams(480, 240));
    }

    private List<BannerMo> models() {
        return List.of(new BannerMo("http://127.0.0.1:1/a.png"), new BannerMo("http://127.0.0.1:1/b.png"),
                new BannerMo("http://127.0.0.1:1/c.png"));
    }

    private ViewPager pager() {
        return (ViewPager) banner.getChildAt(0);
    }

    /** Index of the highlighted dot. */
    private int selectedDot() {
        CircleIndicator indicator = (CircleIndicator) banner.getChildAt(1);
        LinearLayout dots = (LinearLayout) indicator.getChildAt(0);
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (dots.getChildAt(i).isSelected()) {
                assertEquals("one dot highlighted", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesLoopWithTheIndicatorAndReportRealPositionsAndClicks() {
        banner.setLoop(true);
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                events.add("page " + position);
            }
        });
        banner.setBannerClickListener((viewHolder, mo, position) -> events.add("click " + position + " " + mo.getUrl()));
        banner.setBannerData(models());
        idle();

        ViewPager pager = pager();
        int first = pager.getCurrentItem();
        assertTrue("starts far from the ends", first > 1000);
        // The start is a multiple of 3, so it maps to real position 0 and the first dot.
        assertEquals(0, first % 3);
        CircleIndicator indicator = (CircleIndicator) banner.getChildAt(1);
        assertEquals(3, ((LinearLayout) indicator.getChildAt(0)).getChildCount());
        assertEquals(0, selectedDot());

        // With first % 3 == 0, first+1 maps to 1, first+3 wraps to 0, and first-1 maps to 2,
        // showing the loop in both directions.
        pager.setCurrentItem(first + 1, false);
        idle();
        assertEquals(1, selectedDot());
        pager.setCurrentItem(first + 3, false);
        idle();
        assertEquals(0, selectedDot());
        pager.setCurrentItem(first - 1, false);
        idle();
        assertEquals(2, selectedDot());
        // The listener receives real positions 0 to 2, not the large adapter positions.
        assertTrue(events.containsAll(List.of("page 1", "page 0", "page 2")));

        // the shown page is an image; a click on it reports its real position and model
        View shown = null;
        // The page in view is the child whose left edge matches the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                shown = child;
            }
        }
        assertTrue(shown instanceof ImageView);
        shown.performClick();
        // The shown page is adapter position first-1, real position 2, so the click reports 2 and
        // the third model's URL.
        assertTrue(events.contains("click 2 http://127.0.0.1:1/c.png"));
    }

    @Test
    public void autoPlayTurnsThePageAfterTheInterval() {
        banner.setAutoPlay(true);
        // With a 2000 ms interval the page turns only once 2000 ms have passed.
        banner.setIntervalTime(2000);
        banner.setBannerData(models());
        idle();
        ViewPager pager = pager();
        int first = pager.getCurrentItem();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // At 1900 ms the interval has not elapsed, so the page is unchanged.
        assertEquals(first, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(first + 1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // By 4200 ms the page has turned twice, to first+2, whose real position 2 lights the last
        // dot.
        assertEquals(first + 2, pager.getCurrentItem());
        assertEquals(2, selectedDot());
    }
}
