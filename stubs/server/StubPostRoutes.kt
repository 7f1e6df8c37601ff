// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend. This file: posts and their article blocks, comments, likes, link
// embeds (derived from the URL alone, nothing fetched), uploads, stickers and AR models.
package stubserver

import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant

private val blockTypes = mapOf("paragraph" to setOf("text"), "uploaded-image" to setOf("image"), "media-file" to setOf("image", "video"),
    "oembed-video" to setOf("video"), "oembed-rich" to setOf("link"), "general-link" to setOf("link"))

private val uploadTypes = setOf("clubWallPaperImage", "clubProfileImage", "clubMemberProfileImage", "clubPostImage",
    "clubPostCommentImage", "userProfileImage", "verifiedProfileImage")

private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

/** An embed block for [link], computed from the URL string only: YouTube video, X post, or a general link. */
internal fun linkBlock(link: String): Map<String, Any?> {
    val uri = runCatching { URI(link.trim()) }.getOrNull()
    val host = uri?.host?.lowercase()?.removePrefix("www.")?.removePrefix("m.")
    if (uri == null || host == null || uri.scheme?.lowercase() !in setOf("http", "https"))
        fail(400, "InvalidLink", "This link cannot be embedded.")
    val query = uri.rawQuery?.split('&')?.associate { it.substringBefore('=') to it.substringAfter('=', "") } ?: emptyMap()
    val videoId = when {
        host == "youtu.be" -> uri.path.trim('/')
        host.endsWith("youtube.com") -> query["v"] ?: uri.path.substringAfter("/shorts/", "")
        else -> null
    }?.takeIf { it.matches(Regex("[A-Za-z0-9_-]{3,20}")) }
    if (videoId != null) {
        val video = mapOf("html" to "<iframe width=\"640\" height=\"360\" src=\"https://www.youtube.com/embed/$videoId\" " +
            "frameborder=\"0\" allowfullscreen></iframe>", "width" to 640, "height" to 360)
        return mapOf("type" to "oembed-video", "contentType" to "video", "data" to mapOf("link" to link, "provider" to "YouTube",
            "title" to "YouTube video $videoId", "video" to video, "mobileVideo" to video))
    }
    val title = uri.path.orEmpty().split('/').lastOrNull { it.isNotBlank() }
        ?.let { URLDecoder.decode(it, Charsets.UTF_8).substringBeforeLast('.').replace(Regex("[-_+]+"), " ").trim() }
        ?.takeIf { it.isNotEmpty() }?.replaceFirstChar { it.uppercase() } ?: host
    if (host == "twitter.com" || host == "x.com") return mapOf("type" to "oembed-rich", "contentType" to "link", "data" to mapOf(
        "link" to link, "provider" to "X", "title" to title, "mobileContent" to mapOf("html" to
            "<blockquote class=\"embedded-post\"><p>${esc(title)}</p><a href=\"${esc(link)}\">${esc(link)}</a></blockquote>")))
    return mapOf("type" to "general-link", "contentType" to "link", "data" to mapOf("link" to link, "title" to title,
        "meta" to mapOf("ogTitle" to title, "ogType" to "website", "ogUrl" to link)))
}

/** The request's blocks as stored: known type/contentType, `data` as a JSON object, an id for new ones. */
@Suppress("UNCHECKED_CAST")
private fun Store.blocksOf(c: Call): List<Map<String, Any?>> = (c.list("blocks") ?: emptyList()).map { b ->
    b as? Map<String, Any?> ?: fail(400, "InvalidBlock", "A block must be an object.")
    val type = b.s("type"); val contentType = b.s("contentType")
    if (contentType !in blockTypes[type].orEmpty()) fail(400, "InvalidBlock", "Unknown block '$type' / '$contentType'.")
    // RawJson may arrive inline, as a JSON string, or as {"data": "<json>"}.
    var data: Any? = b["data"]
    if (data is Map<*, *> && data.size == 1 && data["data"] is String) data = data["data"]
    if (data is String) data = runCatching { parseJson(data) }.getOrNull()
    mapOf("id" to (b.s("id") ?: newId("block")), "type" to type, "contentType" to contentType,
        "data" to (data as? Map<*, *> ?: fail(400, "InvalidBlock", "A block needs a data object.")))
}

private fun Store.checkPostFlags(club: Club, uid: String, notice: Boolean, subscription: Boolean) {
    if (notice && club.ownerUserId != uid) forbidden("Only the club owner can write notices.")
    if (subscription && (club.ownerUserId != uid || club.tiers.isEmpty())) forbidden("Only the owner of a club with tiers can write subscription posts.")
}

