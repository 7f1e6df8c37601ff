// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend. This file: the in-memory state (users, clubs, posts, comments,
// files, ...) and its loading from the seed file.
package stubserver

import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64

internal class Account(val provider: String, val providerId: String, val email: String?, var password: String?)

internal class User(val id: String, var nickname: String, var verified: Boolean, var locale: String) {
    val accounts = mutableListOf<Account>()
    var profileFile: String? = null
    var verifiedNickname: String? = null
    var verifiedProfileFile: String? = null
    val noti = mutableMapOf<String, Any>()
    val fcmTokens = mutableListOf<String>()
}

internal class Tier(val id: String, val clubId: String, val title: String, val months: Int, val badgeFile: String)

internal class Club(val id: String, val seq: Long, val uri: String, var name: String, var description: String, var isPublic: Boolean,
                    val isBlockNewPost: Boolean, var profileFile: String, var wallFile: String?, val ownerUserId: String) {
    val tiers = mutableListOf<Tier>()
}

internal class Member(val id: String, val seq: Long, val clubId: String, val userId: String, var nickname: String, var createdAt: Instant) {
    var profileFile: String? = null
    var isLeft = false
    var lastVisit: Instant = Instant.EPOCH
}

internal class Subscription(val id: String, val memberId: String, val tier: Tier, var start: Instant, var end: Instant) {
    var stopRequested = false
    val activated get() = end.isAfter(Instant.now())
}

internal class Post(val id: String, val seq: Long, val clubId: String, val authorMemberId: String, var title: String,
                    var blocks: List<Map<String, Any?>>, var isNotice: Boolean, var isSubscriptionPost: Boolean, val createdAt: Instant) {
    val attachments = mutableListOf<Pair<String, String>>() // fileId to filename
    var isHidden = false
    var deleted = false
    var updatedAt: Instant? = null
    val viewers = mutableSetOf<String>()
    var viewCount = 0
    val likes = mutableSetOf<String>()
}

internal class Comment(val id: String, val seq: Long, val postId: String, val parentId: String?, val mentionedMemberId: String?,
                       val authorMemberId: String, var content: String, var imageFile: String?, var stickerId: String?, val createdAt: Instant) {
    var deleted = false
    var updatedAt: Instant? = null
    val likes = mutableSetOf<String>()
}

internal class MediaFile(val id: String, val bytes: ByteArray, val contentType: String, val width: Int, val height: Int,
                         val filename: String, val type: String) {
    var uploaded = false
}

internal class Sticker(val id: String, val groupId: String, val clubId: String?, val permission: String, val file: String)
internal class StickerPack(val id: String, val name: String, val stickers: List<Sticker>)
internal class StickerGroup(val id: String, val clubId: String?, val file: String, val packs: List<StickerPack>)
internal class ArModel(val id: String, val groupId: String, val title: String, val clubId: String?, val permission: String,
                       val previewFile: String, val glbFile: String, val scale: Number?, val animation: String?)
internal class ArGroup(val id: String, val title: String, val iconFile: String, val models: List<ArModel>)
internal class Banner(val id: String, val file: String, val content: String, val action: Map<String, Any?>?)
internal class Verification(val id: String, val email: String, val code: String) { var verified = false }
internal class Access(val token: String, val userId: String, val refresh: String, val expiresAt: Long)

/** Everything the server knows; every route reads and changes it under the server's lock. */
internal class Store(seedPath: String, val rootUrl: () -> String) {
    private val random = SecureRandom()
    private var counter = 0L
    var pageSize = 20
    var accessTokenLifetimeMillis = 60 * 60 * 1000L
    var versionRequirement = "safe"

    val users = LinkedHashMap<String, User>()
    val clubs = LinkedHashMap<String, Club>()
    val members = LinkedHashMap<String, Member>()
    val subscriptions = mutableListOf<Subscription>()
    val posts = LinkedHashMap<String, Post>()
    val comments = LinkedHashMap<String, Comment>()
    val files = LinkedHashMap<String, MediaFile>()
    val stickerGroups = mutableListOf<StickerGroup>()
    val arGroups = mutableListOf<ArGroup>()
    val banners = mutableListOf<Banner>()
    val verifications = mutableListOf<Verification>()
    val access = HashMap<String, Access>()
    val refresh = HashMap<String, String>() // refresh token -> user id
    val lastCode = HashMap<String, String>()
    val requests = mutableListOf<String>()
    val resetPasswordRequests = mutableListOf<String>()
    val pushOpens = mutableListOf<String>()
    val mixpanel = mutableListOf<String>()
    val feedback = mutableListOf<String>()

    val seed: Map<String, Any?>
    val defaultProfileFile: String
    val iconFile: String

