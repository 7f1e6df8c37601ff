/*
 * Outcome of updating a post: the resulting ClubPostMeta, or an optional failure description.
 */
package co.meldalix.android.ui.model.club.post

sealed class UpdatePostResult {
    data class Success(
        val post: ClubPostMeta
    ) : UpdatePostResult()

    data class Failed(
        val description: String? = null
    ) : UpdatePostResult()
}
