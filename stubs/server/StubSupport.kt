// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend. This file: JSON, request/reply plumbing, multipart parsing, and the
// small generated files (PNG images, GLB models) that the seed's pictures and AR models are made of.
package stubserver

import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)

/** Parses JSON into Map/List/String/Boolean/Int/Long/Double (integral numbers become Int or Long). */
internal fun parseJson(text: String): Any? = normalize(anyAdapter.fromJson(text))

/** Writes Map/List/scalars as JSON; null map values are left out, as the app's Moshi does. */
internal fun toJson(value: Any?): String = anyAdapter.toJson(value)

private fun normalize(v: Any?): Any? = when (v) {
    is Map<*, *> -> v.entries.associate { (k, x) -> k.toString() to normalize(x) }
    is List<*> -> v.map { normalize(it) }
    is Double -> if (v % 1.0 == 0.0 && v in -9e15..9e15) {
        if (v in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) v.toInt() else v.toLong()
    } else v
    else -> v
}

/** An API error: answered as `{name, desc, payload?}` with [status]. */
internal class ApiFail(val status: Int, val name: String, val desc: String, val payload: Map<String, Any?>? = null) :
    RuntimeException("$status $name: $desc")

internal fun fail(status: Int, name: String, desc: String, payload: Map<String, Any?>? = null): Nothing =
    throw ApiFail(status, name, desc, payload)

internal fun notFound(what: String): Nothing = fail(404, "NotFound", "$what not found.")
internal fun forbidden(desc: String): Nothing = fail(403, "Forbidden", desc)

/** One request to an `/api/` route, with helpers that answer 400 when a required value is missing. */
internal class Call(
    val method: String,
    val route: String,
    val query: Map<String, String>,
    val header: (String) -> String?,
    val body: ByteArray,
) {
    var uid: String? = null
    val params = mutableMapOf<String, String>()
    val me: String get() = uid ?: fail(401, "Unauthorized", "Log in first.")

    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?> by lazy {
        val text = body.toString(Charsets.UTF_8)
        if (text.isBlank()) emptyMap() else try {
            parseJson(text) as? Map<String, Any?> ?: fail(400, "BadRequest", "The body must be a JSON object.")
        } catch (e: ApiFail) { throw e } catch (e: Exception) {
            fail(400, "BadRequest", "The body is not valid JSON.")
        }
    }

    fun str(key: String): String = opt(key) ?: fail(400, "BadRequest", "'$key' is required.")
    fun opt(key: String): String? = json[key]?.toString()
    fun bool(key: String): Boolean? = json[key] as? Boolean
    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): Map<String, Any?>? = json[key] as? Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    fun list(key: String): List<Any?>? = json[key] as? List<Any?>
    fun q(key: String): String = query[key]?.takeIf { it.isNotEmpty() } ?: fail(400, "BadRequest", "Query '$key' is required.")
    fun qOpt(key: String): String? = query[key]?.takeIf { it.isNotEmpty() }
    val parts: List<Part> by lazy { parseMultipart(body, header("Content-Type") ?: "") }
}

internal typealias Handler = Store.(Call) -> Any?

/** Route table keyed by "METHOD path" (path relative to /api/, `{name}` segments allowed). */
internal class Router {
    val routes = LinkedHashMap<String, Handler>()
    val open = HashSet<String>()

    /** A route of the Auth client: needs a valid Bearer access token. */
    fun on(key: String, h: Handler) { routes[key] = h }

    /** A route of the NoAuth client. */
    fun open(key: String, h: Handler) { routes[key] = h; open += key }

    fun find(method: String, route: String, call: Call): Pair<String, Handler>? {
        routes["$method $route"]?.let { return "$method $route" to it }
        val segs = route.split('/')
        for ((key, h) in routes) {
            val (m, p) = key.split(' ', limit = 2)
            val ps = p.split('/')
            if (m != method || ps.size != segs.size || '{' !in p) continue
            if (ps.indices.all { ps[it].startsWith("{") || ps[it] == segs[it] }) {
                ps.indices.filter { ps[it].startsWith("{") }.forEach { call.params[ps[it].trim('{', '}')] = segs[it] }
                return key to h
            }
        }
        return null
    }
}

internal class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

