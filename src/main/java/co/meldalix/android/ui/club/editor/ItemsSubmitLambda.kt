/*
 * Forwards each emitted editor item list, unchanged, to the adapter's submit method.
 */
package co.meldalix.android.ui.club.editor

import co.meldalix.android.ui.model.club.editor.EditorItem

/**
 * [EditorHomeFragment.vm.itemsFlow]의 값에 변화가 있을 경우, [EditorItemsAdapter]에 전달합니다.
 */
internal class ItemsSubmitLambda(private val adapter: EditorItemsAdapter) :
    suspend (List<EditorItem>) -> Unit {
    override suspend fun invoke(items: List<EditorItem>) {
        // Called once for each list the collector receives.
        adapter.submit(items)
    }
}