private fun Store.visiblePost(c: Call, key: String): Post = post(c.str(key)).also { if (!canSee(it, c.me)) fail(404, "PostNotFound", "This post is hidden.") }

private fun Store.postList(c: Call, filter: (Post) -> Boolean): Map<String, Any?> {
    val club = club(c.q("clubId"))
    val all = posts.values.filter { it.clubId == club.id && !it.deleted && filter(it) }.sortedByDescending { it.seq }
    return listing(page(all, { it.seq }, desc = true, next = c.qOpt("nextCursor"), prev = c.qOpt("prevCursor"))) { postPayload(it, c.me) }
}

private fun Store.usableSticker(id: String?, uid: String): String? = id?.let { sticker(it) }?.also {
    if (!isStickerUnlocked(it, uid)) fail(403, "StickerLocked", "This sticker is locked for you.")
}?.id

private fun Store.upload(c: Call): MediaFile {
    val type = c.parts.firstOrNull { it.name == "type" }?.bytes?.toString(Charsets.UTF_8)?.trim()
    if (type !in uploadTypes) fail(400, "InvalidUploadType", "Unknown upload type '$type'.")
    val part = c.parts.firstOrNull { it.name == "file" } ?: c.parts.firstOrNull { it.filename != null }
        ?: fail(400, "BadRequest", "The 'file' part is missing.")
    if (part.bytes.isEmpty()) fail(400, "EmptyFile", "The file is empty.")
    val name = part.filename?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "upload"
    val ext = name.substringAfterLast('.', "").lowercase()
    val contentType = part.contentType?.substringBefore(';')?.trim()?.takeIf { it.contains('/') && it != "application/octet-stream" }
        ?: when { ext == "png" -> "image/png"; ext == "gif" -> "image/gif"; ext == "webp" -> "image/webp"; ext == "mp4" -> "video/mp4"; else -> "image/jpeg" }
    if (!contentType.startsWith("image/") && !contentType.startsWith("video/")) fail(400, "UnsupportedMediaType", "Only images and videos can be uploaded.")
    return addFile(part.bytes, contentType, name, type!!).also { it.uploaded = true }
}

private fun Store.arModelPayload(m: ArModel, uid: String): Map<String, Any?> {
    val joined = m.clubId?.let { memberOf(it, uid) != null }
    val unlocked = when (m.permission) {
        "memberOnly" -> joined == true || isSubscriber(m.clubId!!, uid)
        "subscriberOnly" -> isSubscriber(m.clubId!!, uid)
        else -> true
    }
    return mapOf("id" to m.id, "groupId" to m.groupId, "title" to m.title, "previewImageUrl" to mediaUrl(m.previewFile),
        "clubId" to m.clubId, "isUnlocked" to unlocked, "clubJoined" to joined, "permission" to m.permission,
        "models" to mapOf("glb" to mapOf("path" to "ar-models/${m.id}.glb", "transform" to m.scale?.let { mapOf("scale" to it) },
            "animation" to m.animation?.let { mapOf("name" to it) })))
}

