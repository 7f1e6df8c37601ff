/*
 * Outcome of loading a club post. Valid carries the post with its meta, permissions and club, and
 * the club owner may be absent. Invalid and Failed carry only an optional description.
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember

sealed class GetPostResult {
    data class Valid(
        val meta: ClubPostMeta,
        val post: ClubPost,
        val postPermissions: ClubPostPermissions,
        val clubInfo: Club,
        val clubOwner: ClubMember?,
    ) : GetPostResult()

    data class Invalid(val description: String? = null): GetPostResult()
    data class Failed(val description: String? = null): GetPostResult()
}
