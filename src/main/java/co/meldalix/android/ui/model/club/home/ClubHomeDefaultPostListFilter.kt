/*
 * Models the club home post list filter as a parcelable sealed type. It has two cases: the
 * unfiltered All case, built through its factory, or a Filtered case tied to one author member id
 * and its own title resource.
 */
package co.meldalix.android.ui.model.club.home

import android.os.Parcelable
import co.meldalix.android.R
import kotlinx.parcelize.Parcelize

sealed class ClubHomeDefaultPostListFilter : Parcelable {
	abstract val clubId: String
	abstract val authorClubMemberId: String?
	abstract val titleResId: Int

	@Parcelize
	data class All private constructor(
		override val clubId: String,
		override val authorClubMemberId: String? = null,
		override val titleResId: Int = R.string.club_home_post_list_filter_title_all
	) : ClubHomeDefaultPostListFilter() {
		companion object {
			/**
			 * The constructor is private, so this factory sets only the club id. It leaves the
			 * author null and the title at the 'all' string.
			 */
			fun create(clubId: String): All =
				All(clubId = clubId)
		}
	}

	@Parcelize
	data class Filtered(
		override val clubId: String,
		override val authorClubMemberId: String,
		override val titleResId: Int
	) : ClubHomeDefaultPostListFilter()
}
