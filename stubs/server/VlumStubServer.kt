// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend, which can't be had here. It serves every route the app's Retrofit
// interfaces call under /api/, the files it hands out (uploads, seed pictures, AR models) under
// /media/, and accepts /api/mixpanel/**, all computed from in-memory state seeded from
// stubs/server/seed.json. Listens on 127.0.0.1 on a free port; JDK HttpServer, no Android classes.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** What a test may read back about a post. */
data class PostInfo(val id: String, val clubId: String, val title: String, val authorUserId: String, val text: String,
                    val isNotice: Boolean, val isSubscriptionPost: Boolean, val isHidden: Boolean, val isDeleted: Boolean,
                    val likeCount: Int, val viewCount: Int, val commentCount: Int)

/** What a test may read back about a comment or reply. */
data class CommentInfo(val id: String, val postId: String, val parentId: String?, val authorUserId: String, val content: String,
                       val imageFileId: String?, val stickerId: String?, val isDeleted: Boolean, val likeCount: Int)

/** What a test may read back about a club membership. */
data class MemberInfo(val clubMemberId: String, val clubId: String, val userId: String, val nickname: String,
                      val isOwner: Boolean, val isLeft: Boolean, val isSubscriber: Boolean, val profileFileId: String? = null)

/** What a test may read back about a club. */
data class ClubInfo(val id: String, val name: String, val description: String, val isPublic: Boolean, val ownerUserId: String,
                    val memberCount: Int, val tierIds: List<String>, val profileFileId: String? = null, val wallFileId: String? = null)

/** What a test may read back about a user's profiles (file ids of their pictures). */
data class ProfileInfo(val userId: String, val nickname: String, val profileFileId: String?, val verifiedNickname: String?,
                       val verifiedProfileFileId: String?)

/** What a test may read back about an uploaded file. */
data class UploadInfo(val id: String, val type: String, val contentType: String, val size: Int, val url: String)

class VlumStubServer(seedPath: String = "stubs/server/seed.json") {
    private var server: HttpServer? = null
    private val store = Store(seedPath) { rootUrl }
    private val router = Router().also { authRoutes(it); clubRoutes(it); postRoutes(it) }

