package com.brirador.common.network

/**
 * A request the server answered with a failure: its NWRespCode and NWErrMsg.
 */
class ApiException(val code: String, message: String) : Exception(message) {

    /**
     * Puts the server code beside the message, which the default toString leaves out.
     */
    override fun toString(): String = "ApiException[code=$code, message=$message]"
}
