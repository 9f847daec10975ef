package com.dalmetro.dictionary.testing

import com.dalmetro.dictionary.stubserver.LessonServer
import java.io.File

/**
 * Starts the stub lesson server (stubs/server) in-process once, on a free 127.0.0.1 port, and
 * points the app at it through the system property api.host. Call before the app first uses
 * ApiClient, which reads the host once.
 */
object StubServer {

    private var server: LessonServer? = null

    /** While true the server answers every request with HTTP 503. */
    var down: Boolean
        get() = server?.down ?: false
        set(value) {
            start()
            server!!.down = value
        }

    @Synchronized
    fun start(): String {
        val running = server ?: LessonServer(File("stubs/server/lessons.json")).also {
            it.start(0)
            server = it
        }
        return "http://127.0.0.1:${running.port}/".also { System.setProperty("api.host", it) }
    }
}
