package com.brirador.common.config

/**
 * Build settings of the app: the server that is stored as the server URL setting on the first
 * run (the user changes it in the server settings).
 */
object Config {

    /** A server the app can talk to: its name and the URL of its app API. */
    data class Server(val name: String, val url: String)

    /** The app's server on this machine. */
    private val BASE_SERVER = Server("本机服务", "http://127.0.0.1:4880/property-service/server/app/")

    @JvmStatic
    fun getBaseServer(): Server = BASE_SERVER
}
