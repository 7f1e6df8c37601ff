// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend. This file: the JSON shapes the app's Moshi adapters read, built
// from the in-memory state for the user asking (keys as in data/api/model/**/*JsonAdapter.kt).
package stubserver

import java.time.Instant
import java.time.temporal.ChronoUnit

internal fun time(i: Instant?): String? = i?.truncatedTo(ChronoUnit.MILLIS)?.toString()

internal fun Store.mediaPayload(fileId: String): Map<String, Any?> = file(fileId).let { f ->
    val type = when {
        f.contentType == "image/gif" -> "animated-image"
        f.contentType.startsWith("video/") -> "video"
        else -> "still-image"
    }
    mapOf("id" to f.id, "mediaType" to type, "url" to mediaUrl(f.id), "width" to f.width, "height" to f.height)
}

internal fun Store.profilePayload(u: User) =
    mapOf("uid" to u.id, "nickname" to u.nickname, "profilePicture" to u.profileFile?.let { imagePayload(it) })

/** A verified creator is shown with the verified profile once one is set. */
internal fun Store.authUserPayload(u: User) = mapOf(
    "uid" to u.id, "nickname" to (u.verifiedNickname?.takeIf { u.verified } ?: u.nickname),
    "profilePicture" to ((u.verifiedProfileFile?.takeIf { u.verified } ?: u.profileFile)?.let { imagePayload(it) }),
    "verified" to u.verified, "locale" to u.locale, "isReviewerAccount" to false, "showSubscriptionMenu" to true,
    "hasSubscriptionTier" to members.values.any { it.userId == u.id && activeSubscription(it) != null },
)

internal fun Store.accountsPayload(u: User) =
    u.accounts.map { mapOf("uid" to u.id, "provider" to it.provider, "providerId" to it.providerId, "email" to it.email) }

internal fun Store.authResponse(u: User, created: Boolean): Map<String, Any?> {
    val (at, rt) = tokensFor(u.id)
    return mapOf("token" to mapOf("accessToken" to at, "refreshToken" to rt), "user" to authUserPayload(u), "userCreated" to created)
}

internal fun subscriptionPayload(s: Subscription) = mapOf(
    "id" to s.id, "clubId" to s.tier.clubId, "clubMemberId" to s.memberId, "tierId" to s.tier.id, "tierTitle" to s.tier.title,
    "activated" to s.activated, "stopRequested" to s.stopRequested, "months" to s.tier.months,
    "startDate" to time(s.start), "endDate" to time(s.end),
)

internal fun Store.memberPayload(m: Member): Map<String, Any?> {
    val owner = isOwner(m.clubId, m.userId)
    return mapOf(
        "userId" to m.userId, "clubId" to m.clubId, "clubMemberId" to m.id, "nickname" to m.nickname, "isOwner" to owner,
        "authCanI" to mapOf("showHiddenPost" to owner),
        "postCount" to posts.values.count { it.authorMemberId == m.id && !it.deleted },
        "profileImage" to imagePayload(m.profileFile ?: defaultProfileFile), "createdAt" to time(m.createdAt),
        "isLeft" to m.isLeft, "isVerified" to (users[m.userId]?.verified ?: false),
        "lastSubscription" to lastSubscription(m)?.let { subscriptionPayload(it) },
        "activeSubscriptionBadge" to activeSubscription(m)?.let { mapOf("image" to mediaPayload(it.tier.badgeFile)) },
    )
}

internal fun Store.clubPayload(c: Club): Map<String, Any?> {
    val owner = memberOf(c.id, c.ownerUserId)
    val hasSubscriptionPost = posts.values.any { it.clubId == c.id && !it.deleted && it.isSubscriptionPost }
    return mapOf(
        "id" to c.id, "name" to c.name, "description" to c.description, "isPublic" to c.isPublic,
        "isBlockNewPost" to c.isBlockNewPost, "memberCount" to activeMembers(c.id).size,
        "postCount" to posts.values.count { it.clubId == c.id && !it.deleted && !it.isHidden },
        "profileImage" to imagePayload(c.profileFile), "wallPaperImage" to c.wallFile?.let { mediaPayload(it) },
        "shareUrl" to "https://www.app.example/club/${c.id}", "owner" to owner?.let { memberPayload(it) },
        "ownerClubMemberId" to owner?.id, "ownerUserId" to c.ownerUserId,
        "hasActiveSubscriptionTier" to c.tiers.isNotEmpty(), "hasSubscriptionPost" to hasSubscriptionPost,
        "showSubscriptionPostCategory" to (c.tiers.isNotEmpty() || hasSubscriptionPost),
    )
}

internal fun Store.clubIndexPayload(c: Club, userId: String?): Map<String, Any?> {
    val since = memberOf(c.id, userId)?.lastVisit ?: Instant.EPOCH
    return mapOf("id" to c.id, "name" to c.name, "description" to c.description, "profileImage" to imagePayload(c.profileFile),
        "hasNewPost" to posts.values.any { it.clubId == c.id && !it.deleted && !it.isHidden && it.createdAt.isAfter(since) })
}

@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.data() = (this["data"] as? Map<String, Any?>) ?: emptyMap()

