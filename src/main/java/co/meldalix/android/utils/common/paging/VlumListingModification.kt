/*
 * Edits accepted by VlumListing.modify; unlike VlumListModification, it has no insert case.
 */
package co.meldalix.android.utils.common.paging

sealed class VlumListingModification<T> {
    data class Update<T : Any>(val data: T) : VlumListingModification<T>()
    data class Delete<T : Any>(val data: T) : VlumListingModification<T>()
}
