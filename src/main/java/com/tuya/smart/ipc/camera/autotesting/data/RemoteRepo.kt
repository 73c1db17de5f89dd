/*
 * Implements IRepo on top of a PlatformBusiness network client. Each query passes its arguments to
 * the matching business call and turns the Business.ResultListener outcome into a call on the
 * caller's ITuyaResultCallback. List responses are copied field by field into PlatformProgramBean
 * or PlatformCaseBean, while detail responses go through BeanMapper. All calls share one business
 * instance. destroy tears that instance down, and init builds a new one if the current one reports
 * being canceled.
 */
package com.tuya.smart.ipc.camera.autotesting.data

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.camera.autotesting.bean.ApiCaseDetailBean
import com.tuya.smart.ipc.camera.autotesting.bean.ApiCaseListBean
import com.tuya.smart.ipc.camera.autotesting.bean.ApiProgramDetailBean
import com.tuya.smart.ipc.camera.autotesting.bean.ApiProgramListBean
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram
import com.tuya.smart.ipc.camera.autotesting.bean.mapper.BeanMapper
import com.tuya.smart.ipc.camera.autotesting.business.PlatformBusiness

class RemoteRepo : IRepo {
    /**
     * Mutable so init can swap in a new instance; every request in this class goes through
     * whichever instance is current.
     */
    private var business = PlatformBusiness()

    override fun init(iTuyaResultCallback: ITuyaResultCallback<Boolean>) {
        // Replacing a canceled client lets the same RemoteRepo serve requests again after destroy.
        // init makes no network call and reports success at once.
        if (business.isCanceled) {
            business = PlatformBusiness()
        }
        iTuyaResultCallback.onSuccess(true)
    }

    override fun destroy() {
        // Teardown goes to the shared client; init later checks isCanceled to decide whether a new
        // one is needed.
        business.onDestroy()
    }

    override fun getProgramList(
        page: Int,
        size: Int,
        iTuyaResultCallback: ITuyaResultCallback<List<PlatformProgramBean>>,
    ) {
        // page and size go to the server unchanged; all conversion happens inside the listener.
        business.getProgramList(
            page,
            size,
            object : Business.ResultListener<ApiProgramListBean> {
                override fun onFailure(
                    businessResponse: BusinessResponse?,
                    apiProgramListBean: ApiProgramListBean?,
                    s: String?,
                ) {
                    // Failures are reported with the fixed code "-10001" plus the message s, which
                    // may be null. The partial bean passed in is dropped.
                    iTuyaResultCallback.onError("-10001", s)
                }

                override fun onSuccess(
                    businessResponse: BusinessResponse,
                    apiProgramListBean: ApiProgramListBean,
                    s: String?,
                ) {
                    val programList = apiProgramListBean.getDatas()
                    // A null datas list and an empty one both become an empty result, so an empty
                    // page never reaches onError.
                    if (programList.isNullOrEmpty()) {
                        iTuyaResultCallback.onSuccess(emptyList())
                    } else {
                        //数据转换
                        var resultList = apiProgramListBean.getDatas().map { bean ->
                            PlatformProgramBean(
                                bean.getName(),
                                bean.getRepeatCount(),
                                bean.getCaseCount(),
                                bean.getRepeatLinkCount(),
                                "${bean.getIdentifier()}"
                            )
                        }
                        // Each item keeps its name, repeat count, case count and repeat link count
                        // in that order. Its identifier is turned into text by a string template,
                        // so an identifier of 42 arrives as "42".
                        iTuyaResultCallback.onSuccess(resultList)
                    }
                }
            }
        )
    }

    override fun getCaseList(
        page: Int,
        size: Int,
        iTuyaResultCallback: ITuyaResultCallback<List<PlatformCaseBean>>,
    ) {
        business.getCaseList(page, size, object : Business.ResultListener<ApiCaseListBean> {
            override fun onFailure(
                businessResponse: BusinessResponse?,
                apiProgramListBean: ApiCaseListBean?,
                s: String?,
            ) {
                iTuyaResultCallback.onError("-10001", s)
            }

            override fun onSuccess(
                businessResponse: BusinessResponse,
                apiProgramListBean: ApiCaseListBean,
                s: String?,
            ) {
                val caseList = apiProgramListBean.getDatas()
                // Same empty-list handling as getProgramList. Each case keeps its name, its
                // identifier as text, and its description.
                if (caseList.isNullOrEmpty()) {
                    iTuyaResultCallback.onSuccess(emptyList())
                } else {
                    val resultList = apiProgramListBean.getDatas().map { bean ->
                        PlatformCaseBean(bean.getName(), "${bean.getIdentifier()}", bean.getDescription())
                    }
                    iTuyaResultCallback.onSuccess(resultList)
                }
            }

        })
    }

    override fun getProgramDetail(id: String, iTuyaResultCallback: ITuyaResultCallback<TestProgram>) {
        // The id is sent as given. The response bean, typed nullable in this listener, is passed
        // to BeanMapper.map as is.
        business.getProgramDetail(id, object : Business.ResultListener<ApiProgramDetailBean> {
            override fun onFailure(
                businessResponse: BusinessResponse?,
                apiProgramDetailBean: ApiProgramDetailBean?,
                s: String?,
            ) {
                iTuyaResultCallback.onError("-10001", s)
            }

            override fun onSuccess(
                businessResponse: BusinessResponse?,
                apiProgramDetailBean: ApiProgramDetailBean?,
                s: String?,
            ) {
                iTuyaResultCallback.onSuccess(BeanMapper.map(apiProgramDetailBean))
            }
        })
    }

    override fun getCaseDetail(
        programId: String?,
        caseId: String,
        iTuyaResultCallback: ITuyaResultCallback<TestCase>,
    ) {
        // Works like getProgramDetail: failures use the same "-10001" code, and the nullable
        // ApiCaseDetailBean goes straight to BeanMapper.map.
        business.getCaseDetail(caseId, object : Business.ResultListener<ApiCaseDetailBean> {
            override fun onFailure(
                businessResponse: BusinessResponse?,
                apiCaseDetailBean: ApiCaseDetailBean?,
                s: String?,
            ) {
                iTuyaResultCallback.onError("-10001", s)
            }

            override fun onSuccess(
                businessResponse: BusinessResponse?,
                apiCaseDetailBean: ApiCaseDetailBean?,
                s: String?,
            ) {
                iTuyaResultCallback.onSuccess(BeanMapper.map(apiCaseDetailBean))
            }
        })
    }

}
