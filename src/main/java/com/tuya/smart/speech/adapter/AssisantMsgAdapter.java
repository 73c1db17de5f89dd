/*
 * Shows speech-assistant replies in a RecyclerView, either the whole history or only the newest
 * reply, depending on a show-all flag. The adapter keeps two lists. One holds every result added;
 * the other holds just the latest one. getItemCount and onBindViewHolder both read the same flag
 * to decide which list is in use. Each bind picks one of four layouts in the view holder from the
 * result's NLG type, and then may add a good/bad feedback row. Taps open a web page or a device
 * panel, and feedback choices go to the presenter.
 */
package com.tuya.smart.speech.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.presenter.ISpeechPresenter;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 语音助手消息可视化适配器
 */
public class AssisantMsgAdapter extends RecyclerView.Adapter<AssisantMsgAdapter.AssisantViewHolder> {
    private static final String TAG = "AssisantMsgAdapter";
    /**
     * Full history, in arrival order; it only grows, and it is indexed by position when show-all
     * is on.
     */
    private List<SemanticsResultBean> mSemanticsResultBeans = new ArrayList<>();
    /**
     * Holds at most one bean, the most recent one; when show-all is off, it is the only item
     * shown.
     */
    private List<SemanticsResultBean> mCurrentSemanticsResultBean = new ArrayList<>();
    /**
     * Used for routing and cast to Activity when a device panel opens, so callers must pass an
     * Activity.
     */
    private Context mContext;
    /**
     * May be null; every use is guarded, and a null presenter just skips feedback sending and
     * listening cancellation.
     */
    private ISpeechPresenter mAISpeechAssisantPresenter;
    /**
     * Defaults to false, so a new adapter shows only the latest reply.
     */
    private boolean isShowAllData;


    public AssisantMsgAdapter(Context context, ISpeechPresenter mAISpeechAssisantPresenter) {
        this.mContext = context;
        this.mAISpeechAssisantPresenter = mAISpeechAssisantPresenter;
    }

    /**
     * Appends the beans to the history and makes the last of them the current item. The list must
     * be non-empty, because the last element is read directly.
     */
    public void setData(List<SemanticsResultBean> mBeans) {
        this.mSemanticsResultBeans.addAll(mBeans);
        this.mCurrentSemanticsResultBean.clear();
        this.mCurrentSemanticsResultBean.add(mBeans.get(mBeans.size()-1));
        notifyDataSetChanged();
    }

    /**
     * Same effect as setData for one bean: it is appended to history and replaces the single
     * current item.
     */
    public void addData(SemanticsResultBean mBean) {
        this.mSemanticsResultBeans.add(mBean);
        this.mCurrentSemanticsResultBean.clear();
        this.mCurrentSemanticsResultBean.add(mBean);
        notifyDataSetChanged();
        LogUtil.d(TAG, "addData:" + mBean.toString());
    }

    /**
     * Switching modes changes both the item count and which list positions map to, so a full
     * refresh is needed.
     */
    public void setShowAlldata(boolean isShowAll){
        this.isShowAllData = isShowAll;
        notifyDataSetChanged();
    }

    /**
     * Returns the flag as last set through setShowAlldata, false before any call.
     */
    public boolean isShowAllData(){
        return isShowAllData;
    }

