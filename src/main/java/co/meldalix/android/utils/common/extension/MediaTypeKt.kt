/*
 * Classifies OkHttp media types by type and subtype; the GIF, WebP and AVIF checks also require
 * type image.
 */
package co.meldalix.android.utils.common.extension

import okhttp3.MediaType

fun MediaType.isImage(): Boolean = type == "image"
fun MediaType.isGif(): Boolean = type == "image" && subtype == "gif"
fun MediaType.isWebp(): Boolean = type == "image" && subtype == "webp"
fun MediaType.isAvif(): Boolean = type == "image" && subtype == "avif"
