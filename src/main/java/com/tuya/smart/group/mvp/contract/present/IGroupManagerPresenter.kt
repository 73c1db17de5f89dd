/*
 * Contract for a presenter that queries candidate devices and reads its launch data.
 */
package com.tuya.smart.group.mvp.contract.present

interface IGroupManagerPresenter {


    fun queryDevices()

    fun processInitData()

}
