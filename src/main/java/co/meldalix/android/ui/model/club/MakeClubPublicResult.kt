/*
 * Outcome of making a club public: a payload-free success singleton, or failure with optional
 * description.
 */
package co.meldalix.android.ui.model.club

sealed class MakeClubPublicResult {
    object Succeeded : MakeClubPublicResult()
    data class Failed(val description: String? = null) : MakeClubPublicResult()
}