/** Splits a multipart/form-data body into its parts. */
internal fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
        ?: fail(400, "BadRequest", "Expected a multipart/form-data body.")
    val delim = "--$boundary".toByteArray()
    val parts = mutableListOf<Part>()
    var pos = body.indexOf(delim, 0)
    while (pos >= 0) {
        val start = pos + delim.size
        if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
        val next = body.indexOf(delim, start)
        val headerEnd = body.indexOf("\r\n\r\n".toByteArray(), start)
        if (next < 0 || headerEnd < 0 || headerEnd > next) break
        val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n")
        fun header(n: String) = headers.firstOrNull { it.startsWith("$n:", ignoreCase = true) }?.substringAfter(':')?.trim()
        val disp = header("Content-Disposition") ?: ""
        val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1) ?: ""
        val filename = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
        parts += Part(name, filename, header("Content-Type"), body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2)))
        pos = next
    }
    return parts
}

private fun ByteArray.indexOf(needle: ByteArray, from: Int): Int {
    outer@ for (i in from..size - needle.size) {
        for (j in needle.indices) if (this[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

/** A solid-colour PNG, so the seed's pictures are real images the app can load. */
internal fun solidPng(width: Int, height: Int, color: String): ByteArray {
    val rgb = color.removePrefix("#").toInt(16)
    val row = ByteArray(1 + width * 3)
    for (x in 0 until width) {
        row[1 + 3 * x] = (rgb shr 16).toByte(); row[2 + 3 * x] = (rgb shr 8).toByte(); row[3 + 3 * x] = rgb.toByte()
    }
    val raw = ByteArrayOutputStream()
    repeat(height) { y ->
        val r = row.copyOf()
        val band = (y * width / height) // a white diagonal band, so the picture isn't a flat block
        for (x in maxOf(0, band - 4) until minOf(width, band + 4)) { r[1 + 3 * x] = -1; r[2 + 3 * x] = -1; r[3 + 3 * x] = -1 }
        raw.write(r)
    }
    val deflater = Deflater(9).apply { setInput(raw.toByteArray()); finish() }
    val idat = ByteArrayOutputStream().also { out ->
        val buf = ByteArray(8192)
        while (!deflater.finished()) out.write(buf, 0, deflater.deflate(buf))
    }.toByteArray()
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, bytes: ByteArray) {
        data.writeInt(bytes.size); data.write(type.toByteArray()); data.write(bytes)
        data.writeInt(CRC32().apply { update(type.toByteArray()); update(bytes) }.value.toInt())
    }
    val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    chunk("IHDR", ihdr.toByteArray()); chunk("IDAT", idat); chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** A minimal valid glTF 2.0 binary (one empty scene) named after the model. */
internal fun tinyGlb(title: String): ByteArray {
    var json = toJson(mapOf("asset" to mapOf("version" to "2.0", "generator" to "vlum-stub"), "scene" to 0,
        "scenes" to listOf(mapOf("name" to title, "nodes" to emptyList<Int>())))).toByteArray()
    json += ByteArray((4 - json.size % 4) % 4) { ' '.code.toByte() }
    val out = ByteArrayOutputStream()
    fun le(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
    le(0x46546C67); le(2); le(12 + 8 + json.size); le(json.size); le(0x4E4F534A); out.write(json)
    return out.toByteArray()
}

/** Width and height read from a PNG, GIF or JPEG header, or null for anything else. */
internal fun imageSize(b: ByteArray): Pair<Int, Int>? {
    fun u(i: Int) = b[i].toInt() and 0xff
    if (b.size > 24 && u(0) == 0x89 && u(1) == 0x50) return ((u(16) shl 24) or (u(17) shl 16) or (u(18) shl 8) or u(19)) to
        ((u(20) shl 24) or (u(21) shl 16) or (u(22) shl 8) or u(23))
    if (b.size > 10 && u(0) == 'G'.code && u(1) == 'I'.code) return (u(6) or (u(7) shl 8)) to (u(8) or (u(9) shl 8))
    if (b.size > 4 && u(0) == 0xFF && u(1) == 0xD8) {
        var i = 2
        while (i + 9 < b.size) {
            if (u(i) != 0xFF) { i++; continue }
            val marker = u(i + 1)
            if (marker in 0xC0..0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC)
                return ((u(i + 7) shl 8) or u(i + 8)) to ((u(i + 5) shl 8) or u(i + 6))
            i += 2 + ((u(i + 2) shl 8) or u(i + 3))
        }
    }
    return null
}