    @Override
    public AssisantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assisant_item_msg, parent, false);
        LogUtil.d(TAG, "onCreateViewHolder:");
        return new AssisantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssisantViewHolder holder, final int position) {
        SemanticsResultBean semanticsResultBean;
        if(isShowAllData){
            semanticsResultBean = mSemanticsResultBeans.get(position);
        }else{
            semanticsResultBean = this.mCurrentSemanticsResultBean.get(0);
        }

        LogUtil.d(TAG, "onBindViewHolder:" + semanticsResultBean.toString());

        // Type 0 and any unknown type both show the no-result layout; 1 is a device, 2 a QA card
        // with a link, and 3 a QA card with expandable text.
        switch (semanticsResultBean.getNlgResultType()) {
            case 0:
                holder.updateNoResult(semanticsResultBean);
                break;
            case 1:
                holder.updateDeviceResult(semanticsResultBean);
                break;
            case 2:
                holder.updateQAinfoUrlResult(semanticsResultBean);
                break;
            case 3:
                holder.updateQAinfoContentResult(semanticsResultBean);
                break;
            default:
                holder.updateNoResult(semanticsResultBean);
                break;
        }
    }

    /**
     * Size of the full history, whatever the display mode.
     */
    public int getAllDataSize(){
        return mSemanticsResultBeans.size();
    }

    @Override
    public int getItemCount() {
        if(isShowAllData){
            return mSemanticsResultBeans.size();
        }else{
            return mCurrentSemanticsResultBean.size();
        }
    }

    /**
     * Holds one inflated item whose sections are shown or hidden per bind. Holders are recycled,
     * so each update method resets the visibility and listeners that another type may have left
     * behind.
     */
    public class AssisantViewHolder extends RecyclerView.ViewHolder {

        private TextView mtvArstext,
                mTvNoresultNlg,//识别不出的顶部提示
                mTvNlgText,//返回结果的顶部提示
                //设备相关
                mTvDeviceName,
                mTvDeviceRoom;
        private RadioGroup mRadioGroup;
        private RadioButton mRbtnGood,
                mRbtnBad;
        private SimpleDraweeView mImvDeviceIcon;
        private RelativeLayout mLayoutDevice,mLayoutQainfo;
        private LinearLayout mLayoutFeedBack;

        private ImageView mImvQAMore;

        private TextView mTvQAinfoTitle,
                mTvQAinfoDesc;

        public AssisantViewHolder(View itemView) {
            super(itemView);
            mtvArstext = (TextView) itemView.findViewById(R.id.tv_arstext);
            mTvNoresultNlg = (TextView) itemView.findViewById(R.id.tv_noresultnlg);
            mTvNlgText = (TextView) itemView.findViewById(R.id.tv_resultnlg);
            mLayoutDevice = (RelativeLayout) itemView.findViewById(R.id.layout_device);
            //设备相关
            mTvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            mTvDeviceRoom = (TextView) itemView.findViewById(R.id.tv_device_room);
            mImvDeviceIcon = (SimpleDraweeView) itemView.findViewById(R.id.imv_deviceicon);
            //QAINFO
            mLayoutQainfo = (RelativeLayout) itemView.findViewById(R.id.layout_qainfo);
            mTvQAinfoTitle = (TextView) itemView.findViewById(R.id.tv_qainfo_title);
            mTvQAinfoDesc = (TextView) itemView.findViewById(R.id.tv_qainfo_desc);
            mImvQAMore = (ImageView) itemView.findViewById(R.id.imv_more);
            //反馈相关
            mLayoutFeedBack = (LinearLayout) itemView.findViewById(R.id.layout_feedback);
            mRadioGroup = (RadioGroup) itemView.findViewById(R.id.rgroup_feedback);
            mRbtnGood = (RadioButton) itemView.findViewById(R.id.rbtn_feedback_good);
            mRbtnBad = (RadioButton) itemView.findViewById(R.id.rbtn_feedback_bad);
            //初始化默认不可见
            mTvNlgText.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
        }

        /**
         * Expanded state of the QA description, kept per holder. It is reset to collapsed on every
         * content-type bind, so a recycled holder never starts expanded.
         */
        private boolean isSeeMoreOpened = false;

        /**
         * Link-type QA card: the description is kept to one line, and tapping the card routes the
         * bean's URL under the key "Uri" to the web route. The more-icon click listener is cleared
         * because a previous content-type bind may have set an expand toggle.
         */
        public void updateQAinfoUrlResult(final SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateQAinfoUrlResult");
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.VISIBLE);
            mTvNlgText.setVisibility(View.VISIBLE);
            mTvQAinfoDesc.setMaxLines(1);
            mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_url_more);
            mImvQAMore.setOnClickListener(null);

            mtvArstext.setVisibility(View.VISIBLE);
            mtvArstext.setText(semanticsResultBean.getArsText());
            mTvNlgText.setText(semanticsResultBean.getNlgResultText());
            mTvQAinfoTitle.setText(semanticsResultBean.getQaInfoTitle());
            mTvQAinfoTitle.setMaxLines(2);
            mTvQAinfoDesc.setText(semanticsResultBean.getQaInfoContent());

            mLayoutQainfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Uri", semanticsResultBean.getQaInfoUrl());
                    UrlBuilder urlBuilder = UrlRouter.makeBuilder(mContext, "tuyaweb", bundle);
                    UrlRouter.execute(urlBuilder);
                }
            });

            // Feedback is attached last. It was hidden above, so it stays hidden if showFeedBack
            // returns early.
            showFeedBack(semanticsResultBean);
        }

        /**
         * Unlike the other types, an empty ASR text hides that line instead of showing a blank
         * row.
         */
        public void updateNoResult(SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateNoResult");
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mTvNlgText.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.VISIBLE);

            CharSequence arsText = semanticsResultBean.getArsText();
            if (TextUtils.isEmpty(arsText)) {
                mtvArstext.setVisibility(View.GONE);
            } else {
                mtvArstext.setVisibility(View.VISIBLE);
                mtvArstext.setText(arsText);
            }
            mTvNoresultNlg.setText(semanticsResultBean.getNlgResultText());
            showFeedBack(semanticsResultBean);
        }

        /**
         * Shows the feedback row only when SpeechUtils.isChineseConfig is true and the bean has a
         * message id. Otherwise the row keeps the GONE state set by the caller.
         */
        private void showFeedBack(final SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "showFeedBack");
            if (!SpeechUtils.isChineseConfig() || TextUtils.isEmpty(semanticsResultBean.getMessageId())) {
                return;
            }
            mLayoutFeedBack.setVisibility(View.VISIBLE);
            // The praise value has three states: null means no feedback yet and nothing is
            // checked, true checks good, and false checks bad.
            Boolean isPraise = semanticsResultBean.getPraise();
            boolean isFeedbacked = false; //false 代表之前未做过反馈
            // The listener is removed before check() so that restoring the saved state does not
            // fire a fresh feedback event or a refresh loop.
            mRadioGroup.setOnCheckedChangeListener(null);
            if (isPraise == null) {
                isFeedbacked = false;
                mRadioGroup.check(-1);
            } else if (isPraise) {
                isFeedbacked = true;
                mRadioGroup.check(R.id.rbtn_feedback_good);
            } else {
                isFeedbacked = true;
                mRadioGroup.check(R.id.rbtn_feedback_bad);
            }

            // Captured for the listener, it tells the presenter whether this message already had a
            // rating, so a change from good to bad is sent as an update.
            final boolean finalIsFeedbacked = isFeedbacked;
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rbtn_feedback_good) //记住,这里是使用id哦!
                    {
                        SpeechStatUtils.setStatEvent("ty_auvyyhua9sakvo7o15v286rwdy2jvpcp", 1);
                        // The new choice is stored on the bean so that the next bind restores it,
                        // and later clicks then pass true as the already-rated flag.
                        semanticsResultBean.setPraise(true);
                        if (mAISpeechAssisantPresenter != null) {
                            mAISpeechAssisantPresenter.sendFeedback(true, semanticsResultBean.getMessageId(), finalIsFeedbacked);
                        }
                    } else if (checkedId == R.id.rbtn_feedback_bad) {
                        SpeechStatUtils.setStatEvent("ty_auvyyhua9sakvo7o15v286rwdy2jvpcp", 2);
                        semanticsResultBean.setPraise(false);
                        if (mAISpeechAssisantPresenter != null) {
                            mAISpeechAssisantPresenter.sendFeedback(false, semanticsResultBean.getMessageId(), finalIsFeedbacked);
                        }
                    }
                    // The rebind after this re-runs showFeedBack with the updated praise value and
                    // re-attaches a listener that carries the new rated state.
                    notifyDataSetChanged();//暂时来说,这个通知是最后执行

                }
            });
        }

        /**
         * Content-type QA card: the card itself is not clickable; instead the more icon toggles
         * the description between one line and unlimited lines.
         */
        public void updateQAinfoContentResult(final SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateQAinfoContentResult");
            mLayoutDevice.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutQainfo.setVisibility(View.VISIBLE);
            mLayoutQainfo.setOnClickListener(null);
            mTvNlgText.setVisibility(View.VISIBLE);

            mTvQAinfoTitle.setText(semanticsResultBean.getQaInfoTitle());
            // This resets the two-line title limit that a link-type bind may have left on a
            // recycled holder.
            mTvQAinfoTitle.setMaxLines(Integer.MAX_VALUE);
            String qaInfoContentIn = semanticsResultBean.getQaInfoContent();
            StringBuilder qaInfoContentOut = new StringBuilder();
            // 段落之间插入空行
            if (qaInfoContentIn != null) {
                // The text is split on newlines and rejoined with a blank line between paragraphs.
                // For example, "a\nb" becomes "a\n\nb". Trailing empty pieces are dropped by
                // split, so "a\n" becomes just "a".
                String[] qaInfoContentArrayIn = qaInfoContentIn.split("\n");
                if (qaInfoContentArrayIn != null) {
                    for (int i = 0; i < qaInfoContentArrayIn.length; i++) {
                        if (i > 0) {
                            qaInfoContentOut.append("\n");
                            qaInfoContentOut.append("\n");
                        }
                        qaInfoContentOut.append(qaInfoContentArrayIn[i]);
                    }
                }
            }
            mTvQAinfoDesc.setText(qaInfoContentOut.toString());
            mtvArstext.setVisibility(View.VISIBLE);
            mtvArstext.setText(semanticsResultBean.getArsText());
            mTvNlgText.setText(semanticsResultBean.getNlgResultText());
            // Every bind starts collapsed, with the open icon, whatever state the recycled holder
            // was in.
            isSeeMoreOpened = false;
            mTvQAinfoDesc.setMaxLines(1);
            mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_content_open);
            mImvQAMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the state, swapping the icon and the line limit together so
                    // that they stay in sync.
                    if (isSeeMoreOpened) {
                        isSeeMoreOpened = false;
                        mTvQAinfoDesc.setMaxLines(1);
                        mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_content_open);
                    } else {
                        mImvQAMore.setImageResource(R.drawable.ic_assisant_result_qainfo_content_close);
                        isSeeMoreOpened = true;
                        mTvQAinfoDesc.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });
            showFeedBack(semanticsResultBean);
        }


        /**
         * Device-type result: shows the name, icon and location, and tapping the section opens
         * that device's panel.
         */
        public void updateDeviceResult(final SemanticsResultBean semanticsResultBean) {
            LogUtil.d(TAG, "updateDeviceResult");
            mLayoutQainfo.setVisibility(View.GONE);
            mLayoutFeedBack.setVisibility(View.GONE);
            mTvNoresultNlg.setVisibility(View.GONE);
            mLayoutDevice.setVisibility(View.VISIBLE);
            mTvNlgText.setVisibility(View.VISIBLE);

            mtvArstext.setVisibility(View.VISIBLE);
            mtvArstext.setText(semanticsResultBean.getArsText());
            mTvNlgText.setText(semanticsResultBean.getNlgResultText());
            mTvDeviceName.setText(semanticsResultBean.getDeviceName());
            mImvDeviceIcon.setImageURI(semanticsResultBean.getDeviceIcon());
            // The location is the home name, with "-room" added only when a room name exists. For
            // example, home "Home" with room "Bedroom" shows "Home-Bedroom", and an empty room
            // shows "Home".
            mTvDeviceRoom.setText(semanticsResultBean.getDeviceHomeName() + (TextUtils.isEmpty(semanticsResultBean.getDeviceRoomName()) ? "" : "-" + semanticsResultBean.getDeviceRoomName()));
            showFeedBack(semanticsResultBean);
            mLayoutDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItemPanel(semanticsResultBean.getDeviceId());
                }
            });
        }
    }

    /**
     * Looks up the panel caller service at tap time and does nothing if it is absent or the device
     * id is null. Voice listening is cancelled first, and then the panel opens from the Activity
     * given at construction.
     */
    private void openItemPanel(String deviceCode) {
        AbsPanelCallerService mPanelCallerService = (AbsPanelCallerService) MicroContext.findServiceByInterface(AbsPanelCallerService.class.getName());
        if (deviceCode != null && mPanelCallerService != null) {
            if (mAISpeechAssisantPresenter!=null){
                mAISpeechAssisantPresenter.cancelListening();
            }
            mPanelCallerService.goPanelWithCheckAndTip((Activity) mContext, deviceCode);
        }
    }
}
