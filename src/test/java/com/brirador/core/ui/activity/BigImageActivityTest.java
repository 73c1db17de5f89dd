/*
 * Opens the big image preview from its companion calling intent, with three URLs and start index
 * 1. The test then reads the ViewPager2 and the page label. After each jump the main looper is
 * idled so the page-change handling runs before the label is read. The label is the position plus
 * one over the count, so index 1 shows 2/3.
 */
package com.brirador.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brirador.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Big image preview: opens at the page asked for, pages through the images and counts "n/total".
 */
@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    @Test
    public void opensAtThePositionAndPagesThroughTheImages() {
        ArrayList<String> urls = new ArrayList<>(List.of(
                "http://127.0.0.1:1/pic/a.png", "http://127.0.0.1:1/pic/b.png", "http://127.0.0.1:1/pic/c.png"));
        // Index 1 is the second of the three URLs, so the pager opens on the middle image.
        Intent intent = BigImageActivity.Companion.callingIntent(RuntimeEnvironment.getApplication(), urls, 1);
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        TextView page = activity.findViewById(R.id.tv_page);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", page.getText().toString());
        // the shown page holds an image view
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertNotNull(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_picture));

        // Jumps without smooth scrolling, so one idle is enough for the label to become 3/3.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", page.getText().toString());

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/3", page.getText().toString());
    }
}