    init {
        val file = File(seedPath)
        require(file.isFile) { "seed file not found: ${file.absolutePath}" }
        @Suppress("UNCHECKED_CAST")
        seed = parseJson(file.readText()) as Map<String, Any?>
        pageSize = (seed["pageSize"] as? Int) ?: pageSize
        defaultProfileFile = picture(seed.s("defaultProfileColor") ?: "#B0B7C3", 160, 160, "profile")
        iconFile = picture("#7F8C8D", 96, 96, "icon")
        loadSeed()
    }

    fun nextSeq() = ++counter
    fun newId(prefix: String) = "$prefix-${nextSeq()}"
    fun secret(prefix: String) = prefix + "_" + ByteArray(18).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    fun code() = (100000 + random.nextInt(900000)).toString()

    fun mediaUrl(fileId: String) = "${rootUrl()}/media/$fileId"

    fun addFile(bytes: ByteArray, contentType: String, filename: String, type: String): MediaFile {
        val size = imageSize(bytes) ?: (if (contentType.startsWith("image/") || contentType.startsWith("video/")) 1280 to 720 else 0 to 0)
        return MediaFile(newId("file"), bytes, contentType, size.first, size.second, filename, type).also { files[it.id] = it }
    }

    fun picture(color: String, w: Int, h: Int, type: String) = addFile(solidPng(w, h, color), "image/png", "$type.png", type).id

    // ---- look-ups -------------------------------------------------------------------------

    fun user(id: String) = users[id] ?: fail(401, "InvalidAccessToken", "This account no longer exists.")
    fun userByEmail(email: String) = users.values.firstOrNull { u -> u.accounts.any { it.email.equals(email, ignoreCase = true) } }
    fun club(idOrUri: String) = clubs[idOrUri] ?: clubs.values.firstOrNull { it.uri == idOrUri } ?: notFound("Club")
    fun post(id: String) = posts[id]?.takeIf { !it.deleted } ?: fail(404, "PostNotFound", "This post has been deleted.")
    fun comment(id: String) = comments[id] ?: fail(404, "CommentNotFound", "This comment does not exist.")
    fun file(id: String) = files[id] ?: fail(400, "FileNotFound", "The uploaded file '$id' does not exist.")
    fun tier(id: String) = clubs.values.flatMap { it.tiers }.firstOrNull { it.id == id } ?: notFound("Tier")
    fun sticker(id: String) = stickerGroups.flatMap { g -> g.packs.flatMap { it.stickers } }.firstOrNull { it.id == id }
        ?: fail(400, "StickerNotFound", "This sticker does not exist.")

    /** The user's membership record in the club, left or not. */
    fun memberRecord(clubId: String, userId: String?) = members.values.firstOrNull { it.clubId == clubId && it.userId == userId }
    fun memberOf(clubId: String, userId: String?) = memberRecord(clubId, userId)?.takeIf { !it.isLeft }
    fun requireMember(clubId: String, userId: String) = memberOf(clubId, userId)
        ?: fail(403, "NotClubMember", "Join the club first.")
    fun activeMembers(clubId: String) = members.values.filter { it.clubId == clubId && !it.isLeft }
    fun isOwner(clubId: String, userId: String?) = clubs[clubId]?.ownerUserId == userId
    fun lastSubscription(m: Member) = subscriptions.lastOrNull { it.memberId == m.id }
    fun activeSubscription(m: Member?) = m?.let { lastSubscription(it) }?.takeIf { it.activated }
    fun isSubscriber(clubId: String, userId: String?) = isOwner(clubId, userId) || activeSubscription(memberOf(clubId, userId)) != null

    /** A post's body is masked for readers who may not see it (subscription posts for non-subscribers). */
    fun isMasked(p: Post, userId: String?) = p.isSubscriptionPost && !isSubscriber(p.clubId, userId) &&
        members[p.authorMemberId]?.userId != userId

    fun canSee(p: Post, userId: String?) = !p.deleted && (!p.isHidden || isOwner(p.clubId, userId) || members[p.authorMemberId]?.userId == userId)

    // ---- users and tokens -----------------------------------------------------------------

    fun newUser(nickname: String, locale: String = "en", verified: Boolean = false) =
        User(newId("user"), nickname.take(20), verified, locale).also { users[it.id] = it }

    fun tokensFor(userId: String): Pair<String, String> {
        val rt = secret("rt")
        refresh[rt] = userId
        return newAccess(userId, rt) to rt
    }

    fun newAccess(userId: String, rt: String): String {
        val at = secret("at")
        access[at] = Access(at, userId, rt, Instant.now().toEpochMilli() + accessTokenLifetimeMillis)
        return at
    }

