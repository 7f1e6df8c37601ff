// Stand-in for the Vlum API server (https://api.service.example/api/), used for local runs and
// tests; not the real backend. This file: version check, sign-up/log-in/tokens, the user's own
// account and profile, notification settings, FCM tokens and push-open tracking.
package stubserver

import java.util.Base64

private val emailRegex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

/** The AuthApiError shape: `{name, desc, payload}`; payload is the variant's fields. */
private fun validation(field: String, desc: String): Nothing = fail(400, "ValidationFailed", desc, mapOf("field" to field))

/** Checks a nickname the way the app's nickname errors expect, unique among the club's members. */
internal fun Store.checkNickname(raw: String?, clubId: String? = null, self: String? = null): String {
    val n = raw?.trim().orEmpty()
    if (n.isEmpty()) fail(400, "NicknameRequired", "Please enter a nickname.")
    if (n.length < 2) fail(400, "InvalidNicknameTooShort", "A nickname needs at least 2 characters.")
    if (n.length > 20) fail(400, "InvalidNicknameTooLong", "A nickname can have at most 20 characters.")
    if (n.any { it in "<>/\\\"'`@#%&{}" || it.isISOControl() }) fail(400, "InvalidCharacters", "The nickname has characters that are not allowed.")
    if (clubId != null && activeMembers(clubId).any { it.id != self && it.nickname.equals(n, ignoreCase = true) })
        fail(400, "InvalidNicknameDuplicated", "Someone in this club already uses this nickname.")
    return n
}

/** Applies an UploadedFileUpdateActionPayload `{action: update|delete, id?}` to [current]. */
internal fun Store.fileAction(p: Map<String, Any?>?, current: String?): String? = when (p?.s("action")) {
    null -> current
    "delete" -> null
    "update" -> file(p.s("id") ?: fail(400, "BadRequest", "'id' is required to update a file.")).id
    else -> fail(400, "BadRequest", "Unknown action '${p.s("action")}'.")
}

private fun agreed(c: Call) = c.obj("agreement")?.let { it["terms"] == true && it["privacy"] == true } == true

private fun locale(c: Call) = c.header("Accept-Language")?.substringBefore(',')?.substringBefore('-')?.trim()?.takeIf { it.isNotEmpty() } ?: "en"

/** Who a Google id token names: an unverified JWT's `sub`/`email`/`name`, or the token itself. */
private fun googleIdentity(token: String): Triple<String, String, String?> {
    val claims = token.split('.').takeIf { it.size == 3 }?.let { p ->
        runCatching { parseJson(String(Base64.getUrlDecoder().decode(p[1]))) as? Map<*, *> }.getOrNull()
    }
    val sub = claims?.get("sub") as? String ?: token
    val email = claims?.get("email") as? String ?: token.takeIf { emailRegex.matches(it) }
        ?: "${token.filter { it.isLetterOrDigit() }.take(24).lowercase()}@gmail.example"
    return Triple(sub, email, claims?.get("name") as? String)
}

private fun notiGroups(s: Store, scope: String) = s.seed.obj("notificationSettings")?.maps(scope) ?: emptyList()

private fun Store.notiSettings(u: User, clubId: String?): List<Map<String, Any?>> {
    val (scope, uri) = if (clubId == null) "global" to "/api/user/global-noti-setting" else "club" to "/api/user/club-noti-setting"
    return notiGroups(this, scope).map { g ->
        mapOf("title" to g.s("title"), "items" to g.maps("items").map { i ->
            val key = if (clubId == null) i.s("key")!! else "club.$clubId.${i.s("key")}"
            val batchable = i["batchable"] == true
            val default: Any = if (batchable) mapOf("notified" to (i["default"] == true), "batchIntervalSeconds" to (i["interval"] ?: 3600))
            else i["default"] == true
            mapOf("title" to i.s("title"), "description" to (i.s("description") ?: ""), "key" to key,
                "value" to (u.noti[key] ?: default), "batchable" to batchable, "uri" to uri)
        })
    }
}

