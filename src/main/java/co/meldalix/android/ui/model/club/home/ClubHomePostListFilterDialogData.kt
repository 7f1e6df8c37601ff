/*
 * Parcelable list of filter dialog choices, so it can be passed in a Bundle.
 */
package co.meldalix.android.ui.model.club.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubHomePostListFilterDialogData(
	val items: List<ClubHomePostListFilterDialogItem>
) : Parcelable
