/*
 * Shows one camera's cloud storage status, lists its recorded days and, for a chosen day, fills a
 * list with either motion events or recorded video clips. The extra view_video_clips picks the
 * mode once and is read again by the merge step and the adapter. onCreate resolves the device,
 * creates the cloud camera and adapter, then queries the service status. Only two status codes go
 * on to load the day list into a spinner. Picking a day fires a timeline request and a motion
 * request whose results are merged into CloudToolTimeRangeBean rows. A tapped row, or a pair of
 * picked clips, opens CloudToolEventActivity through static fields rather than intent extras.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.tuya.drawee.view.DecryptImageView
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.bean.videoDuration
import com.tuya.smart.ipc.camera.cloudtool.extension.getStatusString
import com.tuya.smart.ipc.camera.cloudtool.extension.timeFormat
import com.tuya.smart.sdk.bean.DeviceBean

class CloudToolCloudActivity : CloudToolBaseActivity() {
    private var mDeviceBean : DeviceBean ? = null
    private var mCloudStatusBean : CloudStatusBean? = null
    private var mCloudCamera: ITYCloudCamera? = null
    private var mAdapter : CloudEventAdapter? = null
    /**
     * Switches the whole screen between clip mode (true) and event mode (false); it is set from
     * the intent before any data loads.
     */
    private var mViewVideoClips = false
    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_cloud
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = intent.getStringExtra("device_id")
        mViewVideoClips = intent.getBooleanExtra("view_video_clips", false)
        // Stays null if the plugin service or device is missing; later steps read devId from it.
        mDeviceBean = PluginManager.service<ITuyaDevicePlugin>(ITuyaDevicePlugin::class.java)?.tuyaSmartDeviceInstance?.getDev(deviceId)
        // initData must run first, since initView attaches mAdapter, which initData creates.
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cloud camera created in initData; the event screen may still hold a
        // reference to it through its static field.
        mCloudCamera?.deinitCloudCamera()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            this.finish()
            // Slides back the opposite way from the screen's entry.
            overridePendingTransition(R.anim.cloud_tool_slide_in_left, R.anim.cloud_tool_slide_out_right)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        val rlEventList = findViewById<RecyclerView>(R.id.rl_event_list)
        rlEventList.adapter = mAdapter
        supportActionBar?.title = mDeviceBean?.name

    }

    private fun initData() {
        mAdapter = CloudEventAdapter()
        mCloudCamera= TuyaIPCSdk.getCloud().createCloudCamera()
        // Starts the load chain: status, then days, then the selected day's rows.
        getCloudStorageState()
    }

    private fun getCloudStorageState() {
        mCloudCamera?.queryCloudServiceStatus(
            mDeviceBean!!.devId, object : ITuyaResultCallback<CloudStatusBean> {
                override fun onSuccess(result: CloudStatusBean?) {
                    mCloudStatusBean = result
                    findViewById<TextView>(R.id.tv_cloud_status).text = result?.getStatusString(this@CloudToolCloudActivity)
                    // The key is kept so that encrypted thumbnails can be shown; the merge step
                    // reads the same key from mCloudStatusBean.
                    mAdapter?.encryptKey = result?.key
                    // Any other status only shows its text and leaves the spinner and list empty.
                    if (result?.status == 10010 || result?.status == 10011){
                        getCloudStorageDayList()
                    }
                }

                // On failure no day list is requested.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    findViewById<TextView>(R.id.tv_cloud_status).text = getString(R.string.ipc_cloud_tool_get_fail)
                }

            })
    }

    private fun getCloudStorageDayList() {
        mCloudCamera?.getCloudDays(mDeviceBean?.devId, object : ITuyaResultCallback<List<CloudDayBean>> {
            override fun onSuccess(result: List<CloudDayBean>?) {
                // The cloud device is set up with the cache directory before the day list is
                // checked, so a null list still gets this call.
                mCloudCamera?.createCloudDevice(cacheDir.path, mDeviceBean?.devId)
                // The reversed list backs both the spinner labels and the position lookup below,
                // so spinner position n maps to dataResult[n].
                val dataResult = result?.reversed() ?: return
                val uploadDays = dataResult.map { it.uploadDay }
                val adapter = ArrayAdapter(this@CloudToolCloudActivity, android.R.layout.simple_spinner_item, uploadDays)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                findViewById<Spinner>(R.id.days_spinner).adapter = adapter
                findViewById<Spinner>(R.id.days_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        dataResult[position]?.run {
                            selectCloudDay(this)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }

            // Errors leave the spinner as it was.
            override fun onError(errorCode: String?, errorMessage: String?) {

            }

        })
    }

    fun selectCloudDay(cloudDayBean: CloudDayBean) {
        // Both request callbacks dismiss this same dialog, so it closes on whichever reply comes
        // first.
        val progressDialog = ProgressDialog(this)
        progressDialog.show()
        // These locals are shared by both callbacks; each reply stores its list here so the later
        // merge sees both when both have arrived.
        var timeLineInfo : List<TimePieceBean>? = null
        var motionDetectionInfo : List<TimeRangeBean>? = null
        // The timeline query ends one unit before currentDayEndTime, while the motion query below
        // uses the full end value.
        mCloudCamera?.getTimeLineInfo(mDeviceBean?.devId,cloudDayBean.currentStartDayTime,cloudDayBean.currentDayEndTime - 1,object : ITuyaResultCallback<List<TimePieceBean>>{
            override fun onSuccess(result: List<TimePieceBean>?) {
                findViewById<TextView>(R.id.tv_video_count).text = "Video Count:" + result?.size
                timeLineInfo = result
                // In clip mode only the timeline is needed; in event mode this pass may run before
                // motion data exists and then shows nothing until the motion reply calls again.
                handleTimeRangeBeans(motionDetectionInfo, timeLineInfo)
                progressDialog.dismiss()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                findViewById<TextView>(R.id.tv_video_count).text = "Video Count:0"
                progressDialog.dismiss()
            }

        })
        mCloudCamera?.getMotionDetectionInfo(mDeviceBean?.devId,cloudDayBean.currentStartDayTime,cloudDayBean.currentDayEndTime,0,-1,object : ITuyaResultCallback<List<TimeRangeBean>>{
            override fun onSuccess(result: List<TimeRangeBean>?) {
                findViewById<TextView>(R.id.tv_event_count).text = "Event Count:" + result?.size
                motionDetectionInfo = result
                // In clip mode the motion reply only updates the count. In event mode the timeline
                // is passed in its own order, as from the timeline callback, whichever reply lands
                // last.
                if (!mViewVideoClips){
                    handleTimeRangeBeans(motionDetectionInfo, timeLineInfo)
                }
                progressDialog.dismiss()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                findViewById<TextView>(R.id.tv_event_count).text = "Event Count:0"
                progressDialog.dismiss()
            }

        })
    }

    private fun handleTimeRangeBeans(
        motionDetectionInfo: List<TimeRangeBean>?,
        timeLineInfo: List<TimePieceBean>?
    ) {
        // Clip mode makes one row per timeline piece, numbered in list order; event mode makes one
        // row per motion event.
        val dataList = if (mViewVideoClips){
            timeLineInfo?.mapIndexed { index, timePieceBean ->
                CloudToolTimeRangeBean(devId = mDeviceBean?.devId,encryptKey = mCloudStatusBean?.key ?: "").apply {
                    this.index = index
                    this.videoStartTime = timePieceBean.startTime
                    this.videoEndTime = timePieceBean.endTime
                }
            }
        }else{
            motionDetectionInfo?.map { timeRangeBean ->
                CloudToolTimeRangeBean(motionDetectionInfo = timeRangeBean,devId = mDeviceBean?.devId,encryptKey = mCloudStatusBean?.key ?: "").apply {
                    // Take the video span from the recorded pieces overlapping the event
                    this.motionDetectionInfo?.run {
                        // Start is the start of the first piece ending after the event starts, and
                        // end is the end of the last piece starting before it ends; with no match,
                        // either becomes 0. Example: pieces 100–160, 170–230 and 240–300 with an
                        // event 150–200 give 100 and 230, if the pieces come in time order.
                        videoStartTime = timeLineInfo?.firstOrNull { it.endTime > startTime }?.startTime ?: 0
                        videoEndTime = timeLineInfo?.lastOrNull { it.startTime < endTime }?.endTime ?: 0
                    }
                }
            }
        }
        // A null list leaves the current rows unchanged.
        mAdapter?.updateData(dataList)
    }

    inner class CloudEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        private val dataList = ArrayList<CloudToolTimeRangeBean>()
        var encryptKey : String? = ""
        /**
         * Holds the clips picked in clip mode, sorted by start time once two are present.
         */
        private var selectedList = ArrayList<CloudToolTimeRangeBean>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 0 is the clip row and type 1 the event row; getItemViewType gives every row the
            // same type, chosen by the activity's mode.
            if (viewType == 0){
                val itemView = LayoutInflater.from(this@CloudToolCloudActivity).inflate(R.layout.item_cloud_tool_video_time, parent, false)
                return VideoViewHolder(itemView)
            }
            val itemView = LayoutInflater.from(this@CloudToolCloudActivity).inflate(R.layout.item_cloud_tool_cloud, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int = dataList.size

        override fun getItemViewType(position: Int): Int {
            return if (mViewVideoClips) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts rely on onCreateViewHolder having made the holder that matches the current
            // mode.
            if (mViewVideoClips){
                (holder as VideoViewHolder).setData(dataList[position])
            }else{
                (holder as ViewHolder).setData(dataList[position])
            }
        }

        fun updateData(dataList : List<CloudToolTimeRangeBean>?){
            if (dataList == null) return
            this.dataList.run {
                clear()
                addAll(dataList)
            }
            // A full refresh is used, so every visible row rebinds its state from scratch.
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

            fun setData(item : CloudToolTimeRangeBean){
                // Rows without motion info keep whatever their views last showed.
                val timeRangeBean = item.motionDetectionInfo ?: return
                itemView.findViewById<TextView>(R.id.tv_time).text = timeRangeBean.startTime.timeFormat(itemView.context,mDeviceBean?.devId)
                itemView.findViewById<TextView>(R.id.tv_duration).text = item.videoDuration(itemView.context)
                itemView.findViewById<TextView>(R.id.tv_description).text = timeRangeBean.describe
                // Only when v equals 2 and a key is present are the key's bytes passed for
                // decrypting the snapshot; otherwise the URL is loaded plainly.
                if (timeRangeBean.v == 2 && !TextUtils.isEmpty(encryptKey)){
                    itemView.findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(timeRangeBean.snapshotUrl,encryptKey?.toByteArray())
                }else {
                    itemView.findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(timeRangeBean.snapshotUrl)
                }
                itemView.setOnClickListener {
                    // The camera and the row are handed over through CloudToolEventActivity's
                    // fields, because the intent carries no extras.
                    CloudToolEventActivity.mCloudCamera = mCloudCamera
                    CloudToolEventActivity.mCloudToolTimeRangeBean = item
                    val intent = Intent(it.context, CloudToolEventActivity::class.java)
                    it.context.startActivity(intent)
                }
            }
        }

        inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            fun setData(item : CloudToolTimeRangeBean){
                itemView.findViewById<TextView>(R.id.tv_video_duration).text = item.videoDuration(itemView.context)
                // Picked clips get a tinted background; the others get one whose leading alpha
                // pair is 00, which is transparent.
                if (selectedList.firstOrNull { it == item } != null){
                    itemView.findViewById<TextView>(R.id.tv_video_duration).setBackgroundColor(Color.parseColor("#10EB5729"))
                }else{
                    itemView.findViewById<TextView>(R.id.tv_video_duration).setBackgroundColor(Color.parseColor("#00EB5729"))
                }
                // Dimming to 0.5 marks rows that cannot be picked. With one pick at index 3, rows
                // 3 to 7 stay at full alpha and rows 2 and 8 are dimmed, so the second pick must
                // fall within five rows of the first. With two picks, rows whose start lies
                // outside the picked span are dimmed.
                when(selectedList.size){
                    0 -> {
                        itemView.findViewById<TextView>(R.id.tv_video_duration).alpha = 1f
                    }
                    1 -> {
                        itemView.findViewById<TextView>(R.id.tv_video_duration).alpha = if (selectedList[0].index > item.index || item.index >= selectedList[0].index + 5) 0.5f else 1f
                    }
                    else -> {
                        itemView.findViewById<TextView>(R.id.tv_video_duration).alpha = if (selectedList[0].videoStartTime > item.videoStartTime || item.videoStartTime > selectedList[1].videoStartTime ) 0.5f else 1f
                    }
                }

                itemView.setOnClickListener {
                    val tvVideoDuration = it.findViewById<TextView>(R.id.tv_video_duration)
                    // The click handler reads the alpha that the last bind set, so dimmed rows
                    // ignore taps.
                    if (tvVideoDuration.alpha < 1f) return@setOnClickListener
                    // A third pick starts a new selection instead of growing the list.
                    if (selectedList.size >= 2){
                        selectedList.clear()
                    }
                    selectedList.add(item)
                    if (selectedList.size > 1){
                        // Sorting puts the earlier clip first, so the span below runs forward
                        // whichever clip was tapped first.
                        selectedList.sortBy { it.videoStartTime }
                    }
                    // The first pick only prompts for a second one; the second pick opens the
                    // event screen.
                    if (selectedList.size == 1){
                        Toast.makeText(it.context,"Choose one more",Toast.LENGTH_SHORT).show()
                    }else{
                        CloudToolEventActivity.mCloudCamera = mCloudCamera
                        // A new bean from the first pick's start to the second pick's end, with
                        // no motion info, so the event screen gets a plain time span and the
                        // picked rows keep their own times.
                        val cloudTimeRangeBean = CloudToolTimeRangeBean(devId = selectedList[0].devId, encryptKey = selectedList[0].encryptKey,
                            videoStartTime = selectedList[0].videoStartTime, videoEndTime = selectedList[1].videoEndTime)
                        CloudToolEventActivity.mCloudToolTimeRangeBean = cloudTimeRangeBean
                        val intent = Intent(it.context, CloudToolEventActivity::class.java)
                        it.context.startActivity(intent)
                        // The selection is cleared after the screen opens, so returning shows
                        // every row undimmed.
                        selectedList.clear()
                    }
                    // Rebinding all rows reapplies the highlight and alpha rules for the new
                    // selection.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
