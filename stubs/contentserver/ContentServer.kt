// Stand-in for the Styles4Nailz and Strapi content servers (not reachable here): one local HTTP
// server (okhttp's MockWebServer with a Dispatcher) that serves the nail feeds and the Strapi
// collections of content.json, and each image they name as a plain placeholder PNG of its colour.
// start() runs it in-process, points ApiService.baseUrl at it and seeds the Firestore stand-in
// with each nail's weight shards.
package contentserver

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvolio.naillibrary.data.api.ApiService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object ContentServer {

    private var server: MockWebServer? = null

    /** Paths (such as "api/nail-themes") that answer 500, as a failing server would. */
    val failingPaths: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    val content: JsonObject by lazy {
        InputStreamReader(ContentServer::class.java.getResourceAsStream("content.json")!!).use {
            JsonParser.parseReader(it).asJsonObject
        }
    }

    /** Starts the server once and returns its base URL, which ApiService now uses. */
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = ContentDispatcher(content)
            it.start()
            server = it
        }
        val baseUrl = running.url("/").toString()
        ApiService.baseUrl = baseUrl
        seedWeightShards()
        return baseUrl
    }

    @Synchronized
    fun shutdown() {
        server?.shutdown()
        server = null
    }

    /** Nails/<id>/weight_shards/<n> with the nail's weight spread over its shards, unless present. */
    private fun seedWeightShards() {
        val nails = FirebaseFirestore.getInstance().collection("Nails")
        for ((id, nail) in content.getAsJsonObject("nails").entrySet()) {
            val shards = nail.asJsonObject.get("shards").asInt
            val weight = nail.asJsonObject.get("weight_total").asLong
            for (n in 0 until shards) {
                val shard = nails.document(id).collection("weight_shards").document(n.toString())
                if (!shard.get().result.exists()) {
                    shard.set(mapOf("count" to weight / shards + if (n == 0) weight % shards else 0))
                }
            }
        }
    }
}

private class ContentDispatcher(private val content: JsonObject) : Dispatcher() {

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val base = url.newBuilder().encodedPath("/").query(null).build().toString()
        val path = url.encodedPath.removePrefix("/")
        val feed = content.getAsJsonObject("feeds").getAsJsonArray(path)
        val collection = content.getAsJsonObject("collections").getAsJsonArray(path)
        return when {
            path in ContentServer.failingPaths -> MockResponse().setResponseCode(500)
            feed != null -> json(nailsOf(feed, base).toString())
            collection != null -> {
                // Only pagination[pageSize] is read here, so pagination[page], sort and filters in
                // the query are ignored and every request gets the first items in content.json
                // order. Strapi v4 returns the page asked for and applies sort and filters.
                val pageSize = url.queryParameter("pagination[pageSize]")?.toIntOrNull() ?: 25
                json(strapiPage(collection, pageSize).toString().replace("{base}", base))
            }
            path.startsWith("img/") && path.endsWith(".png") -> {
                val color = colorOf(path.removePrefix("img/").removeSuffix(".png"))
                    ?: return MockResponse().setResponseCode(404)
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(color)))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** The Styles4Nailz list: [{id, url, shards, weight_total}]. */
    private fun nailsOf(ids: JsonArray, base: String): JsonArray {
        val nails = content.getAsJsonObject("nails")
        val list = JsonArray()
        for (id in ids) {
            val nail = nails.getAsJsonObject(id.asString)
            list.add(JsonObject().apply {
                addProperty("id", id.asString)
                addProperty("url", "${base}img/${id.asString}.png")
                add("shards", nail.get("shards"))
                add("weight_total", nail.get("weight_total"))
            })
        }
        return list
    }

    /** A Strapi v4 collection response: {data: [{id, attributes}], meta: {pagination}}. */
    private fun strapiPage(items: JsonArray, pageSize: Int): JsonObject {
        val data = JsonArray()
        items.take(pageSize).forEach { data.add(it) }
        val pagination = JsonObject().apply {
            // The page is always 1 here, even when a later page was asked for, unlike Strapi v4,
            // which echoes the requested page.
            addProperty("page", 1)
            addProperty("pageSize", pageSize)
            addProperty("pageCount", if (items.size() == 0) 0 else (items.size() + pageSize - 1) / pageSize)
            addProperty("total", items.size())
        }
        return JsonObject().apply {
            add("data", data)
            add("meta", JsonObject().apply { add("pagination", pagination) })
        }
    }

    private fun colorOf(name: String): Int? {
        val hex = content.getAsJsonObject("nails").getAsJsonObject(name)?.get("color")?.asString
            ?: content.getAsJsonObject("images").get(name)?.asString
            ?: return null
        return hex.removePrefix("#").toInt(16)
    }

    /** A solid 64x64 RGB PNG of one colour. */
    private fun png(rgb: Int, size: Int = 64): ByteArray {
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { z ->
            repeat(size) {
                z.write(0)
                repeat(size) { z.write(rgb shr 16 and 0xFF); z.write(rgb shr 8 and 0xFF); z.write(rgb and 0xFF) }
            }
        }
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        for ((type, body) in listOf("IHDR" to header.toByteArray(), "IDAT" to pixels.toByteArray(), "IEND" to ByteArray(0))) {
            val crc = CRC32().apply { update(type.toByteArray()); update(body) }
            data.writeInt(body.size)
            data.write(type.toByteArray())
            data.write(body)
            data.writeInt(crc.value.toInt())
        }
        return out.toByteArray()
    }
}
