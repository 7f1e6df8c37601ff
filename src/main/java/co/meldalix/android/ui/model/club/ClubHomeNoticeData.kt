/*
 * Pairs a list of notice post metadata with a separately supplied total notice count.
 */
package co.meldalix.android.ui.model.club

import co.meldalix.android.ui.model.club.post.ClubPostMeta

data class ClubHomeNoticeData(
    val recentNotices: List<ClubPostMeta>,
    val totalNoticeCount: Int,
)
