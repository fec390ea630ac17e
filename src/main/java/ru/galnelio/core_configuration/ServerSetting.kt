package ru.galnelio.core_configuration

import java.net.URI

/**
 * Where the app's servers are: by default the hosts that the code names. The system property
 * `osnova.server` (e.g. `http://127.0.0.1:8080`) points every HTTP API host at one server on this
 * machine, keeping each URL's path; `osnova.socket` does the same for the socket.io host. Runs and
 * tests here set them to the stand-in server (stubs/api-server).
 */
object ServerSetting {

    @JvmStatic
    fun http(url: String): String = pointAt(System.getProperty("osnova.server"), url)

    @JvmStatic
    fun socket(url: String): String = pointAt(System.getProperty("osnova.socket"), url)

    private fun pointAt(server: String?, url: String): String =
        if (server.isNullOrEmpty()) url else server.trimEnd('/') + URI(url).rawPath.orEmpty()
}
