package com.sn.shop

import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL

/**
 * Starts the shop API stand-in (stubs/server) once for the test JVM, on the port that the
 * "shop.api.baseUrl" setting names, unless one already answers there.
 */
object StandInServer {
    /**
     * The port is taken from this URL, so it must name one explicitly; without one URL.port
     * returns -1.
     */
    val baseUrl: String = System.getProperty("shop.api.baseUrl", "http://127.0.0.1:8089/")
    private val port = URL(baseUrl).port
    private val log = File("target/stand-in-server.log")
    private var process: Process? = null

    /**
     * Synchronized so that two callers at once cannot launch two processes.
     */
    @Synchronized
    fun start(): StandInServer {
        // A server already answering on the port, from an earlier call or started by hand, is used
        // as it is.
        if (listening()) return this
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Given a .java file, the java launcher compiles and runs it as a single-file program, so
        // no build step is needed.
        process = ProcessBuilder(java, "stubs/server/ShopServer.java", port.toString(), "stubs/server/shop-data.json")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start()
        // Destroys the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        // Up to 100 tries 200 ms apart, about 20 s in all, before giving up.
        repeat(100) {
            if (listening()) return this
            Thread.sleep(200)
        }
        error("the stand-in server did not start: see $log")
    }

    /** The last SMS code the server logged for [phone]. */
    fun smsCode(phone: String): String =
        log.readLines().last { it.startsWith("SMS code for $phone:") }.substringAfterLast(' ')

    /** A direct call to the server, outside the app. */
    fun post(path: String, json: String, token: String? = null): String {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "bearer$it") }
        connection.outputStream.use { it.write(json.toByteArray()) }
        // HttpURLConnection throws on reading an error status, so a failed call fails the test.
        return connection.inputStream.bufferedReader().readText()
    }

    private fun listening(): Boolean = try {
        // Any accepted connection counts as listening; the socket is closed at once.
        Socket("127.0.0.1", port).close(); true
    } catch (e: Exception) {
        false
    }
}
