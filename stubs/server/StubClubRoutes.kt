// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend. This file: clubs, members and their club profiles, explore and
// search, and the (website-paid) subscription route.
package stubserver

import java.time.Instant

private fun Store.initialSettings(club: Club): List<Map<String, Any?>> {
    // isActivated: the item still waits for the owner, so the app enables its button.
    fun item(title: String, desc: String, text: String, done: Boolean, action: Map<String, Any?>?) = mapOf("title" to title,
        "description" to desc, "text" to text, "isActivated" to !done, "iconImage" to imagePayload(iconFile), "action" to action)
    return listOf(
        item("Describe your club", "Tell fans what your club is about.", "Edit club", club.description.isNotBlank(),
            mapOf("id" to "EDIT_CLUB", "type" to "navi", "path" to "vlum://home/club/${club.id}/edit")),
        item("Write the first post", "Say hello to your fans.", "Write", posts.values.any {
            it.clubId == club.id && !it.deleted && members[it.authorMemberId]?.userId == club.ownerUserId
        }, null),
        item("Open your club", "Make the club public so fans can find and join it.", "Make public", club.isPublic,
            mapOf("id" to "MAKE_PUBLIC", "type" to "navi", "path" to "vlum://home/club/${club.id}")),
    )
}

private fun Store.ownedClub(c: Call): Club = club(c.str("clubId")).also {
    if (it.ownerUserId != c.me) forbidden("Only the club owner can do this.")
}

