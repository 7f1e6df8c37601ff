/*
 * Declares how the user's terms agreement is read and stored.
 */
package co.meldalix.android.repo

interface PolicyRepository {

    suspend fun getTermsAgreed(): Boolean
    suspend fun setTermsAgreed(isTermsAgreed: Boolean)
}
