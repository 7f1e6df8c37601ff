/*
 * Search home result rows: a club card built from a wrapped club, a result-count line and a
 * keyword-bearing empty-result line.
 */
package co.meldalix.android.ui.model.search

import android.content.Context

import co.meldalix.android.R
import co.meldalix.android.utils.common.toNFormatted
import co.meldalix.android.utils.common.text.SpanFormatter

sealed class SearchHomeResultListItem {

    data class Club(
        private val clubInfo: co.meldalix.android.ui.model.club.Club
    ) : SearchHomeResultListItem() {
        /**
         * id and clubId both copy clubInfo.clubId when the row is built.
         */
        val id = clubInfo.clubId
        val clubId = clubInfo.clubId
        val profileImageUrl = clubInfo.profileImage.url
        val name = clubInfo.name
        val description = clubInfo.description
        val clubMemberCount = clubInfo.memberCount.toNFormatted()

        /**
         * Only clubInfo decides equality and hash, so two rows match whenever their wrapped clubs
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Club) false
            else clubInfo == other.clubInfo
        }

        override fun hashCode(): Int = clubInfo.hashCode()

        override fun toString(): String {
            return "Club(clubInfo=$clubInfo)"
        }
    }

    data class Info(
        private val count: Int
    ) : SearchHomeResultListItem() {

        /**
         * The count goes into the format string as text.
         */
        fun buildInfoDescription(context: Context): String =
            context.getString(R.string.search_home_result_info_count_desc, count.toString())
    }

    data class Empty(
        private val keyword: String
    ) : SearchHomeResultListItem() {

        /**
         * getText, unlike getString, returns the resource with its styling spans, then
         * SpanFormatter inserts the keyword.
         */
        fun buildEmptyDescription(context: Context): CharSequence =
            SpanFormatter.format(context.getText(R.string.search_home_result_empty_desc), keyword)
    }

}