internal fun clubRoutes(r: Router) {
    // Serves both FetchClubInfoResponse and FetchClubHomeResponse.
    r.on("GET club/home") { c ->
        val club = club(c.q("clubId"))
        val me = memberOf(club.id, c.me)
        val notices = posts.values.filter { it.clubId == club.id && it.isNotice && canSee(it, c.me) && !it.isHidden }.sortedByDescending { it.seq }
        mapOf("clubInfo" to clubPayload(club), "me" to me?.let { memberPayload(it) },
            "recentNoticePosts" to if (c.qOpt("excludeRecentNoticePosts") == "true") emptyList() else notices.take(3).map { postPayload(it, c.me) },
            "noticePostTotalCount" to notices.size.takeIf { it > 0 },
            "initialSettings" to if (club.ownerUserId == c.me) initialSettings(club) else null,
        ).also { me?.lastVisit = Instant.now() }
    }

    r.on("GET club/me") { c ->
        val club = club(c.q("clubId"))
        mapOf("me" to memberOf(club.id, c.me)?.let { memberPayload(it) }, "club" to clubPayload(club))
    }

    r.on("PUT club/me") { c ->
        val m = requireMember(club(c.str("clubId")).id, c.me)
        if ("nickname" in c.json) m.nickname = checkNickname(c.opt("nickname"), m.clubId, m.id)
        m.profileFile = fileAction(c.obj("profileImage"), m.profileFile)
        mapOf("me" to memberPayload(m))
    }

    r.on("GET club/leave-policy") { mapOf("policy" to (seed.s("leavePolicy") ?: "")) }

    r.on("GET club/member/info") { c -> mapOf("memberInfo" to memberPayload(members[c.q("clubMemberId")] ?: notFound("Club member"))) }

    r.on("GET club/join/status") { c ->
        val club = club(c.q("clubId"))
        val m = memberOf(club.id, c.me)
        mapOf("clubInfo" to clubPayload(club), "defaultProfileImage" to imagePayload(defaultProfileFile), "isJoined" to (m != null),
            "hasActiveSubscription" to (activeSubscription(m) != null), "nicknamePlaceholder" to user(c.me).nickname)
    }

    r.on("POST club/join") { c ->
        val club = club(c.str("clubId"))
        if (memberOf(club.id, c.me) != null) fail(400, "AlreadyJoined", "You are already a member of this club.")
        if (!club.isPublic) fail(403, "ClubNotPublic", "This club is not open yet.")
        val u = user(c.me)
        val nickname = checkNickname(c.opt("nickname") ?: u.nickname, club.id)
        val photo = c.opt("profileImageFileId")?.let { file(it).id }
        val m = join(club, u, nickname).also { it.profileFile = photo ?: it.profileFile }
        mapOf("clubInfo" to clubPayload(club), "me" to memberPayload(m))
    }

    r.on("POST club/leave") { c ->
        val club = club(c.str("clubId"))
        if (club.ownerUserId == c.me) fail(400, "OwnerCannotLeave", "The owner cannot leave the club.")
        requireMember(club.id, c.me).isLeft = true
        emptyMap<String, Any>()
    }

    r.on("PUT club/make-public") { c -> ownedClub(c).let { it.isPublic = true; mapOf("clubInfo" to clubPayload(it)) } }

    r.on("PUT club/info") { c ->
        val club = ownedClub(c)
        c.opt("name")?.trim()?.let {
            if (it.isEmpty() || it.length > 30) fail(400, "InvalidClubName", "A club name needs 1 to 30 characters.")
            club.name = it
        }
        c.opt("description")?.let { club.description = it.trim() }
        club.profileFile = fileAction(c.obj("profileImage"), club.profileFile) ?: defaultProfileFile
        club.wallFile = fileAction(c.obj("wallPaperImage"), club.wallFile)
        mapOf("clubInfo" to clubPayload(club))
    }

    r.on("GET club/members") { c ->
        val club = club(c.q("clubIdOrUri"))
        val all = activeMembers(club.id).sortedBy { it.seq }
        val page = page(all, { it.seq }, desc = false, next = c.qOpt("nextCursor"))
        mapOf("nextCursor" to page.next, "totalCount" to all.size, "list" to page.items.map { memberPayload(it) })
    }

    r.on("GET club/members/search") { c ->
        val club = club(c.q("clubIdOrUri"))
        val keyword = c.query["keyword"].orEmpty().trim()
        val found = activeMembers(club.id).filter { it.nickname.contains(keyword, ignoreCase = true) }.sortedBy { it.seq }
        val page = page(found, { it.seq }, desc = false, next = c.qOpt("nextCursor"))
        mapOf("list" to page.items.map { memberPayload(it) }, "nextCursor" to page.next)
    }

    r.on("GET club/search") { c ->
        val keyword = c.query["keyword"].orEmpty().trim()
        val found = if (keyword.isEmpty()) emptyList() else clubs.values.filter {
            it.isPublic && (it.name.contains(keyword, true) || it.description.contains(keyword, true))
        }
        val page = page(found, { it.seq }, desc = false, next = c.qOpt("nextCursor"))
        mapOf("list" to page.items.map { clubPayload(it) }, "nextCursor" to page.next, "totalCount" to found.size)
    }

    r.on("GET club/index-view") { c ->
        mapOf("topCarouselItems" to banners.map {
            mapOf("id" to it.id, "mobileImage" to imagePayload(it.file), "mobileContent" to it.content, "clientAppAction" to it.action)
        }, "joinedClubs" to members.values.filter { it.userId == c.me && !it.isLeft }.sortedBy { it.seq }
            .map { clubIndexPayload(clubs[it.clubId]!!, c.me) })
    }

    r.on("GET club/clubs") { c ->
        val page = page(clubs.values.filter { it.isPublic }, { it.seq }, desc = false, next = c.qOpt("nextCursor"))
        mapOf("list" to page.items.map { clubIndexPayload(it, c.me) }, "nextCursor" to page.next)
    }

    // Paying happens on the website: this only resumes a subscription the user already has.
    r.on("POST club/subscribe") { c ->
        val tier = tier(c.str("tierId"))
        val m = requireMember(tier.clubId, c.me)
        val sub = lastSubscription(m)?.takeIf { it.tier.id == tier.id && it.activated }
            ?: fail(400, "NoBillingCard", "Subscriptions are paid on the website. Register a payment card there first.")
        sub.stopRequested = false
        mapOf("subscription" to subscriptionPayload(sub), "clubMember" to memberPayload(m))
    }
}