internal fun postRoutes(r: Router) {
    r.on("POST club/post") { c ->
        val club = club(c.str("clubId"))
        val m = requireMember(club.id, c.me)
        if (club.isBlockNewPost && club.ownerUserId != c.me) forbidden("New posts are closed in this club.")
        val notice = c.bool("isNotice") ?: c.bool("toNotice") ?: false
        val subscription = c.bool("isSubscriptionPost") ?: c.bool("toSubscription") ?: false
        checkPostFlags(club, c.me, notice, subscription)
        val title = c.opt("title")?.trim().orEmpty().ifEmpty { fail(400, "TitleRequired", "Enter a title.") }
        val p = Post(newId("post"), nextSeq(), club.id, m.id, title, blocksOf(c), notice, subscription, Instant.now())
        posts[p.id] = p
        mapOf("id" to p.id)
    }

    r.on("GET club/posts") { c -> c.qOpt("onlyClubMemberId").let { only -> postList(c) { !it.isHidden && (only == null || it.authorMemberId == only) } } }
    r.on("GET club/subscription-posts") { c -> postList(c) { !it.isHidden && it.isSubscriptionPost } }
    r.on("GET club/notice-posts") { c -> postList(c) { !it.isHidden && it.isNotice } }
    r.on("GET club/hidden-posts") { c ->
        if (!isOwner(club(c.q("clubId")).id, c.me)) forbidden("Only the club owner can see hidden posts.")
        postList(c) { it.isHidden }
    }

    r.on("GET club/post") { c ->
        val p = posts[c.q("clubPostId")]?.takeIf { canSee(it, c.me) } ?: fail(404, "PostNotFound", "This post has been deleted.")
        postDetailPayload(p, c.me)
    }

    r.on("GET club/post/attachment-download-url") { c ->
        val p = posts[c.q("clubPostId")]?.takeIf { canSee(it, c.me) } ?: fail(404, "PostNotFound", "This post has been deleted.")
        if (isMasked(p, c.me)) forbidden("Subscribe to download this attachment.")
        val (fileId, name) = p.attachments.firstOrNull { it.first == c.q("fileId") } ?: notFound("Attachment")
        mapOf("url" to mediaUrl(fileId) + "/" + URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20"))
    }

    r.on("PUT club/post") { c ->
        val p = visiblePost(c, "id")
        if (members[p.authorMemberId]?.userId != c.me) forbidden("Only the author can edit this post.")
        val club = clubs[p.clubId]!!
        val notice = c.bool("isNotice") ?: c.bool("toNotice") ?: p.isNotice
        val subscription = c.bool("isSubscriptionPost") ?: c.bool("toSubscription") ?: p.isSubscriptionPost
        checkPostFlags(club, c.me, notice && !p.isNotice, subscription && !p.isSubscriptionPost)
        c.opt("title")?.trim()?.let { p.title = it.ifEmpty { fail(400, "TitleRequired", "Enter a title.") } }
        if (c.list("blocks") != null) p.blocks = blocksOf(c)
        p.isNotice = notice; p.isSubscriptionPost = subscription; p.updatedAt = Instant.now()
        postPayload(p, c.me)
    }

    fun hide(hidden: Boolean): Handler = { c ->
        val p = post(c.str("id"))
        if (!isOwner(p.clubId, c.me)) forbidden("Only the club owner can hide posts.")
        p.isHidden = hidden
        postPayload(p, c.me)
    }
    r.on("PUT club/post/hide", hide(true))
    r.on("PUT club/post/cancel-hide", hide(false))

    r.on("POST club/post/delete") { c ->
        val p = post(c.str("id"))
        if (!isOwner(p.clubId, c.me) && members[p.authorMemberId]?.userId != c.me) forbidden("You cannot delete this post.")
        p.deleted = true
        postPayload(p, c.me)
    }

    r.on("POST club/post/view") { c ->
        val p = visiblePost(c, "clubPostId")
        val first = p.viewers.add(c.me)
        if (first) p.viewCount++
        mapOf("viewCountIncreased" to first)
    }

    r.on("GET club/post/comments") { c ->
        val p = posts[c.q("clubPostId")]?.takeIf { canSee(it, c.me) } ?: fail(404, "PostNotFound", "This post has been deleted.")
        val all = listedComments(p.id).sortedBy { it.seq }
        val around = c.qOpt("aroundCursor")?.let { id -> (comments[id]?.parentId ?: id).let { top -> all.indexOfFirst { it.id == top } } }
        listing(page(all, { it.seq }, desc = false, next = c.qOpt("nextCursor"), prev = c.qOpt("prevCursor"), around = around)) {
            commentPayload(it, c.me)
        }
    }

    // A comment, or a reply when parentClubPostCommentId is given.
    r.on("POST club/post/comment") { c ->
        val p = visiblePost(c, "clubPostId")
        val m = requireMember(p.clubId, c.me)
        if (isMasked(p, c.me)) forbidden("Subscribe to comment on this post.")
        val content = c.opt("content").orEmpty().trim()
        val image = c.opt("contentImageId")?.let { file(it).id }
        val sticker = usableSticker(c.opt("stickerId"), c.me)
        if (content.isEmpty() && image == null && sticker == null) fail(400, "CommentEmpty", "Write something first.")
        val parent = c.opt("parentClubPostCommentId")?.let { comment(it) }?.also {
            if (it.postId != p.id) fail(400, "BadRequest", "The parent comment belongs to another post.")
        }
        val mentioned = c.opt("mentionedClubPostCommentId")?.let { comment(it).authorMemberId }
        val cm = Comment(newId("comment"), nextSeq(), p.id, parent?.let { it.parentId ?: it.id }, mentioned, m.id, content, image,
            sticker, Instant.now())
        comments[cm.id] = cm
        commentPayload(cm, c.me)
    }

    r.on("PUT club/post/comment") { c ->
        val cm = comment(c.str("id"))
        if (members[cm.authorMemberId]?.userId != c.me) forbidden("Only the author can edit this comment.")
        if (cm.deleted) fail(400, "CommentDeleted", "This comment has been deleted.")
        cm.content = c.opt("content").orEmpty().trim()
        cm.imageFile = fileAction(c.obj("contentImage"), cm.imageFile)
        c.obj("sticker")?.let { s -> cm.stickerId = if (s.s("action") == "delete") null else usableSticker(s.s("id"), c.me) }
        if (cm.content.isEmpty() && cm.imageFile == null && cm.stickerId == null) fail(400, "CommentEmpty", "Write something first.")
        cm.updatedAt = Instant.now()
        commentPayload(cm, c.me)
    }

    r.on("POST club/post/comment/delete") { c ->
        val cm = comment(c.str("id"))
        val p = posts[cm.postId]!!
        if (c.me !in setOf(members[cm.authorMemberId]?.userId, members[p.authorMemberId]?.userId, clubs[p.clubId]?.ownerUserId))
            forbidden("You cannot delete this comment.")
        cm.deleted = true; cm.updatedAt = Instant.now()
        commentPayload(cm, c.me)
    }

    r.on("POST club/post/like") { c -> visiblePost(c, "clubPostId").likes.add(c.me); mapOf("liked" to true) }
    r.on("POST club/post/like/cancel") { c -> visiblePost(c, "clubPostId").likes.remove(c.me); mapOf("liked" to false) }
    fun commentLike(like: Boolean): Handler = { c ->
        val cm = comment(c.str("clubPostCommentId"))
        if (cm.deleted) fail(400, "CommentDeleted", "This comment has been deleted.")
        if (like) cm.likes.add(c.me) else cm.likes.remove(c.me)
        mapOf("liked" to like)
    }
    r.on("POST club/post/comment/like", commentLike(true))
    r.on("POST club/post/comment/like/cancel", commentLike(false))

    r.on("GET article/link-info") { c ->
        val link = c.q("link")
        mapOf("block" to linkBlock(link) + ("fallback" to mapOf("title" to link, "text" to link, "link" to link)))
    }

    r.on("POST media/upload/image") { c -> mapOf("media" to mediaPayload(upload(c).id)) }
    r.on("POST article/media-file") { c ->
        val f = upload(c)
        mapOf("block" to mapOf("type" to "media-file", "contentType" to if (f.contentType.startsWith("video/")) "video" else "image",
            "data" to mapOf("media" to mediaPayload(f.id)), "fallback" to mapOf("text" to f.filename)))
    }

    r.on("GET sticker/groups") { c ->
        val current = c.qOpt("currentClubId")?.let { clubs[it]?.id ?: club(it).id }
        val groups = stickerGroups.filter { it.clubId == current } + stickerGroups.filter { it.clubId == null } +
            stickerGroups.filter { it.clubId != null && it.clubId != current && memberOf(it.clubId, c.me) != null }
        mapOf("stickerGroups" to groups.map { g ->
            mapOf("id" to g.id, "profileImage" to imagePayload(g.file), "clubId" to g.clubId)
        })
    }

    r.on("GET sticker/packs") { c ->
        val g = stickerGroups.firstOrNull { it.id == c.q("groupId") } ?: notFound("Sticker group")
        mapOf("stickerPacks" to g.packs.map { pk ->
            val perms = pk.stickers.map { it.permission }.toSet()
            mapOf("id" to pk.id, "name" to pk.name, "stickers" to pk.stickers.map { stickerPayload(it, c.me) },
                "showIcon" to if (perms == setOf("all")) null else
                    mapOf("memberOnlyLabel" to ("memberOnly" in perms), "subscriberOnlyLabel" to ("subscriberOnly" in perms)))
        })
    }

    r.on("GET ar-camera/ar-models/list") { c ->
        mapOf("groups" to arGroups.map { g ->
            mapOf("id" to g.id, "title" to g.title, "iconUrl" to mediaUrl(g.iconFile), "models" to g.models.map { arModelPayload(it, c.me) })
        })
    }

    r.on("POST ar-camera/ar-model/{modelId}/model-data/{type}") { c ->
        if (c.params["type"] != "glb") fail(400, "UnsupportedModelType", "Only glb models are served.")
        val m = arGroups.flatMap { it.models }.firstOrNull { it.id == c.params["modelId"] } ?: notFound("AR model")
        if (arModelPayload(m, c.me)["isUnlocked"] != true) forbidden("This AR model is locked for you.")
        mapOf("url" to mediaUrl(m.glbFile))
    }
}
