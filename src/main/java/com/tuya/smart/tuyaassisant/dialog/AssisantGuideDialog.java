/*
 * Shows a full-screen dialog that walks through four pages of widget-adding steps in a
 * ScrollViewPager. A caption and a row of step indicators follow the current page. Layouts,
 * captions and indicator style switch between phone and tablet variants by PadUtil.isPad(), read
 * once in the constructor. onCreate sets the content view, then initView finds views, initData
 * inflates pages and builds indicators, and initListener wires the controls; each step uses fields
 * set by the one before. Both buttons record a stat event, store a flag through SpeechUtils and
 * dismiss.
 */
package com.tuya.smart.tuyaassisant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.speech.R;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.tuya.smart.uispecs.component.util.Utils;
import com.tuyasmart.stencil.utils.PadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加小组件引导Dialog
 */
public class AssisantGuideDialog extends Dialog {
    private TextView guideInfoView;
    private ImageView mIvActionBtn;
    private ScrollViewPager mScrollViewPager;
    /**
     * One indicator per page: numbered TextViews on tablets, ImageViews on phones; refreshPointer
     * marks the one at mCurrentPosition as selected.
     */
    private View[] mIvStepPointers;
    private LinearLayout mLlCircleGuide;

    /**
     * Caption per page from the pad or phone string array, indexed by mCurrentPosition in
     * updateGuideInfo.
     */
    private final String[] guideInfoArr;
    /**
     * Index of the shown page, starting at 0 and changed only in onPageSelected.
     */
    private int mCurrentPosition = 0;
    private boolean mIsPad = false;

    /**
     * Private, so instances come from Builder; the listener becomes the dismiss listener and is
     * null when Builder.setOnDismissListener was not called.
     */
    private AssisantGuideDialog(Context context, OnDismissListener listener) {
        super(context, R.style.FamilyDialog);
        mIsPad = PadUtil.isPad();
        if (mIsPad) {
            guideInfoArr = context.getResources().getStringArray(R.array.speech_add_assistant_guide_infos_pad);
        } else {
            guideInfoArr = context.getResources().getStringArray(R.array.speech_add_assistant_guide_infos);
        }
        this.setOnDismissListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewFitPad();
        // Touching outside never closes the dialog; the back key closes it only on tablets, since
        // setCancelable receives mIsPad.
        setCanceledOnTouchOutside(false);
        setCancelable(mIsPad);

        initView();
        initData();
        initListener();
    }

