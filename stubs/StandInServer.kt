// Stand-in for the app's settings server and the store listing: one HTTPS server on 127.0.0.1:443,
// where stubs/hosts maps both hosts; stubs/stand-in.p12 is its certificate (see surefire's argLine).
package stubs

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext

class StandInServer(private val settings: String) {
    var storeVersion: String? = null
    val settingsRequests = CopyOnWriteArrayList<String>()
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)

    init {
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getDefault())
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/api/ApStngAppSettings") {
                settingsRequests += exchange.requestBody.reader().readText()
                settings
            } else {
                "<div><span>Current Version</span><span>${storeVersion ?: ""}</span></div>"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
