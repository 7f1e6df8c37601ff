/*
 * Passes the terms-agreed flag straight through to PolicyPreference, adding only a default for a
 * missing value.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.datastore.PolicyPreference

class PolicyRepositoryImpl(
    private val policyPreference: PolicyPreference,
) : PolicyRepository {

    override suspend fun getTermsAgreed(): Boolean {
        // A null from the preference is reported as false, meaning not agreed.
        return policyPreference.getTermsAgreedAsync() ?: false
    }

    override suspend fun setTermsAgreed(isTermsAgreed: Boolean) {
        policyPreference.setTermsAgreedAsync(isTermsAgreed)
    }

    companion object {
        private const val TAG = "PolicyRepo"
    }
}