    /**
     * Both branches inflate the same layout and make the window fill the screen. On tablets the
     * ll_content box is then resized to the width from getPadPopupSizeSpec, with 80 dp top and
     * bottom margins.
     */
    private void setContentViewFitPad() {
        if (mIsPad) {
            if (getWindow() != null) {
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            setContentView(R.layout.layout_assisant_guide_dialog);
            int[] sizeSpec = PadUtil.getPadPopupSizeSpec(getContext());
            ViewGroup content = findViewById(R.id.ll_content);
            // If the layout has no ll_content, tablet sizing is skipped and its default layout
            // parameters stay.
            if (content == null) {
                return;
            }
            // The cast requires ll_content's parent to supply MarginLayoutParams, or a
            // ClassCastException is thrown.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            lp.width = sizeSpec[0];
            lp.setMargins(0, Utils.convertDpToPixel(getContext(), 80), 0, Utils.convertDpToPixel(getContext(), 80));
            content.setLayoutParams(lp);
        } else {
            setContentView(R.layout.layout_assisant_guide_dialog);
            if (getWindow() != null) {
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    private void initView() {
        guideInfoView = findViewById(R.id.guideInfoView);

        mIvActionBtn = findViewById(R.id.iv_action_button);
        mScrollViewPager = findViewById(R.id.svp_content);
        mLlCircleGuide = findViewById(R.id.ll_circle_guide);

        // SRC_IN keeps only the icon's shape and paints it in the theme color.
        mIvActionBtn.setColorFilter(TyTheme.INSTANCE.B1().N8().getN5(), PorterDuff.Mode.SRC_IN);
    }

    private void initData() {
        // Four page layouts, one for each of the four indicators built in initPointer.
        int[] layoutIds;
        if (mIsPad) {
            layoutIds = new int[]{
                    R.layout.speech_layout_widget_guide1_pad,
                    R.layout.speech_layout_widget_guide2_pad,
                    R.layout.speech_layout_widget_guide3_pad,
                    R.layout.speech_layout_widget_guide4_pad,
            };
        } else {
            layoutIds = new int[]{R.layout.speech_layout_widget_guide1,
                    R.layout.speech_layout_widget_guide2,
                    R.layout.speech_layout_widget_guide3,
                    R.layout.speech_layout_widget_guide4};
        }

        List<View> views = new ArrayList<>(layoutIds.length);
        for (int layoutId : layoutIds) {
            // Inflated with the pager as parent so layout params resolve, but not attached;
            // InnerPagerAdapter attaches each page when the pager asks for it.
            View view = LayoutInflater.from(getContext()).inflate(layoutId, mScrollViewPager, false);
            views.add(view);
        }
        InnerPagerAdapter mInnerPagerAdapter = new InnerPagerAdapter(views);
        mScrollViewPager.setAdapter(mInnerPagerAdapter);

        // initPointer must run first, because updateGuideInfo calls refreshPointer, which walks
        // mIvStepPointers and would hit null otherwise.
        initPointer();
        updateGuideInfo();
    }

    private void initListener() {
        // The action button stores the "add later" flag; checkAssisantGuideDialog then shows the
        // guide again only after praise with no trample.
        mIvActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons send the same event id; the second argument, 2 here and 1 on the
                // add button, tells the two choices apart.
                SpeechStatUtils.setStatEvent("ty_q9206lj8gsbgg3wqgap250tl8114am5m", 2);
                SpeechUtils.setAssistantWidgetGuideAddLaterClicked(true);
                dismiss();
            }
        });
        mScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateGuideInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        findViewById(R.id.addWidgetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechStatUtils.setStatEvent("ty_q9206lj8gsbgg3wqgap250tl8114am5m", 1);
                // A home-category intent takes the user to the launcher to add the widget;
                // NEW_TASK lets startActivity work when the dialog's context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // When no home activity resolves, nothing starts, but the flag is still stored and
                // the dialog still closes.
                if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    getContext().startActivity(intent);
                }

                // Once this flag is set, checkAssisantGuideDialog returns null on every later
                // check.
                SpeechUtils.setAssistantWidgetGuideGoAddClicked(true);
                dismiss();
            }
        });
    }

    private void updateGuideInfo() {
        // If the caption array is shorter than the page count, for example position 3 with three
        // strings, the old caption stays while the indicators still move.
        if (mCurrentPosition < guideInfoArr.length) {
            guideInfoView.setText(guideInfoArr[mCurrentPosition]);
        }
        refreshPointer();
    }

    private void initPointer() {
        mLlCircleGuide.removeAllViews();
        // Tablet indicators are 15 dp square circles numbered 1 to 4 in 11sp text, with a
        // background drawable and a text color state list; font padding is off so the digit
        // centers.
        if (mIsPad) {
            mIvStepPointers = new TextView[4];
            for (int i = 0; i < mIvStepPointers.length; i++) {
                TextView stepPointer = new TextView(getContext());
                stepPointer.setGravity(Gravity.CENTER);
                stepPointer.setBackgroundResource(R.drawable.ic_assisant_dialog_indicator_bg);
                stepPointer.setText("" + (i + 1));
                stepPointer.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.ic_assisant_dialog_indicator_color));
                stepPointer.setTextSize(11);
                stepPointer.setIncludeFontPadding(false);

                int margin = (int) getContext().getResources().getDimension(R.dimen.dp_8);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only indicators after the first get the 8 dp left margin, so gaps fall between
                // items and not at the row's start.
                if (i > 0) {
                    lp.setMargins(margin, 0, 0, 0);
                }
                int width = (int) getContext().getResources().getDimension(R.dimen.dp_15);
                lp.width = width;
                lp.height = width;
                stepPointer.setLayoutParams(lp);
                mIvStepPointers[i] = stepPointer;
                mLlCircleGuide.addView(stepPointer);
            }
        } else {
            // Phone indicators are plain images at their natural size, using the same 8 dp spacing
            // rule.
            mIvStepPointers = new ImageView[4];
            for (int i = 0; i < mIvStepPointers.length; i++) {
                ImageView stepPointer = new ImageView(getContext());
                stepPointer.setImageResource(R.drawable.ic_assistant_widget_guide_indicator);
                int margin = (int) getContext().getResources().getDimension(R.dimen.dp_8);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lp.setMargins(margin, 0, 0, 0);
                }
                stepPointer.setLayoutParams(lp);
                mIvStepPointers[i] = stepPointer;
                mLlCircleGuide.addView(stepPointer);
            }
        }
    }

    private void refreshPointer() {
        // The loop runs over the indicator array, not the pages; for mCurrentPosition 0 to 3,
        // exactly one indicator is selected.
        for (int i = 0; i < mIvStepPointers.length; i++) {
            mIvStepPointers[i].setSelected(mCurrentPosition == i);
        }
    }

    /**
     * Serves a fixed list of pre-inflated views. instantiateItem adds the view at a position and
     * returns it as the page key, isViewFromObject matches by identity, and destroyItem detaches
     * it again.
     */
    private static class InnerPagerAdapter extends PagerAdapter {
        private final List<View> views;

        public InnerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View childView = views.get(position);
            container.addView(childView);
            return childView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looking the view up first means a view that is already detached is skipped rather
            // than removing another child.
            if (object instanceof View) {
                int index = container.indexOfChild((View) object);
                if (index != -1) {
                    container.removeViewAt(index);
                }
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return views != null ? views.size() : 0;
        }
    }

    /**
     * Holds the context and an optional dismiss listener; each build call creates a new, unshown
     * dialog.
     */
    public static class Builder {
        private final Context mContext;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }


        public AssisantGuideDialog build() {
            return new AssisantGuideDialog(mContext, mOnDismissListener);
        }
    }
}
