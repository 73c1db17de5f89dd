/*
 * Holds one scene execution log row for the log list, built from an ExecuteLogItem plus a
 * caller-chosen type. The second constructor copies the rule id, name, event id, result message
 * and time, formats the time into date, month, day and weekday text, and folds the raw result into
 * one of three ExecuteStatus values; the getters and setters then expose or overwrite each field.
 */
package com.tuya.smart.scene.record.list;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.scene.business.util.TimeUtil;
import com.tuya.smart.scene.model.constant.ExecuteResult;
import com.tuya.smart.scene.model.log.ExecuteLogItem;

public class LogStatus {
    private String sceneId;
    private String executeMessage;
    private String date;
    private String month;
    private String day;
    private String weekend;
    /**
     * Stays -1 when the no-argument constructor is used and setType is never called.
     */
    private int type = -1;
    private int executeResult;
    private String execResultMsg;
    private long execTime;
    private String eventId;

    public LogStatus() {
    }

    public LogStatus(ExecuteLogItem executeLogs, int type) {
        sceneId = executeLogs.getRuleId();
        executeMessage = executeLogs.getRuleName();
        date = TimeUtil.INSTANCE.formatY(MicroContext.getApplication(), executeLogs.getExecTime());
        month = TimeUtil.INSTANCE.format(executeLogs.getExecTime(), "MM");
        day = TimeUtil.INSTANCE.format(executeLogs.getExecTime(), "dd");
        // The year is only needed to look up the weekday, so it stays a local rather than a field.
        String year = TimeUtil.INSTANCE.format(executeLogs.getExecTime(), "yyyy");
        // The formatted year, month and day texts are parsed to int here, so they must be plain
        // digits or parseInt throws NumberFormatException; the month and day fields keep the
        // unparsed text.
        weekend = TimeUtil.INSTANCE.formatWeekDayString(Integer.parseInt(year),Integer.parseInt(month), Integer.parseInt(day));

        this.type = type;
        // Failure and partial success both map to the failure status, so this field alone cannot
        // tell them apart; execResultMsg is kept alongside.
        if (executeLogs.getExecResult() == ExecuteResult.EXECUTE_RESULT_FAILURE.getValue() || executeLogs.getExecResult() == ExecuteResult.EXECUTE_RESULT_PART_SUCCESS.getValue()) {
            executeResult = ExecuteStatus.EXECUTE_FAILURE_TYPE.getValue();
        } else if (executeLogs.getExecResult() == ExecuteResult.EXECUTE_RESULT_SUCCESS.getValue()) {
            executeResult = ExecuteStatus.EXECUTE_SUCCESS_TYPE.getValue();
        } else {
            // Any other result value, including unknown ones, is shown as running.
            executeResult = ExecuteStatus.EXECUTE_RUNNING_TYPE.getValue();
        }
        execResultMsg = executeLogs.getExecResultMsg();
        execTime = executeLogs.getExecTime();
        eventId = executeLogs.getEventId();
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public String getExecResultMsg() {
        return execResultMsg;
    }

    public void setExecResultMsg(String execResultMsg) {
        this.execResultMsg = execResultMsg;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getExecuteMessage() {
        return executeMessage;
    }

    public void setExecuteMessage(String executeMessage) {
        this.executeMessage = executeMessage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getExecTime() {
        return execTime;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