    /** The user id behind an `Authorization: Bearer` header, or a 401 the app understands. */
    fun authenticate(header: String?): String {
        val token = header?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
            ?: fail(401, "Unauthorized", "Log in first.")
        val a = access[token] ?: fail(401, "InvalidAccessToken", "The access token is not valid. Log in again.")
        if (a.expiresAt <= Instant.now().toEpochMilli()) fail(401, "ExpiredAccessToken", "The access token has expired.")
        if (a.userId !in users) fail(401, "InvalidAccessToken", "This account no longer exists.")
        return a.userId
    }

    fun revokeRefresh(rt: String) {
        refresh.remove(rt)
        access.values.removeIf { it.refresh == rt }
    }

    // ---- clubs ----------------------------------------------------------------------------

    fun join(club: Club, user: User, nickname: String): Member {
        val m = memberRecord(club.id, user.id)?.also { it.isLeft = false; it.nickname = nickname; it.createdAt = Instant.now() }
            ?: Member(newId("member"), nextSeq(), club.id, user.id, nickname, Instant.now()).also { members[it.id] = it }
        return m
    }

    fun subscribe(m: Member, tier: Tier, expired: Boolean = false): Subscription {
        val start = if (expired) Instant.now().minusSeconds(86400L * 31 * tier.months + 86400) else Instant.now()
        return Subscription(newId("subscription"), m.id, tier, start, start.plusSeconds(86400L * 30 * tier.months))
            .also { subscriptions += it }
    }

    // ---- paging ---------------------------------------------------------------------------

    class Page<T>(val items: List<T>, val next: String?, val prev: String?)

    /**
     * Pages [all] (already in display order, ascending or descending by seq). Cursors are opaque
     * strings naming the seq of the boundary item, so they stay valid when items come and go.
     */
    fun <T> page(all: List<T>, seq: (T) -> Long, desc: Boolean, next: String?, prev: String? = null, around: Int? = null): Page<T> {
        fun after(a: Long, b: Long) = if (desc) a < b else a > b
        fun dec(c: String) = runCatching { String(Base64.getUrlDecoder().decode(c)).removePrefix("s").toLong() }
            .getOrElse { fail(400, "InvalidCursor", "The cursor is not valid.") }
        val n = pageSize.coerceAtLeast(1)
        val items = when {
            next != null -> dec(next).let { c -> all.filter { after(seq(it), c) }.take(n) }
            prev != null -> dec(prev).let { c -> all.filter { after(c, seq(it)) }.takeLast(n) }
            around != null && around >= 0 -> (around - n / 2).coerceIn(0, maxOf(0, all.size - n)).let { all.drop(it).take(n) }
            else -> all.take(n)
        }
        fun enc(s: Long) = Base64.getUrlEncoder().withoutPadding().encodeToString("s$s".toByteArray())
        val nc = items.lastOrNull()?.let { l -> if (all.any { after(seq(it), seq(l)) }) enc(seq(l)) else null }
        val pc = items.firstOrNull()?.let { f -> if (all.any { after(seq(f), seq(it)) }) enc(seq(f)) else null }
        return Page(items, nc, pc)
    }

    // ---- seed -----------------------------------------------------------------------------

