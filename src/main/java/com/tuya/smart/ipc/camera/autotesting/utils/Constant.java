/*
 * Holds shared string keys, flag prefixes and integer message codes for the auto-test code, plus
 * one helper that derives a program id from a case id.
 */
package com.tuya.smart.ipc.camera.autotesting.utils;

public class Constant {
    public static final String DATA_BASE_NAME = "tuya_ipc_auto_test";
    public static final String LOCAL_DATA_FLAG = "_local";
    public static final String FLAG_FAKE_PROGRAM = "create_from_case_";
    public static final String FLAG_PROGRAM_ID = "programId";
    public static final String FLAG_IS_NETWORK = "isNetWork";
    public static final String FLAG_LINK_REPEAT_COUNT = "linkRepeatCount";
    public static final String FLAG_PLAY_TIME = "playTime";
    public static final String FLAG_YEAR = "year";
    public static final String FLAG_MONTH = "month";
    public static final String FLAG_DAY = "day";
    public static final String FLAG_START_TIME = "startTime";
    public static final String FLAG_END_TIME = "endTime";
    public static final String FLAG_HIDE = "hide_";

    public static final String SESSION_EXPIRED_ERROR_CODE="USER_SESSION_LOSS";

    /**
     * Three distinct integer message codes, 10001 to 10003, so a handler can tell them apart by
     * value.
     */
    public static final int MESSAGE_GET_DATA = 10001;
    public static final int MESSAGE_ERR = 10002;
    public static final int SESSION_EXPIRED = 10003;

    public static final String PLATFORM_PROGRAM_ID = "platform_program_id";

    public static final String PLATFORM_CASE_ID = "platform_case_id";


    public static final String QUERY_PLAYBACK_BY_MONTH_ID="query_playback_by_month_id";

    public static final String QUERY_PLAYBACK_BY_DAY_ID="query_playback_by_day_id";


    public static final String EXECUTE_ID = "execute_id";

    /**
     * EXECUTE_TYPE_PROGRAM (0) and EXECUTE_TYPE_CASE (1) below are the two type values defined
     * next to this key.
     */
    public static final String EXECUTE_TYPE = "execute_type";

    public static final int EXECUTE_TYPE_PROGRAM = 0;

    public static final int EXECUTE_TYPE_CASE = 1;

    public static final String EXECUTE_DEV_ID = "execute_dev_id";

    public static final String EXECUTE_CASE_ID = "execute_case_id";

    public static final String PROGRAM_EDIT_ADD_CASE = "program_edit_add_case";

    /**
     * Prefixes the case id with FLAG_FAKE_PROGRAM, so case "42" yields "create_from_case_42"; a
     * null id yields "create_from_case_null" through string concatenation.
     */
    public static String getProgramIdFromCaseId(String caseId) {
        return Constant.FLAG_FAKE_PROGRAM + caseId;
    }
}
