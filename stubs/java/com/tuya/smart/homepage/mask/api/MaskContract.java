/*
 * Stand-in for the vendor's home page bundle (not served): a page that can show guide masks
 * (View) and what asks it for them (Presenter).
 */
package com.tuya.smart.homepage.mask.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.mask.GuideMaskLayer;
import com.tuya.smart.homepage.mask.GuideView;
import com.tuya.smart.homepage.mask.Priority;

import java.util.Map;

public interface MaskContract {

    interface View {
        void setPresenter(Presenter presenter);

        Activity activity();

        /** The guides this page wants shown now, by priority (empty: none). */
        Map<GuideView.Builder, Priority> anchorViewMap();

        Context context();

        Fragment fragment();

        void onGuideClicked(android.view.View clickedView);

        void onShowGuideMaskLayer(GuideMaskLayer guideMaskLayer);
    }

    interface Presenter {
        /** Shows the page's guides, if it has any now. */
        void requestMask(View view);
    }
}
