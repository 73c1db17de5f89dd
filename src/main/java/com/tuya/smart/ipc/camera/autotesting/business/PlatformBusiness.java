/*
 * Wraps four server API calls that fetch automated-test programs and cases, either as a paged list
 * or as one detail record. Every method builds request parameters naming its API and version
 * "1.0", marks the call as needing the user's session, adds its post data, and passes it to the
 * inherited asyncRequest together with the bean class the response is read into and the listener
 * to notify. The methods return at once; results arrive only through the listener.
 */
package com.tuya.smart.ipc.camera.autotesting.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.ipc.camera.autotesting.bean.ApiCaseDetailBean;
import com.tuya.smart.ipc.camera.autotesting.bean.ApiCaseListBean;
import com.tuya.smart.ipc.camera.autotesting.bean.ApiProgramDetailBean;
import com.tuya.smart.ipc.camera.autotesting.bean.ApiProgramListBean;

public class PlatformBusiness extends Business {

    // 普通用例表列表
    private static final String CASE_LIST = "tuya.m.testbookng.ipcsdk.case.list";
    // 批量用例表列表
    private static final String PROGRAM_LIST = "tuya.m.testbookng.ipcsdk.program.list";
    // 普通用例表详情
    private static final String CASE_DETAIL = "tuya.m.testbookng.ipcsdk.case.get";
    // 批量用例表详情
    private static final String PROGRAM_DETAIL = "tuya.m.testbookng.ipcsdk.program.get";

    /**
     * pageIndex and pageSize are posted exactly as given, with no range checks here.
     */
    public void getProgramList(int pageIndex, int pageSize, ResultListener<ApiProgramListBean> listener) {

        ApiParams apiParams = new ApiParams(PROGRAM_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("pageIndex", pageIndex);
        apiParams.putPostData("pageSize", pageSize);

        asyncRequest(apiParams, ApiProgramListBean.class, listener);
    }

    public void getCaseList(int pageIndex, int pageSize, ResultListener<ApiCaseListBean> listener) {

        ApiParams apiParams = new ApiParams(CASE_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("pageIndex", pageIndex);
        apiParams.putPostData("pageSize", pageSize);

        asyncRequest(apiParams, ApiCaseListBean.class, listener);
    }

    /**
     * The case id is posted under the key "caseId".
     */
    public void getCaseDetail(String id, ResultListener<ApiCaseDetailBean> listener) {

        ApiParams apiParams = new ApiParams(CASE_DETAIL, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("caseId", id);

        asyncRequest(apiParams, ApiCaseDetailBean.class, listener);
    }

    public void getProgramDetail(String id, ResultListener<ApiProgramDetailBean> listener) {

        ApiParams apiParams = new ApiParams(PROGRAM_DETAIL, "1.0");
        apiParams.setSessionRequire(true);
        // Program detail posts its id under the key "projId", unlike case detail, which uses
        // "caseId".
        apiParams.putPostData("projId", id);

        asyncRequest(apiParams, ApiProgramDetailBean.class, listener);
    }
}