@Suppress("UNCHECKED_CAST")
private fun Store.updateNoti(c: Call, club: Boolean): Any {
    val u = user(c.me)
    if (c.json.isEmpty()) fail(400, "BadRequest", "Send one setting to change.")
    var clubId: String? = null
    for ((key, value) in c.json) {
        if (club) clubId = key.removePrefix("club.").substringBeforeLast('.').takeIf { key.startsWith("club.") && it in clubs }
            ?: fail(400, "UnknownSetting", "Unknown club setting '$key'.")
        val item = notiSettings(u, clubId).flatMap { it["items"] as List<Map<String, Any?>> }.firstOrNull { it["key"] == key }
            ?: fail(400, "UnknownSetting", "Unknown setting '$key'.")
        u.noti[key] = when {
            item["batchable"] != true -> value as? Boolean ?: fail(400, "BadRequest", "'$key' takes true or false.")
            value is Boolean -> (item["value"] as Map<String, Any?>) + ("notified" to value)
            value is Map<*, *> && value["notified"] is Boolean -> mapOf("notified" to value["notified"],
                "batchIntervalSeconds" to ((value["batchIntervalSeconds"] as? Number)?.toInt() ?: (item["value"] as Map<*, *>)["batchIntervalSeconds"]))
            else -> fail(400, "BadRequest", "'$key' takes {notified, batchIntervalSeconds}.")
        }
    }
    return notiSettings(u, clubId)
}

