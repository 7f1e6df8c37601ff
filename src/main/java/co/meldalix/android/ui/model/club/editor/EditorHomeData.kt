/*
 * Holds the club being posted to, the current user's membership in it, and whether the
 * subscription tab is shown.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.club.Club
import co.meldalix.android.ui.model.club.ClubMember

data class EditorHomeData(
    val club: Club,
    val myMember: ClubMember,
    val isSubscriptionTabVisible: Boolean
)