    /** Binds 127.0.0.1 on a free port. */
    fun start(): VlumStubServer = apply {
        check(server == null) { "already started" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
            executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "vlum-stub").apply { isDaemon = true } }
            start()
        }
    }

    fun stop() {
        server?.let { it.stop(0); (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }
        server = null
    }

    val port: Int get() = server?.address?.port ?: error("VlumStubServer is not started")
    val rootUrl: String get() = "http://127.0.0.1:$port"

    // ---- test hooks -------------------------------------------------------------------------

    /** The last verification code sent to [email] by auth/email-verify/send-code. */
    fun verificationCode(email: String): String? = locked { lastCode[email.lowercase()] }

    /** Lifetime of access tokens issued from now on (a short one makes the app refresh). */
    var accessTokenLifetimeMillis: Long
        get() = locked { accessTokenLifetimeMillis }
        set(v) = locked { accessTokenLifetimeMillis = v }

    /** should-i-update-app's updateType: "safe" (default), "soft" or "hard". */
    var versionRequirement: String
        get() = locked { versionRequirement }
        set(v) = locked { versionRequirement = v }

    /** Items per page for every cursor-paged list. */
    var pageSize: Int
        get() = locked { pageSize }
        set(v) = locked { pageSize = v }

    /**
     * Makes the user a paying subscriber of the club's tier (the first one unless [tierId] is given),
     * joining the club first if needed; [stopRequested] and [expired] shape the subscription.
     */
    fun makeSubscriber(email: String, clubId: String, tierId: String? = null, stopRequested: Boolean = false, expired: Boolean = false): Unit = locked {
        val user = userByEmail(email) ?: error("no account for $email")
        val club = club(clubId)
        val tier = tierId?.let { tier(it) } ?: club.tiers.firstOrNull() ?: error("club $clubId has no tiers")
        val m = memberOf(club.id, user.id) ?: join(club, user, user.nickname)
        subscribe(m, tier, expired).stopRequested = stopRequested
    }

    /**
     * Creates a club owned by [ownerEmail]'s account, who joins it under the account's nickname, and returns its id.
     * It is not public unless [isPublic], so explore and search don't list it.
     */
    fun createClub(ownerEmail: String, name: String, description: String = "", isPublic: Boolean = false): String = locked {
        val owner = userByEmail(ownerEmail) ?: error("no account for $ownerEmail")
        val id = newId("club")
        val club = Club(id, nextSeq(), id, name, description, isPublic, false, picture("#6C5CE7", 256, 256, "clubProfileImage"), null, owner.id)
        clubs[id] = club
        join(club, owner, owner.nickname)
        id
    }

    /** (access, refresh) tokens for an existing account, so a test can start logged in. */
    fun issueTokens(email: String): Pair<String, String> = locked { tokensFor(userByEmail(email)?.id ?: error("no account for $email")) }

    /** Creates an email/password account (a verified creator's if [verified]) and returns its user id. */
    fun createEmailAccount(email: String, password: String, nickname: String = email.substringBefore('@'), verified: Boolean = false): String = locked {
        check(userByEmail(email) == null) { "$email already has an account" }
        newUser(nickname, verified = verified).also { it.accounts += Account("email", email, email, password) }.id
    }

    /** "METHOD /path" of every request served, in order. */
    val requests: List<String> get() = locked { requests.toList() }

    fun userId(email: String): String? = locked { userByEmail(email)?.id }

    /** The profiles of the account using [email]; null once it is deleted. */
    fun profile(email: String): ProfileInfo? = locked {
        userByEmail(email)?.let { ProfileInfo(it.id, it.nickname, it.profileFile, it.verifiedNickname, it.verifiedProfileFile) }
    }

    fun clubs(): List<ClubInfo> = locked {
        clubs.values.map { ClubInfo(it.id, it.name, it.description, it.isPublic, it.ownerUserId, activeMembers(it.id).size, it.tiers.map { t -> t.id },
            it.profileFile, it.wallFile) }
    }

    /** Posts of a club, newest first, deleted ones included (flagged). */
    fun posts(clubId: String): List<PostInfo> = locked {
        posts.values.filter { it.clubId == clubId }.sortedByDescending { it.seq }.map { p ->
            PostInfo(p.id, p.clubId, p.title, members[p.authorMemberId]!!.userId,
                p.blocks.mapNotNull { (it["data"] as? Map<*, *>)?.get("text") as? String }.joinToString("\n"),
                p.isNotice, p.isSubscriptionPost, p.isHidden, p.deleted, p.likes.size, p.viewCount,
                comments.values.count { it.postId == p.id && !it.deleted })
        }
    }

    /** Comments and replies of a post, oldest first. */
    fun comments(postId: String): List<CommentInfo> = locked {
        comments.values.filter { it.postId == postId }.map {
            CommentInfo(it.id, it.postId, it.parentId, members[it.authorMemberId]!!.userId, it.content, it.imageFile, it.stickerId,
                it.deleted, it.likes.size)
        }
    }

    /** Members of a club, left ones included (flagged). */
    fun members(clubId: String): List<MemberInfo> = locked {
        members.values.filter { it.clubId == clubId }.map {
            MemberInfo(it.id, it.clubId, it.userId, it.nickname, isOwner(clubId, it.userId), it.isLeft, activeSubscription(it) != null,
                it.profileFile)
        }
    }

    /** User ids that like the post. */
    fun postLikes(postId: String): Set<String> = locked { posts[postId]?.likes?.toSet() ?: emptySet() }

    /** The user's current FCM tokens. */
    fun fcmTokens(email: String): List<String> = locked { userByEmail(email)?.fcmTokens?.toList() ?: emptyList() }

    /** The user's stored notification setting values (only the ones changed from the default). */
    fun notificationSettings(email: String): Map<String, Any> = locked { userByEmail(email)?.noti?.toMap() ?: emptyMap() }

    val pushOpens: List<String> get() = locked { pushOpens.toList() }
    val resetPasswordRequests: List<String> get() = locked { resetPasswordRequests.toList() }
    /** "METHOD /path body" of each Mixpanel request. */
    val mixpanelEvents: List<String> get() = locked { mixpanel.toList() }
    /** Feedback texts sent with account deletion or its cancellation. */
    val feedback: List<String> get() = locked { feedback.toList() }
    /** Files uploaded through media/upload/image and article/media-file. */
    val uploads: List<UploadInfo> get() = locked {
        files.values.filter { it.uploaded }.map { UploadInfo(it.id, it.type, it.contentType, it.bytes.size, mediaUrl(it.id)) }
    }

    private fun <T> locked(block: Store.() -> T): T = synchronized(store) { store.block() }

    // ---- HTTP -------------------------------------------------------------------------------

    private class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8",
                        val extra: Map<String, String> = emptyMap())

    private fun jsonReply(status: Int, value: Any?) = Reply(status, toJson(value).toByteArray())

    private fun errorReply(e: ApiFail) = jsonReply(e.status, mapOf("name" to e.name, "desc" to e.desc, "payload" to e.payload))

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes()
            locked { requests += "${ex.requestMethod} $path" }
            when {
                path.startsWith("/api/mixpanel") -> locked {
                    mixpanel += "${ex.requestMethod} $path ${body.toString(Charsets.UTF_8)}".trim()
                    Reply(200, "1".toByteArray(), "text/plain")
                }
                path.startsWith("/media/") -> media(path.removePrefix("/media/"))
                path.startsWith("/api/") -> api(ex, path.removePrefix("/api/").trimEnd('/'), body)
                else -> errorReply(ApiFail(404, "NotFound", "No such path: $path"))
            }
        } catch (e: ApiFail) {
            errorReply(e)
        } catch (e: Exception) {
            errorReply(ApiFail(500, "InternalServerError", "The stub server failed: $e"))
        }
        reply.extra.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.write(reply.body)
    }

    /** "/media/ID" shows a file; "/media/ID/NAME" downloads it as NAME. */
    private fun media(path: String): Reply = locked {
        val f = files[path.substringBefore('/')] ?: throw ApiFail(404, "NotFound", "No such file.")
        val download = path.substringAfter('/', "").ifEmpty { null }
        Reply(200, f.bytes, f.contentType, download?.let { mapOf("Content-Disposition" to "attachment; filename=\"${it.replace("\"", "")}\"") } ?: emptyMap())
    }

    private fun query(ex: HttpExchange): Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }

    private fun api(ex: HttpExchange, route: String, body: ByteArray): Reply {
        val call = Call(ex.requestMethod, route, query(ex), { ex.requestHeaders.getFirst(it) }, body)
        val (key, handler) = router.find(ex.requestMethod, route, call) ?: throw ApiFail(404, "NotFound", "No route ${ex.requestMethod} /api/$route")
        return locked {
            if (key !in router.open) call.uid = authenticate(call.header("Authorization"))
            jsonReply(200, handler(call))
        }
    }
}

/** Starts the server for manual runs and prints its root URL (the app's API base is ROOT/api/). */
fun main(args: Array<String>) {
    val server = VlumStubServer(args.firstOrNull() ?: "stubs/server/seed.json").start()
    println(server.rootUrl)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
