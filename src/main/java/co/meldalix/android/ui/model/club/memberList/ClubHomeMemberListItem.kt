/*
 * Rows for a club member list: either one member entry or an empty-result row whose message embeds
 * the search keyword.
 */
package co.meldalix.android.ui.model.club.memberList

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.text.SpanFormatter

sealed class ClubHomeMemberListItem {

    data class Member(
        val member: ClubMember,
    ) : ClubHomeMemberListItem() {
        /**
         * id and clubMemberId both come from member.clubMemberId; id re-reads it on each access,
         * while clubMemberId is stored once at construction.
         */
        val id: String
            get() = member.clubMemberId
        val clubMemberId: String = member.clubMemberId
    }

    data class Empty(
        val keyword: String,
    ) : ClubHomeMemberListItem() {
        fun buildEmptyDescription(context: Context): CharSequence =
            SpanFormatter.format(
                context.getText(R.string.club_member_list_item_empty_desc),
                keyword
            )
    }
}
