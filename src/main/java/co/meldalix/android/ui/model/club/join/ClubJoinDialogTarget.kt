/*
 * Pairs a club id with the dialog's origin, and can be parcelled.
 */
package co.meldalix.android.ui.model.club.join

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubJoinDialogTarget(
    val clubId: String,
    val from: ClubJoinDialogFrom
) : Parcelable
