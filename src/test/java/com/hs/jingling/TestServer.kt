package com.hs.jingling

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress

/**
 * The server that tests run on this machine, at RetrofitSingleton's address: it serves the
 * stand-in's folder stubs/server; a path in [failing] answers 500.
 */
object TestServer {
    val failing = mutableSetOf<String>()

    private val server: MockWebServer by lazy {
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path.substringBefore('?').trimStart('/')
                    val file = File("stubs/server", path)
                    return when {
                        path in failing -> MockResponse().setResponseCode(500)
                        file.isFile -> MockResponse().setBody(Buffer().write(file.readBytes()))
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
            start(InetAddress.getByName("127.0.0.1"), 8765)
        }
    }

    fun start() {
        failing.clear()
        server.url("/")
    }
}
