/*
 * Shows a non-cancelable dialog that pages through guide items, each with text and an optional
 * image, in a ViewPager with a row of step dots and one action button. The Builder collects the
 * items and a dismiss listener, and the constructor copies the array, sets the layout, then runs
 * initView, initData and initListener in that order, because each step uses views or the adapter
 * set up by the step before it. mCurrentPosition is the shared page index: the page-change
 * listener updates it, and the dots, the button icon and gif start and stop all read it. Tapping
 * the button moves one page forward, or dismisses the dialog on the last page.
 */
package com.tuya.smart.scene.home.widget.guidewindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.business.util.PadWrapperUtil;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.theme.TyTheme;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GuideLayerDialog  extends Dialog {

    /**
     * UI
     */
    private ImageView mIvActionBtn;
    private ViewPager mScrollViewPager;
    /**
     * One dot per guide item, created by initPointer; dot i stands for page i.
     */
    private ImageView[] mIvStepPointers;
    private LinearLayout mLlCircleGuide;

    /**
     * Data
     */
    private final GuideItem[] mGuideDataArray;
    /**
     * Index of the selected page; starts at 0 to match the pager's first page and the dot that
     * initPointer marks checked.
     */
    private int mCurrentPosition = 0;

    /**
     * Expects a non-null array, because its length is read at once; setGuideList turns a null
     * argument into an empty array.
     */
    private GuideLayerDialog(@NonNull Context context, GuideItem[] guideDataArray,
                             OnDismissListener onDismissListener) {
        super(context, R.style.FamilyDialog);
        // Copies the array, so later changes to the caller's array do not change the pages shown;
        // the GuideItem objects themselves are shared.
        mGuideDataArray = new GuideItem[guideDataArray.length];
        System.arraycopy(guideDataArray, 0, mGuideDataArray, 0, guideDataArray.length);
        setOnDismissListener(onDismissListener);
        // Outside touches and the back key do not close the dialog, so it closes through the
        // action button on the last page or a direct dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The layout must be set before initView, because its findViewById calls search this
        // content view.
        setContentView(R.layout.scene_ui_activity_guide_layer);
        initView();
        initData();
        initListener();
    }

    /**
     * Collects the items and the dismiss listener; build hands them to the private constructor,
     * which creates and wires every view in one pass.
     */
    public static class Builder {
        private Context mContext;
        private GuideItem[] mGuideDataArray;
        private OnDismissListener mOnDismissListener;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        /**
         * A null array becomes an empty one, which gives no pages and no dots; a non-null array is
         * kept by reference until the constructor copies it.
         */
        public Builder setGuideList(GuideItem[] guideDataArray) {
            if (guideDataArray == null) {
                mGuideDataArray = new GuideItem[0];
            } else {
                mGuideDataArray = guideDataArray;
            }
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call creates a new dialog with its own copy of the items.
         */
        public GuideLayerDialog build() {
            return new GuideLayerDialog(mContext, mGuideDataArray, mOnDismissListener);
        }
    }

    private void initView() {
        mIvActionBtn = findViewById(R.id.iv_action_button);
        mScrollViewPager = findViewById(R.id.svp_content);
        mLlCircleGuide = findViewById(R.id.ll_circle_guide);

        // Puts a 40 pixel gap between neighbouring pages.
        mScrollViewPager.setPageMargin(40);
        // In pad mode the pager is constrained to the top, start and end of cl_status_light_view,
        // and -1 removes its bottom-to-bottom constraint.
        boolean isPad = PadWrapperUtil.INSTANCE.isPadMode();
        if (isPad) {
            ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) mScrollViewPager.getLayoutParams();
            constraintLayout.topToTop = R.id.cl_status_light_view;
            constraintLayout.startToStart = R.id.cl_status_light_view;
            constraintLayout.endToEnd = R.id.cl_status_light_view;
            constraintLayout.bottomToBottom = -1;
            mScrollViewPager.setLayoutParams(constraintLayout);
        }
        // SRC_IN keeps the icon's shape and fills it with the theme colour.
        mIvActionBtn.setColorFilter(TyTheme.INSTANCE.B1().N8().getN5(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Kept as a field so the page-change listener can ask it to switch animations.
     */
    private InnerPagerAdapter mInnerPagerAdapter;

    /**
     * Must run after initView, since it sets the adapter on the pager and adds dots to the row
     * found there.
     */
    private void initData() {
        mInnerPagerAdapter = new InnerPagerAdapter();
        mScrollViewPager.setAdapter(mInnerPagerAdapter);
        initPointer();
    }

    private void initListener() {
        mIvActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the last-page index is -1, so a tap dismisses at once.
                if (isLastPage()) {
                    dismiss();
                } else {
                    // Keeps the target index below the item count.
                    if (mCurrentPosition < mGuideDataArray.length - 1) {
                        mScrollViewPager.setCurrentItem(mCurrentPosition + 1);
                    }
                }
            }
        });
        mScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs before mCurrentPosition changes, so the adapter gets the old page to stop
                // and the new page to start; a swipe from page 0 to page 1 passes (0, 1).
                mInnerPagerAdapter.playNextAnimation(mCurrentPosition, position);
                mCurrentPosition = position;

                // Both refreshes read the index that was just stored.
                refreshPointer();
                refreshActionButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds one 25 by 25 pixel dot per item, each with a dp_8 left margin, and checks only the
     * first one to match starting page 0; with no items, no dots are added.
     */
    private void initPointer() {
        mIvStepPointers = new ImageView[mGuideDataArray.length];
        for (int i = 0; i < mIvStepPointers.length; i++) {
            ImageView stepPointer = new ImageView(getContext());
            int margin = (int) getContext().getResources().getDimension(R.dimen.dp_8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(25,25);
            lp.setMargins(margin, 0, 0, 0);
            stepPointer.setLayoutParams(lp);

            if (i == 0) {
                stepPointer.setBackgroundResource(R.drawable.scene_ui_guide_layer_step_checked);
            } else {
                stepPointer.setBackgroundResource(R.drawable.scene_ui_guide_layer_step_unchecked);
            }
            mIvStepPointers[i] = stepPointer;
            mLlCircleGuide.addView(stepPointer);
        }
    }

    /**
     * Marks the dot at mCurrentPosition as checked and every other dot as unchecked.
     */
    private void refreshPointer() {
        for (int i = 0; i < mIvStepPointers.length; i++) {
            if (mCurrentPosition == i) {
                mIvStepPointers[mCurrentPosition].setBackgroundResource(R.drawable.scene_ui_guide_layer_step_checked);
            } else {
                mIvStepPointers[i].setBackgroundResource(R.drawable.scene_ui_guide_layer_step_unchecked);
            }
        }
    }

    /**
     * Called only from onPageSelected, so until the first page change the button keeps the image
     * set in the layout; with a single item that image stays, but a tap still dismisses.
     */
    private void refreshActionButton() {

        if (isLastPage()) {
            mIvActionBtn.setImageResource(R.drawable.scene_ui_guide_close_icon);
        } else {
            mIvActionBtn.setImageResource(R.drawable.scene_ui_guide_next_icon);
        }
    }

    /**
     * True at or past the final index; with 3 items it is true at index 2.
     */
    private boolean isLastPage() {
        return mCurrentPosition >= mGuideDataArray.length - 1;
    }

    /**
     * Builds one page view per item and tracks, per page position, the Fresco request id and the
     * Animatable it produced, so gif pages can be started and stopped as the selection moves.
     */
    private class InnerPagerAdapter extends PagerAdapter{

        /**
         * Maps page position to a pair of request id and animatable; the animatable stays null
         * until the final image arrives.
         */
        private Map<Integer, Pair<String, Animatable>> animatables = new ConcurrentHashMap<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without a parent and then added here; the view itself is returned as the
            // page key, and isViewFromObject compares it by identity.
            View childView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.scene_guide_item, null);
            container.addView(childView);

            GuideItem item = mGuideDataArray[position];
            // Only items with a non-empty URL load an image; other pages show text only and get no
            // entry in animatables.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                final SimpleDraweeView sdvIcon = childView.findViewById(R.id.sdv_guide_icon);
                BaseControllerListener controllerListener = new BaseControllerListener() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        // Stores the request id now, because onFinalImageSet gets only the id and
                        // must match it to a page.
                        animatables.put(position, new Pair<String, Animatable>(id, null));
                    }
                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                        // Looks for the entry whose stored id matches, stores the animatable in
                        // it, and starts it only if that page is selected and its URL ends in
                        // .gif; a page that finishes loading while not selected keeps its
                        // animatable for playNextAnimation to start later.
                        Set<Map.Entry<Integer, Pair<String, Animatable>>> entries = animatables.entrySet();
                        for (Map.Entry<Integer, Pair<String, Animatable>> entry : entries) {
                            int position = entry.getKey();
                            Pair<String, Animatable> pair = entry.getValue();

                            if (pair == null || !TextUtils.equals(pair.first, id)) {
                                continue;
                            }

                            animatables.put(position, new Pair<String, Animatable>(id, animatable));

                            if (position == mCurrentPosition) {
                                if (canPlayAnimation(position)) {
                                    if (null != animatable) {
                                        animatable.start();
                                    }
                                }
                            }
                            break;
                        }
                    }
                };

                // Fresco loads the URL into the drawee view and reports submit and final-image
                // events to the listener above.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(item.getImgUrl()))
                        .setControllerListener(controllerListener).build();
                sdvIcon.setController(controller);
            }

            TextView tvContent = childView.findViewById(R.id.tv_guide_content);
            tvContent.setText(item.getContent());
            return childView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view and its animation entry only if the view is still a child of the
            // container.
            if (object instanceof View) {
                int index = container.indexOfChild((View) object);
                if (index != -1) {
                    // Removing the entry means a page built again later stores a fresh request id
                    // when it is submitted.
                    animatables.remove(position);
                    container.removeViewAt(index);
                }
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            // The page count equals the item count, so zero items give an empty pager.
            return mGuideDataArray.length;
        }

        /**
         * Case-sensitive suffix check: a.gif passes, but a.GIF and a.png do not.
         */
        private boolean canPlayAnimation(int position) {
            return !TextUtils.isEmpty(mGuideDataArray[position].getImgUrl())
                    && mGuideDataArray[position].getImgUrl().endsWith(".gif");
        }

        /**
         * Stops the old page's animatable and starts the new page's one, each only for a gif page
         * whose image has finished loading; a page still loading is started by onFinalImageSet
         * once it matches mCurrentPosition.
         */
        void playNextAnimation(int lastPlayPos, int nextPlayPos) {
            Pair<String, Animatable> lastAnimatablePair = animatables.get(lastPlayPos);
            if (canPlayAnimation(lastPlayPos)) {
                if (lastAnimatablePair != null && lastAnimatablePair.second != null) {
                    lastAnimatablePair.second.stop();
                }
            }

            Pair<String, Animatable> nextAnimatablePair = animatables.get(nextPlayPos);
            if (canPlayAnimation(nextPlayPos)) {
                if (nextAnimatablePair != null && nextAnimatablePair.second != null) {
                    nextAnimatablePair.second.start();
                }
            }
        }
    }

    /**
     * Holds one page's text and image URL; writeToParcel writes content and then URL, and the
     * Parcel constructor must read them back in that same order.
     */
    public static class GuideItem implements Parcelable{

        private String mContent;
        private String mImgUrl;

        public String getContent() {
            return mContent;
        }

        public String getImgUrl() {
            return mImgUrl;
        }

        public GuideItem(String content, String imgUrl) {
            mContent = content;
            mImgUrl = imgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mContent);
            dest.writeString(this.mImgUrl);
        }

        protected GuideItem(Parcel in) {
            this.mContent = in.readString();
            this.mImgUrl = in.readString();
        }

        public static final Creator<GuideItem> CREATOR = new Creator<GuideItem>() {
            @Override
            public GuideItem createFromParcel(Parcel source) {
                return new GuideItem(source);
            }

            @Override
            public GuideItem[] newArray(int size) {
                return new GuideItem[size];
            }
        };
    }
}
