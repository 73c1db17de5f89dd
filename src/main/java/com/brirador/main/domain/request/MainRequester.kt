/*
 * Starts repository loads and publishes their outcomes as LiveData for UI observers. Each request
 * passes a Result whose success fills that request's own stream and whose failure fills the shared
 * failedResult. Values are written with .value, which LiveData only allows on the main thread, so
 * the repository callbacks must arrive there.
 */
package com.brirador.main.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.main.ComponentBean
import com.brirador.main.data.DataRepository

class MainRequester : ViewModel() {
    /**
     * Both requests write their error prompts here, so the latest failure from either one replaces
     * the earlier value.
     */
    private val _failedResult = MutableLiveData<String>()
    val failedResult: LiveData<String> get() = _failedResult

    private val _houseResult = MutableLiveData<ArrayList<HouseBean>>()
    val houseList : LiveData<ArrayList<HouseBean>> get() = _houseResult

    private val _componentResult = MutableLiveData<List<ComponentBean>>()
    val componentBottom : LiveData<List<ComponentBean>> get() = _componentResult

    fun requestHouseList(){
        DataRepository.loadHouseList(object :Result<ArrayList<HouseBean>>(){
            override fun onSuccess(dataResult: ArrayList<HouseBean>) {
                // Each successful load replaces the whole list that observers last received.
                _houseResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }

    fun requestComponentBottom(parentKey: String){
        DataRepository.loadComponentBottom(parentKey,object :Result<List<ComponentBean>>(){
            override fun onSuccess(dataResult: List<ComponentBean>) {
                // Calls with different parentKey values share this stream, so the most recent
                // response wins whatever key it was for.
                _componentResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }
}