    private fun loadSeed() {
        for (u in seed.maps("users")) {
            val user = newUser(u.s("nickname")!!, verified = u["verified"] == true)
            val email = u.s("email")!!
            u.s("password")?.let { user.accounts += Account("email", email, email, it) }
            u.s("google")?.let { user.accounts += Account("google", it, email, null) }
        }
        fun uid(email: String?) = userByEmail(email!!)?.id ?: error("seed: no user $email")
        for (c in seed.maps("clubs")) {
            val owner = users[uid(c.s("owner"))]!!
            val club = Club(c.s("id")!!, nextSeq(), c.s("uri") ?: c.s("id")!!, c.s("name")!!, c.s("description") ?: "",
                c["isPublic"] != false, c["isBlockNewPost"] == true, picture(c.s("color") ?: "#6C5CE7", 256, 256, "clubProfileImage"),
                c.s("wallColor")?.let { picture(it, 720, 360, "clubWallPaperImage") }, owner.id)
            clubs[club.id] = club
            for (t in c.maps("tiers")) club.tiers += Tier(t.s("id")!!, club.id, t.s("title")!!, (t["months"] as? Int) ?: 1,
                picture(t.s("badgeColor") ?: "#F1C40F", 64, 64, "badge"))
            join(club, owner, c.s("ownerNickname") ?: owner.nickname)
            for (m in c.maps("members")) join(club, users[uid(m.s("email"))]!!, m.s("nickname")!!).also { member ->
                m.s("subscribedTier")?.let { subscribe(member, tier(it)) }
            }
        }
        for (p in seed.maps("posts").sortedByDescending { (it["hoursAgo"] as? Number)?.toLong() ?: 0L }) {
            val club = club(p.s("club")!!)
            val author = memberOf(club.id, uid(p.s("author")))!!
            val blocks = p.maps("blocks").map { b ->
                when {
                    b.s("text") != null -> paragraphBlock(b.s("text")!!)
                    b.s("image") != null -> picture(b.s("image")!!, 640, 480, "clubPostImage").let { f ->
                        block("uploaded-image", "image", mapOf("image" to imagePayload(f, relative = true)))
                    }
                    else -> linkBlock(b.s("link")!!) + ("id" to newId("block"))
                }
            }
            val createdAt = Instant.now().minusSeconds(3600L * ((p["hoursAgo"] as? Number)?.toLong() ?: 0L))
            val post = Post(newId("post"), nextSeq(), club.id, author.id, p.s("title")!!, blocks, p["notice"] == true,
                p["subscription"] == true, createdAt)
            posts[post.id] = post
            for (a in p.maps("attachments")) post.attachments +=
                addFile(a.s("text")!!.toByteArray(), "text/plain", a.s("filename")!!, "attachment").id to a.s("filename")!!
            p.list("likedBy").forEach { post.likes += uid(it as String) }
            post.viewCount = (p["views"] as? Int) ?: post.likes.size
            for (c in p.maps("comments")) {
                val top = seedComment(post, c, null)
                for (r in c.maps("replies")) seedComment(post, r, top)
            }
        }
        for (g in seed.maps("stickerGroups")) {
            val gid = g.s("id")!!
            val clubId = g.s("club")
            stickerGroups += StickerGroup(gid, clubId, picture(g.s("color")!!, 96, 96, "stickerGroup"), g.maps("packs").map { pk ->
                StickerPack(pk.s("id")!!, pk.s("name")!!, pk.list("stickers").map { color ->
                    Sticker(newId("sticker"), gid, clubId, pk.s("permission") ?: "all", picture(color as String, 160, 160, "sticker"))
                })
            })
        }
        for (g in seed.maps("arGroups")) {
            val gid = g.s("id")!!
            arGroups += ArGroup(gid, g.s("title")!!, picture(g.s("color")!!, 96, 96, "arGroupIcon"), g.maps("models").map { m ->
                val title = m.s("title")!!
                ArModel(m.s("id")!!, gid, title, m.s("club"), m.s("permission") ?: "public", picture(m.s("color")!!, 256, 256, "arPreview"),
                    addFile(tinyGlb(title), "model/gltf-binary", "${m.s("id")}.glb", "arModel").id, m["scale"] as? Number, m.s("animation"))
            })
        }
        for (b in seed.maps("banners")) banners += Banner(newId("banner"), picture(b.s("color")!!, 720, 400, "banner"),
            b.s("content")!!, b.obj("action"))
    }

    private fun seedComment(post: Post, c: Map<String, Any?>, parent: Comment?): Comment {
        val author = memberOf(post.clubId, userByEmail(c.s("author")!!)!!.id)!!
        val createdAt = post.createdAt.plusSeconds(60L * (comments.size + 1))
        return Comment(newId("comment"), nextSeq(), post.id, parent?.id, parent?.authorMemberId?.takeIf { c["mention"] == true },
            author.id, c.s("content")!!, null, null, createdAt).also { comments[it.id] = it }
    }

    fun block(type: String, contentType: String, data: Map<String, Any?>) =
        mapOf("id" to newId("block"), "type" to type, "contentType" to contentType, "data" to data)

    fun paragraphBlock(text: String) = block("paragraph", "text", mapOf("text" to text, "markdown" to false))

    fun imagePayload(fileId: String, relative: Boolean = false) = file(fileId).let {
        mapOf("url" to if (relative) "/media/${it.id}" else mediaUrl(it.id), "width" to it.width, "height" to it.height)
    }

    /** Makes the relative "/media/..." URLs kept in seeded blocks absolute for the running server. */
    fun abs(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associate { (k, x) -> k.toString() to abs(x) }
        is List<*> -> v.map { abs(it) }
        is String -> if (v.startsWith("/media/")) rootUrl() + v else v
        else -> v
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.maps(key: String) = (this[key] as? List<Map<String, Any?>>) ?: emptyList()
internal fun Map<String, Any?>.list(key: String) = (this[key] as? List<*>) ?: emptyList<Any?>()
internal fun Map<String, Any?>.s(key: String) = this[key] as? String
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.obj(key: String) = this[key] as? Map<String, Any?>