internal fun authRoutes(r: Router) {
    r.open("GET should-i-update-app") { mapOf("hasNewUpdate" to (versionRequirement != "safe"), "updateType" to versionRequirement) }

    r.open("POST auth/email-verify/send-code") { c ->
        val email = c.str("email").trim()
        if (!emailRegex.matches(email)) fail(400, "ValidationFailed", "Enter a valid email address.", mapOf("field" to "email"))
        if (userByEmail(email)?.accounts?.any { it.provider == "email" && it.email.equals(email, true) } == true)
            fail(400, "EmailAlreadyExists", "This email is already registered. Log in instead.")
        val v = Verification(newId("verify"), email, code()).also { verifications += it }
        lastCode[email.lowercase()] = v.code
        mapOf("verifyId" to v.id)
    }

    r.open("POST auth/email-verify/check-code") { c ->
        val v = verifications.firstOrNull { it.id == c.str("verifyId") && it.email.equals(c.str("email").trim(), true) }
        if (v == null || v.code != c.str("verifyCode").trim()) fail(400, "InvalidVerifyCode", "The verification code is not correct.")
        v.verified = true
        emptyMap<String, Any>()
    }

    // Email sign-up, and (with linkingAccounts) the confirmation that links it to an existing account.
    r.open("POST auth/email/signup") { c ->
        val email = c.str("email").trim()
        if (!emailRegex.matches(email)) validation("email", "Enter a valid email address.")
        verifications.firstOrNull { it.id == c.opt("emailVerifyId") && it.email.equals(email, true) && it.verified }
            ?: fail(400, "EmailNotVerified", "Verify your email address first.")
        val password = c.str("password")
        if (password.length !in 8..64) validation("password", "A password needs 8 to 64 characters.")
        if (!agreed(c)) fail(400, "AgreementRequiredError", "Agree to the terms of service and the privacy policy.")
        val existing = userByEmail(email)
        if (existing?.accounts?.any { it.provider == "email" } == true) validation("email", "This email is already registered.")
        val linking = c.list("linkingAccounts")
        when {
            existing == null -> newUser(email.substringBefore('@'), locale(c)).let { u ->
                u.accounts += Account("email", email, email, password)
                authResponse(u, created = true)
            }
            linking == null -> fail(409, "NeedAccountLink", "This email is used by another sign-in method. Link the accounts to continue.",
                mapOf("email" to email, "accounts" to existing.accounts.map { mapOf("provider" to it.provider, "providerId" to it.providerId) }))
            else -> {
                val ok = linking.isNotEmpty() && linking.all { l ->
                    l is Map<*, *> && existing.accounts.any { it.provider == l["provider"] && it.providerId == l["providerId"] }
                }
                if (!ok) fail(400, "InvalidLinkingAccounts", "The accounts to link do not match this email.")
                existing.accounts += Account("email", email, email, password)
                authResponse(existing, created = false)
            }
        }
    }

    r.open("POST auth/email/login") { c ->
        val email = c.str("email").trim()
        if (!emailRegex.matches(email)) validation("email", "Enter a valid email address.")
        val password = c.opt("password").orEmpty()
        if (password.isEmpty()) validation("password", "Enter your password.")
        val u = userByEmail(email)
        val account = u?.accounts?.firstOrNull { it.provider == "email" && it.email.equals(email, true) }
        if (u != null && account == null) fail(400, "WrongProvider", "This email signs in with ${u.accounts.first().provider}.",
            mapOf("provider" to u.accounts.first().provider))
        if (u == null || account?.password != password) fail(400, "WrongCredential", "The email or password is not correct.")
        authResponse(u, created = false)
    }

    // Google sign-in (no agreement: existing users only) and sign-up (with agreement); one account per token.
    r.open("POST auth/google/signin") { c ->
        val (sub, email, name) = googleIdentity(c.str("idToken"))
        users.values.firstOrNull { u -> u.accounts.any { it.provider == "google" && it.providerId == sub } }
            ?.let { return@open authResponse(it, created = false) }
        if (!agreed(c)) fail(400, "AgreementRequiredError", "Agree to the terms to create your account.")
        val existing = userByEmail(email)
        val u = existing ?: newUser(name ?: email.substringBefore('@'), locale(c))
        u.accounts += Account("google", sub, email, null)
        authResponse(u, created = existing == null)
    }

    r.open("POST auth/email/send-reset-password-email") { c ->
        val email = c.str("email").trim()
        if (!emailRegex.matches(email)) validation("email", "Enter a valid email address.")
        val u = userByEmail(email) ?: fail(400, "EmailNotFound", "No account uses this email.")
        if (u.accounts.none { it.provider == "email" }) fail(400, "WrongProvider", "This email signs in with ${u.accounts.first().provider}.",
            mapOf("provider" to u.accounts.first().provider))
        resetPasswordRequests += email
        emptyMap<String, Any>()
    }

    r.open("POST auth/refresh-token") { c ->
        val rt = c.str("refreshToken")
        val uid = refresh[rt]?.takeIf { it in users } ?: fail(401, "InvalidRefreshToken", "Log in again.")
        mapOf("accessToken" to newAccess(uid, rt), "refreshToken" to rt, "fromMaliciousUsed" to false)
    }

    r.open("POST auth/logout") { c ->
        val rt = c.str("refreshToken")
        if (refresh[rt] == c.opt("uid")) revokeRefresh(rt)
        c.opt("fcmToken")?.let { t -> users[c.opt("uid")]?.fcmTokens?.remove(t) }
        "ok"
    }

    r.open("POST push/open") { c -> pushOpens += c.str("pushId"); emptyMap<String, Any>() }

    r.on("GET auth/me") { c -> user(c.me).let { mapOf("user" to authUserPayload(it), "accounts" to accountsPayload(it)) } }

    fun Store.deletable(uid: String) {
        clubs.values.firstOrNull { it.ownerUserId == uid }?.let {
            fail(400, "ClubOwnerCannotDeleteAccount", "You own the club '${it.name}'. Hand it over before deleting your account.")
        }
    }
    r.on("GET auth/can-i-delete-account") { c -> deletable(c.me); emptyMap<String, Any>() }

    r.on("POST auth/delete-account") { c ->
        deletable(c.me)
        c.opt("feedback")?.let { feedback += it }
        members.values.filter { it.userId == c.me }.forEach { it.isLeft = true }
        refresh.entries.filter { it.value == c.me }.map { it.key }.forEach { revokeRefresh(it) }
        users.remove(c.me)
        "ok"
    }

    r.on("POST auth/cancel-delete-account") { c -> feedback += c.str("feedback"); "ok" }

    r.on("PUT user/profile") { c ->
        val u = user(c.me)
        if ("nickname" in c.json) u.nickname = checkNickname(c.opt("nickname"))
        u.profileFile = fileAction(c.obj("profilePicture"), u.profileFile)
        mapOf("user" to profilePayload(u))
    }

    r.on("PUT user/verified-profile") { c ->
        val u = user(c.me)
        if (!u.verified) fail(403, "NotVerifiedUser", "Only verified accounts have a verified profile.")
        if ("nickname" in c.json) u.verifiedNickname = checkNickname(c.opt("nickname"))
        u.verifiedProfileFile = fileAction(c.obj("profilePicture") ?: c.obj("profileImage"), u.verifiedProfileFile)
        mapOf("user" to mapOf("uid" to u.id, "nickname" to (u.verifiedNickname ?: u.nickname),
            "profilePicture" to (u.verifiedProfileFile ?: u.profileFile)?.let { imagePayload(it) }))
    }

    r.on("GET user/profile/{uid}") { c -> mapOf("user" to profilePayload(users[c.params["uid"]] ?: notFound("User"))) }

    r.on("PUT user/fcm-token") { c ->
        val u = user(c.me)
        c.opt("oldToken")?.let { u.fcmTokens.remove(it) }
        c.str("newToken").let { if (it !in u.fcmTokens) u.fcmTokens += it }
        "ok"
    }

    r.on("GET managed-home-menu") { mapOf("managedHomeMenuItems" to seed.maps("homeMenu").map { mapOf("text" to it.s("text"), "url" to it.s("url")) }) }

    r.on("GET user/global-noti-setting") { c -> notiSettings(user(c.me), null) }
    r.on("PUT user/global-noti-setting") { c -> updateNoti(c, club = false) }
    r.on("GET user/club-noti-setting") { c ->
        val club = club(c.q("clubId"))
        requireMember(club.id, c.me)
        notiSettings(user(c.me), club.id)
    }
    r.on("PUT user/club-noti-setting") { c -> updateNoti(c, club = true) }
}
