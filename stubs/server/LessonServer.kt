/*
 * Stand-in for the app's lesson server (the four GET paths of net/MainService.kt), which cannot be
 * had here. It serves the lessons, shards and words of lessons.json beside this file, computing each
 * answer from that data and the request, in the envelope the app reads (result_code, data, message),
 * and small generated pictures and sounds for the words' media paths. Test-scope only.
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=com.dalmetro.dictionary.stubserver.LessonServerKt -Dexec.arguments=8080
 * (exec.arguments, not exec.args: exec.args would also replace the arguments of the build's android-res step)
 */
package com.dalmetro.dictionary.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Normalizer
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class LessonServer(dataFile: File) {

    private val data = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
    private val lessons = data.getAsJsonArray("lessons").map { it.asJsonObject }
    private val shards = lessons.flatMap { lesson -> lesson.getAsJsonArray("shards").map { it.asJsonObject } }
    /** The dictionary: every shard's words in lesson order, then the dictionary-only words. */
    private val words = shards.flatMap { shard -> shard.getAsJsonArray("items").map { it.asJsonObject } } +
        data.getAsJsonArray("dictionaryOnly").map { it.asJsonObject }
    private lateinit var server: HttpServer

    /** While true every request is answered with HTTP 503, as by a server that is down. */
    @Volatile
    var down = false

    val port: Int get() = server.address.port

    /** Listens on 127.0.0.1 at [port] (0: a free port); returns the port. */
    fun start(port: Int): Int {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "lesson-server").apply { isDaemon = true } }
        server.start()
        return this.port
    }

    private fun handle(exchange: HttpExchange) {
        if (down) return exchange.sendResponseHeaders(503, -1)
        val path = exchange.requestURI.path.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port") + "/"
        if (path.startsWith("media/")) return sendMedia(exchange, path.removePrefix("media/"))
        val answer = when {
            path !in PATHS -> return exchange.sendResponseHeaders(404, -1)
            query["app_id"].isNullOrEmpty() -> fail(400, "missing common parameters")
            path == "learn/lesson/list" -> ok(JsonObject().apply {
                add("items", JsonArray().apply { lessons.forEach { add(lessonJson(it, base)) } })
                addProperty("have_next", false)
            })
            path == "learn/shard/get" -> shards.firstOrNull { it["shardId"].asString == query["shard"] }
                ?.let { shard -> ok(JsonObject().apply {
                    add("shardId", shard["shardId"])
                    add("items", wordsJson(shard.getAsJsonArray("items").map { it.asJsonObject }, base))
                }) } ?: fail(404, "no such shard")
            path == "learn/lexicon/list" -> page(words, query["page_num"], base)
            else -> {
                val search = fold(query["search"].orEmpty())
                page(words.filter { word ->
                    listOf("chinese", "pinyin", "english").any { fold(word[it].asString).contains(search) }
                }, query["page_num"], base)
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().toByteArray(Charsets.UTF_8))
    }

    /** One page of [list] by page_num (from 1), PAGE_SIZE items, have_next false on the last page. */
    private fun page(list: List<JsonObject>, pageNum: String?, base: String): JsonObject {
        val page = pageNum?.toIntOrNull()?.takeIf { it >= 1 } ?: return fail(400, "bad page_num")
        return ok(JsonObject().apply {
            addProperty("have_next", page * PAGE_SIZE < list.size)
            add("items", wordsJson(list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE), base))
        })
    }

    private fun lessonJson(lesson: JsonObject, base: String) = JsonObject().apply {
        add("id", lesson["id"])
        add("title", lesson["title"])
        add("shards", JsonArray().apply { lesson.getAsJsonArray("shards").forEach { add(it.asJsonObject["shardId"]) } })
        addProperty("upperUrl", base + lesson["upperUrl"].asString)
        addProperty("lowerUrl", base + lesson["lowerUrl"].asString)
    }

    /** The words with their media paths made URLs of this server. */
    private fun wordsJson(list: List<JsonObject>, base: String) = JsonArray().apply {
        list.forEach { word ->
            add(word.deepCopy().apply {
                addProperty("voiceUrl", base + word["voiceUrl"].asString)
                addProperty("picUrl", base + word["picUrl"].asString)
            })
        }
    }

    private fun ok(data: JsonElement) = JsonObject().apply {
        addProperty("result_code", 0)
        addProperty("message", "ok")
        add("data", data)
    }

    /** An error envelope: a code and a message, no data. */
    private fun fail(code: Int, message: String) = JsonObject().apply {
        addProperty("result_code", code)
        addProperty("message", message)
    }

    /** A solid picture (colour from the name) for .png, a short silence for .wav. */
    private fun sendMedia(exchange: HttpExchange, name: String) {
        val out = ByteArrayOutputStream()
        when {
            name.endsWith(".png") -> {
                val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = Color(name.hashCode() and 0xFFFFFF); fillRect(0, 0, 64, 64) }
                ImageIO.write(image, "png", out)
                send(exchange, 200, "image/png", out.toByteArray())
            }
            name.endsWith(".wav") -> {
                val samples = 4000 // half a second at 8 kHz, 8-bit mono
                val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                    .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray())
                    .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
                    .put("data".toByteArray()).putInt(samples)
                out.write(header.array())
                out.write(ByteArray(samples) { 0x80.toByte() })
                send(exchange, 200, "audio/wav", out.toByteArray())
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate { pair ->
            val parts = pair.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    /** Lower case without tone marks, so "ni hao" finds "nǐ hǎo". */
    private fun fold(text: String) =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    companion object {
        const val PAGE_SIZE = 10
        private val PATHS = setOf("learn/lesson/list", "learn/shard/get", "learn/lexicon/list", "learn/lexicon/search")
    }
}

/** Runs the server alone: args = [port (default 8080), data file (default stubs/server/lessons.json)]. */
fun main(args: Array<String>) {
    val server = LessonServer(File(args.getOrElse(1) { "stubs/server/lessons.json" }))
    val port = server.start(args.getOrElse(0) { "8080" }.toInt())
    println("Lesson server on http://127.0.0.1:$port/")
    Thread.currentThread().join()
}
