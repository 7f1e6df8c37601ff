/*
 * Wraps a terms agreement as a Parcelable so it can be written to a Parcel.
 */
package co.meldalix.android.ui.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class EmailSignUpGivenInputs(val terms: TermsAgreement) : Parcelable
