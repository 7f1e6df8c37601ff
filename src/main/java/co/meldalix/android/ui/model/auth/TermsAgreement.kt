/*
 * Three independent consent flags, made parcelable so they can travel in Android bundles and
 * intents.
 */
package co.meldalix.android.ui.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsAgreement(
    val isTermsAgreed: Boolean,
    val isPrivacyAgreed: Boolean,
    val isMarketingAgreed: Boolean,
): Parcelable