internal fun Store.postPayload(p: Post, userId: String?): LinkedHashMap<String, Any?> {
    val masked = isMasked(p, userId)
    val owner = clubs[p.clubId]?.ownerUserId
    val preview = p.blocks.firstNotNullOfOrNull { b -> b.data().let { it["image"] ?: it["thumbnail"] ?: it["media"] } } as? Map<*, *>
    val count = { types: Set<String> -> p.blocks.count { it["type"] in types } }
    return linkedMapOf(
        "id" to p.id, "clubId" to p.clubId, "title" to p.title, "author" to memberPayload(members[p.authorMemberId]!!),
        "isHidden" to p.isHidden, "isNotice" to p.isNotice, "isViewed" to (userId in p.viewers),
        "isOwnerLiked" to (owner in p.likes), "isSubscriptionPost" to p.isSubscriptionPost,
        "blockCount" to mapOf("paragraph" to count(setOf("paragraph")), "image" to count(setOf("uploaded-image", "media-file")),
            "embed" to count(setOf("oembed-video", "oembed-rich", "general-link")), "attachment" to p.attachments.size),
        "viewCount" to p.viewCount, "isLiked" to (userId in p.likes), "likeCount" to p.likes.size,
        "commentCount" to comments.values.count { it.postId == p.id && !it.deleted },
        "previewText" to (p.blocks.firstNotNullOfOrNull { it.data()["text"] as? String } ?: "").take(120),
        "previewImage" to preview?.let { mapOf("url" to abs(it["url"]), "width" to it["width"], "height" to it["height"]) },
        "hiddenByAuth" to mapOf("previewText" to false, "previewImage" to masked, "content" to masked),
        "shareUrl" to "https://www.app.example/post/${p.id}", "createdAt" to time(p.createdAt), "updatedAt" to time(p.updatedAt),
    )
}

@Suppress("UNCHECKED_CAST")
internal fun Store.postDetailPayload(p: Post, userId: String?): Map<String, Any?> {
    val masked = isMasked(p, userId)
    val owner = isOwner(p.clubId, userId)
    return postPayload(p, userId).apply {
        put("blocks", if (masked) emptyList() else p.blocks.map { b ->
            val d = b.data()
            (abs(b) as Map<String, Any?>) + ("fallback" to mapOf("title" to d["title"], "text" to (d["text"] ?: d["link"] ?: b["type"]),
                "image" to abs(d["image"]), "link" to d["link"]))
        })
        put("attachments", if (masked) emptyList() else p.attachments.map { mapOf("fileId" to it.first, "filename" to it.second) })
        put("authCanI", mapOf("delete" to (owner || members[p.authorMemberId]?.userId == userId), "hide" to owner))
        put("club", clubPayload(clubs[p.clubId]!!))
    }
}

internal fun Store.stickerPayload(s: Sticker, userId: String?): Map<String, Any?> {
    val joined = s.clubId != null && memberOf(s.clubId, userId) != null
    val subscribed = s.clubId != null && isSubscriber(s.clubId, userId)
    val unlocked = when (s.permission) { "memberOnly" -> joined || subscribed; "subscriberOnly" -> subscribed; else -> true }
    return mapOf("id" to s.id, "image" to mediaPayload(s.file), "clubId" to s.clubId, "isUnlocked" to unlocked,
        "clubJoined" to joined, "clubSubscribed" to subscribed, "permission" to s.permission)
}

internal fun Store.isStickerUnlocked(s: Sticker, userId: String?) = stickerPayload(s, userId)["isUnlocked"] == true

/** Top-level comments of a post as listed: deleted ones stay only while they have live replies. */
internal fun Store.listedComments(postId: String) = comments.values
    .filter { it.postId == postId && it.parentId == null }
    .filter { c -> !c.deleted || comments.values.any { it.parentId == c.id && !it.deleted } }

internal fun Store.commentPayload(c: Comment, userId: String?): Map<String, Any?> {
    val owner = clubs[posts[c.postId]?.clubId]?.ownerUserId
    return mapOf(
        "id" to c.id, "parentCommentId" to c.parentId,
        "mentionedClubMember" to c.mentionedMemberId?.let { members[it] }?.let { memberPayload(it) },
        "author" to memberPayload(members[c.authorMemberId]!!), "content" to if (c.deleted) "" else c.content,
        "contentImage" to c.imageFile?.takeIf { !c.deleted }?.let { mediaPayload(it) },
        "sticker" to c.stickerId?.takeIf { !c.deleted }?.let { stickerPayload(sticker(it), userId) },
        "replies" to if (c.parentId != null) emptyList() else
            comments.values.filter { it.parentId == c.id && !it.deleted }.map { commentPayload(it, userId) },
        "isLiked" to (userId in c.likes), "isOwnerLiked" to (owner in c.likes), "isDeleted" to c.deleted,
        "likeCount" to c.likes.size, "createdAt" to time(c.createdAt), "updatedAt" to time(c.updatedAt),
    )
}

internal fun <T> Store.listing(page: Store.Page<T>, render: (T) -> Any?) =
    mapOf("list" to page.items.map(render), "nextCursor" to page.next, "prevCursor" to page.prev)
