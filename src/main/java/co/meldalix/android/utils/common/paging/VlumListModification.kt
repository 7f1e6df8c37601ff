/*
 * Describes a single-item edit passed to VlumList.modify; T has no bound here, but every case
 * needs non-null T.
 */
package co.meldalix.android.utils.common.paging

sealed class VlumListModification<T> {
    data class Insert<T : Any>(val data: T) : VlumListModification<T>()
    data class Update<T : Any>(val data: T) : VlumListModification<T>()
    data class Delete<T : Any>(val data: T) : VlumListModification<T>()
}
