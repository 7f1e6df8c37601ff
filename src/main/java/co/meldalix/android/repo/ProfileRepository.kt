/*
 * Holds a VlumProfileApi client and a log tag, and exposes no operations.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumProfileApi

class ProfileRepository(
    private val profileApi: VlumProfileApi
) {
    companion object {
        private const val TAG = "ProfileRepo"
    }
}
