package ru.galnelio.core_configuration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server setting: osnova.server / osnova.socket point the app's hosts at one server, keeping each path. */
class ServerSettingTest {
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())

    @After fun clear() {
        System.clearProperty("osnova.server")
        System.clearProperty("osnova.socket")
    }

    @Test
    fun withoutTheSettingTheCodesHostsStay() {
        assertEquals("https://api.news.example/v2.11/", flavor.apiUrl)
        assertEquals("https://booster.service.example", flavor.boosterUrl)
    }

    @Test
    fun theSettingReplacesSchemeAndHostAndKeepsThePath() {
        System.setProperty("osnova.server", "http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/v2.11/", flavor.apiUrl)
        assertEquals("http://127.0.0.1:8080", flavor.boosterUrl)
        // the site's own links are not an API host and stay
        assertEquals("https://news.example", flavor.siteUrl)
        // the socket.io host has its own setting
        assertEquals("https://ws.example/socket.io/", ServerSetting.socket("https://ws.example/socket.io/"))
        System.setProperty("osnova.socket", "http://127.0.0.1:9090")
        assertEquals("http://127.0.0.1:9090/socket.io/", ServerSetting.socket("https://ws.example/socket.io/"))
    }
}
