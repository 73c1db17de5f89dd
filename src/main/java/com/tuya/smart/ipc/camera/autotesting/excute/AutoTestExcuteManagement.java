/*
 * Runs a test program against one camera device by walking its test cases, then each case's task
 * links, then each link's tasks, strictly one at a time. Each task goes to the camera service, and
 * the next step starts only when a TaskResult event arrives from the SDK event bus. Progress lives
 * in shared state: the case and link indices, the queue of pending tasks and the repeat counters.
 * A Handler paces the flow: a RESULT_COMMAND message sends a task after its prepare delay, and a
 * NEXT_TASK message advances after its await delay. Each playback start gets two hidden date
 * queries queued ahead of it, and their results fill in the parameters of the tasks that follow
 * them.
 */
package com.tuya.smart.ipc.camera.autotesting.excute;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.Task;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskLink;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;
import com.tuya.smart.ipc.camera.autotesting.excute.impl.IPCCameraServiceImpl;
import com.tuya.smart.ipc.camera.autotesting.utils.IAutoTestNotifyEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class AutoTestExcuteManagement implements ILogger {

    private TestProgram mTestProgram;

    private List<TestCase> mTestCases;

    private IAutoTestNotifyEvent mAutoTestNotifyEvent;

    private String mDevId;

    /**
     * Position in mTestCases; reset to 0 by execute and advanced only by nextCase.
     */
    private int currCaseIndex;

    /**
     * Position within the current case's task links; reset to 0 whenever a case starts.
     */
    private int currLinkIndex;

    private static volatile AutoTestExcuteManagement mInstance = null;

    private IPCCameraService mIpcService;

    /**
     * Passes of the current link still to run, and the total used to print progress such as "2/3";
     * both are 0 for a link that does not repeat.
     */
    private int mCurrentTaskLinkRepeatCount, mCurrentTaskLinkOriginRepeatCount;

    /**
     * Tasks of the current pass, plus any inserted query tasks, waiting to run in order; destroy
     * sets it to null, which nextTask checks for.
     */
    private LinkedBlockingQueue<Task> mCurrentTaskQueue = new LinkedBlockingQueue();

    private static final int RESULT_COMMAND = 1, NEXT_TASK = 2;

    /**
     * Created without a Looper argument, so its messages run on the looper of the thread that
     * built this instance; startTask, onEventMainThread and the NEXT_TASK path all funnel through
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == RESULT_COMMAND) {
                if (msg.obj instanceof Task && mIpcService != null) {
                    mIpcService.resultCommand((Task) msg.obj);
                }
            } else if (msg.what == NEXT_TASK) {
                nextTask();
            }
        }
    };
    /**
     * Registers with the event bus so onEventMainThread receives TaskResult events; destroy is the
     * only place that unregisters.
     */
    public AutoTestExcuteManagement(TestProgram mTestProgram, String devId) {
        this.mTestProgram = mTestProgram;
        mDevId = devId;
        mIpcService = new IPCCameraServiceImpl(devId);
        mIpcService.setLogger(this);
        TuyaSmartSdk.getEventBus().register(this);
        buildData();
    }

    /**
     * Double-checked singleton: once an instance exists, the arguments are ignored until destroy
     * clears mInstance.
     */
    public static AutoTestExcuteManagement getInstance(TestProgram testProgram, String devId) {
        if (mInstance == null) {
            synchronized (AutoTestExcuteManagement.class) {
                if (mInstance == null) {
                    mInstance = new AutoTestExcuteManagement(testProgram, devId);
                }
            }
        }
        return mInstance;
    }

    public void generateView(Object surface) {
        mIpcService.generateView(surface);
    }

    public void setAutoTestNotifyEvent(IAutoTestNotifyEvent autoTestNotifyEvent) {
        this.mAutoTestNotifyEvent = autoTestNotifyEvent;
    }

    private void buildData() {
        mTestCases = new ArrayList<>();
        mTestCases.addAll(mTestProgram.getTestCases());
    }

    /**
     * Only entry point that starts a run; with no test cases it goes straight to onAllfinish.
     */
    public void execute() {
        currCaseIndex = 0;
        checkCaseIndex();
    }

    /**
     * Announces the case and starts at its first link, or reports onAllfinish once the index
     * passes the last case.
     */
    private void checkCaseIndex() {
        if (isNormalCaseIndex()) {
            if (mAutoTestNotifyEvent != null) {
                mAutoTestNotifyEvent.onStart(mDevId, currCaseIndex);
            }
            currLinkIndex = 0;
            checkTaskLinkIndex();
        } else {
            end();
        }
    }

    /**
     * A case with no links, or one whose links are all done, reports onfinish and moves on to the
     * next case.
     */
    private void checkTaskLinkIndex() {
        if (isNormalTaskLinkIndex()) {
            startTaskLink();
            taskLinkSendTask2QueueAndStart();
        } else {
            if (mAutoTestNotifyEvent != null) {
                mAutoTestNotifyEvent.onfinish(mDevId, currCaseIndex);
            }
            nextCase();
        }
    }

    /**
     * When the link's own repeat count is positive, the number of passes comes from the test
     * case's repeat count; otherwise both counters are 0.
     */
    private void startTaskLink() {
        TestCase testCase = mTestCases.get(currCaseIndex);
        List<TaskLink> taskLinks = testCase.getTaskLinks();
        TaskLink taskLink = taskLinks.get(currLinkIndex);
        if (taskLink.getRepeatCount() > 0) {
            mCurrentTaskLinkRepeatCount = testCase.getRepeatCount();
            mCurrentTaskLinkOriginRepeatCount = mCurrentTaskLinkRepeatCount;
        } else {
            mCurrentTaskLinkOriginRepeatCount = mCurrentTaskLinkRepeatCount = 0;
        }
    }

    /**
     * Rebuilds the queue for each pass. Query tasks from the configuration are dropped because
     * handleStartPlayback inserts fresh ones before each playback start. With a count of 3 the
     * decrement leaves 2, 1 and then 0 across the passes, so nextTask runs the link three times in
     * all.
     */
    private void taskLinkSendTask2QueueAndStart() {
        TestCase testCase = mTestCases.get(currCaseIndex);
        List<TaskLink> taskLinks = testCase.getTaskLinks();
        TaskLink taskLink = taskLinks.get(currLinkIndex);

        this.mCurrentTaskQueue.clear();

        List<Task> tasks = taskLink.getTasks();
        for (Task task : tasks) {
            if (filter(task)) continue;

            handleStartPlayback(task);

            this.mCurrentTaskQueue.add(task);
        }
        if (mCurrentTaskLinkRepeatCount > 0) {
            mCurrentTaskLinkRepeatCount--;
        }


        if(mIpcService != null) {
            // The service is recycled before the first task of every pass, repeats included.
            mIpcService.recycle();
        }

        nextTask();
    }

    private boolean isRecycleCase() {
        TestCase testCase = mTestCases.get(currCaseIndex);
        return testCase.getRepeatCount() > 0;
    }

    private boolean isRecycleTaskLink() {
        TestCase testCase = mTestCases.get(currCaseIndex);
        List<TaskLink> taskLinks = testCase.getTaskLinks();
        TaskLink taskLink = taskLinks.get(currLinkIndex);
        return taskLink.getRepeatCount() > 0;
    }

    private void end() {
        if (mAutoTestNotifyEvent != null) {
            mAutoTestNotifyEvent.onAllfinish();
        }
    }

    private boolean isNormalCaseIndex() {
        return currCaseIndex < mTestCases.size();
    }

    private boolean isNormalTaskLinkIndex() {
        TestCase testCase = mTestCases.get(currCaseIndex);
        List<TaskLink> taskLinks = testCase.getTaskLinks();
        return currLinkIndex < taskLinks.size();
    }

    /**
     * Runs the next queued task. When the queue is empty, it reloads the link if passes remain,
     * otherwise it moves to the next link; NEXT_TASK messages also arrive here.
     */
    public void nextTask() {
        if (mCurrentTaskQueue != null) {
            Task currentTask = mCurrentTaskQueue.poll();
            if (currentTask != null) {
                startTask(currentTask);
            } else if (isRecycleTaskLink()) {
                if (mCurrentTaskLinkRepeatCount > 0) {
                    taskLinkSendTask2QueueAndStart();
                } else {
                    nextTaskLink();
                }
            } else {
                nextTaskLink();
            }
        }
    }

    private void nextCase() {
        currCaseIndex++;
        checkCaseIndex();
    }

    private void nextTaskLink() {
        currLinkIndex++;
        checkTaskLinkIndex();
    }

    /**
     * Queues a month query and a day query ahead of a playback start task; the caller then adds
     * the start task itself, so the three run in that order. Year and month come from the current
     * clock, with Calendar.MONTH being zero-based, so March becomes "3". Both ids use the current
     * millisecond, so the two may match.
     */
    private void handleStartPlayback(Task task) {

        if (task.getType().equals(ConfigCmdType.P2P_START_PLAYBACK.getValue())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

            Task queryMonth = new Task();
            queryMonth.setTaskId("hide"+"_"+System.currentTimeMillis());
            queryMonth.setHideInReport(true);
            queryMonth.setName(TuyaSmartSdk.getApplication().getResources().getString(R.string.camera_auto_callback_query_date));
            queryMonth.setType(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_MONTH.getValue());

            HashMap<String, String> param1 = new HashMap<>();
            param1.put("year", year);
            param1.put("month", month);
            queryMonth.setCommand(param1);
            this.mCurrentTaskQueue.add(queryMonth);

            Task queryDay = new Task();
            queryDay.setTaskId("hide"+"_"+System.currentTimeMillis());
            queryDay.setHideInReport(true);
            queryDay.setName(TuyaSmartSdk.getApplication().getResources().getString(R.string.camera_auto_callback_query_day));
            queryDay.setType(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_DAY.getValue());

            HashMap<String, String> param2 = new HashMap<>();
            param2.put("year", year);
            param2.put("month", month);
            queryDay.setCommand(param2);
            this.mCurrentTaskQueue.add(queryDay);
        }
    }

    /**
     * True for month and day playback queries, which are regenerated at runtime instead of taken
     * from the configuration.
     */
    private boolean filter(Task task) {

        return task.getType().equals(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_MONTH.getValue())
                || task.getType().equals(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_DAY.getValue());
    }

    /**
     * Logs the 1-based case and link positions and a pass label. With a case repeat count of 3 and
     * 2 passes left, the label is 1/3; on the last pass it is 3/3.
     */
    private void startTask(Task task) {
        if (mAutoTestNotifyEvent != null) {
            Resources resources = TuyaSmartSdk.getApplication().getResources();
            TestCase testCase = mTestCases.get(currCaseIndex);
            List<TaskLink> taskLinks = testCase.getTaskLinks();
            TaskLink taskLink = taskLinks.get(currLinkIndex);
            String recycleTime = "";
            if (isRecycleTaskLink()) {
                int repeatCount = testCase.getRepeatCount();
                int currentCount = repeatCount - mCurrentTaskLinkRepeatCount;
                recycleTime = currentCount + "/" + repeatCount;
            }
            updateLog(String.format(Locale.ENGLISH, resources.getString(R.string.camera_auto_execute_log1), currCaseIndex + 1, testCase.getName(), currLinkIndex + 1, taskLink.getName(), recycleTime, task.getName()));
        }
        Message msg = Message.obtain();
        msg.what = RESULT_COMMAND;
        msg.obj = task;
        if (task.getPrepare() != 0) {
            // Prepare is in seconds; the long literal keeps the millisecond product in long
            // arithmetic.
            handler.sendMessageDelayed(msg, task.getPrepare() * 1000l);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * Removing all handler messages stops any delayed command or NEXT_TASK from firing against the
     * nulled fields; clearing mInstance lets getInstance build a fresh instance.
     */
    public synchronized void destroy() {
        TuyaSmartSdk.getEventBus().unregister(this);

        if (mCurrentTaskQueue != null) {
            this.mCurrentTaskQueue.clear();
        }

        if(mIpcService != null) {
            mIpcService.destroyTestCase();
        }

        if (mTestCases != null) {
            mTestCases.clear();
        }
        this.mTestCases = null;
        this.mIpcService = null;
        this.mCurrentTaskQueue = null;
        this.mAutoTestNotifyEvent = null;
        mInstance = null;
        currCaseIndex = 0;
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Posted to the handler so result processing is ordered with pending messages. On success,
     * follow-on parameters are filled and NEXT_TASK is scheduled after the task's await delay. On
     * failure, the rest of the pass is skipped: a repeating link reruns while passes remain and
     * then moves to the next link, while a failure in a non-repeating link ends the whole case.
     */
    public void onEventMainThread(TaskResult event) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mAutoTestNotifyEvent != null) {
                    TestCase testCase = mTestCases.get(currCaseIndex);
                    event.setCaseIndex(currCaseIndex);
                    event.setTaskLinkIndex(currLinkIndex);
                    event.setProgramId(mTestProgram.getProgramId());
                    event.setCaseName(testCase.getName());
                    List<TaskLink> taskLinks = testCase.getTaskLinks();
                    TaskLink taskLink = taskLinks.get(currLinkIndex);
                    event.setTaskLinkName(taskLink.getName());
                    if (isRecycleTaskLink()) {
                        event.setRepeatCount(testCase.getRepeatCount());
                    }
                    mAutoTestNotifyEvent.onTestResult(testCase.getCaseId(), currCaseIndex, event);
                    Resources resources = TuyaSmartSdk.getApplication().getResources();
                    updateLog(String.format(resources.getString(R.string.camera_auto_execute_log3), event.toString()));
                }


                if (event.isSuccess()) {
                    Task task = event.getTask();
                    if (task != null) {
                        checkTaskFillInfo(event);
                        Message msg = Message.obtain();
                        msg.what = NEXT_TASK;
                        if (task.getAwait() != 0) {
                            handler.sendMessageDelayed(msg, task.getAwait() * 1000l);
                        } else {
                            handler.sendMessage(msg);
                        }
                    }
                } else {
                    if (mAutoTestNotifyEvent != null) {
                        mAutoTestNotifyEvent.onFailure(mDevId, currCaseIndex);
                    }

                    if (isRecycleTaskLink()) {
                        if (mCurrentTaskLinkRepeatCount > 0) {
                            taskLinkSendTask2QueueAndStart();
                        } else {
                            nextTaskLink();
                        }
                    } else {
                        if (mAutoTestNotifyEvent != null) {
                            mAutoTestNotifyEvent.onfinish(mDevId, currCaseIndex);
                        }
                        nextCase();
                    }
                }
            }
        });

    }

    /**
     * Chains the hidden queries through peek, so the filled task stays at the head for the next
     * poll. A month result copies its "day" ext into the queued day query's command. A day result
     * replaces the queued playback start's command with startTime, endTime and playTime. This
     * depends on the month, day, start order that handleStartPlayback sets up.
     */
    private void checkTaskFillInfo(TaskResult event) {
        Task task = event.getTask();
        if (task.getType().equals(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_MONTH.getValue())) {
            LinkedBlockingQueue<Task> mCurrentTaskQueue = this.mCurrentTaskQueue;

            if (mCurrentTaskQueue != null) {
                Task peek = mCurrentTaskQueue.peek();
                if (peek.getType().equals(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_DAY.getValue())) {
                    Map<String, Object> exts = event.getExts();
                    Map<String, String> params = new HashMap<>();
                    peek.getCommand().put("day", (String) exts.get("day"));

                }
            }

        } else if (task.getType().equals(ConfigCmdType.P2P_QUERY_PLAYBACK_BY_DAY.getValue())) {
            LinkedBlockingQueue<Task> mCurrentTaskQueue = this.mCurrentTaskQueue;
            if (mCurrentTaskQueue != null) {
                Task peek = mCurrentTaskQueue.peek();
                if (peek.getType().equals(ConfigCmdType.P2P_START_PLAYBACK.getValue())) {
                    HashMap<String, String> param = new HashMap<>();
                    Map<String, Object> exts = event.getExts();
                    param.put("startTime", String.valueOf(exts.get("startTime")));
                    param.put("endTime", String.valueOf(exts.get("endTime")));
                    param.put("playTime", String.valueOf(exts.get("playTime")));
                    peek.setCommand(param);
                }
            }
        }
    }


    /**
     * Also the sink the camera service logs through, since it was passed in with setLogger.
     */
    @Override
    public void updateLog(String log) {
        mAutoTestNotifyEvent.updateLog(log);
    }
}
