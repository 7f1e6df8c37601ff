/*
 * Pairs one filter dialog choice with whether it is currently selected, as a parcelable.
 */
package co.meldalix.android.ui.model.club.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubHomePostListFilterDialogItem(
	val filter: ClubHomeDefaultPostListFilter,
	val isSelected: Boolean
) : Parcelable
