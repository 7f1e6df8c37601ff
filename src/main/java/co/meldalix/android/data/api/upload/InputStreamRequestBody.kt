package co.meldalix.android.data.api.upload

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Streams the content at this Uri when the request is written, without reading it into memory.
 */
fun Uri.asInputStreamRequestBody(mediaType: MediaType?, contentResolver: ContentResolver): RequestBody =
    object : RequestBody() {
        override fun contentType() = mediaType

        override fun writeTo(sink: BufferedSink) {
            // Opens a fresh stream on every write, so a retried request reads from the start. It
            // throws if the resolver returns null.
            contentResolver.openInputStream(this@asInputStreamRequestBody)!!.source().use { sink.writeAll(it) }
        }
    }
