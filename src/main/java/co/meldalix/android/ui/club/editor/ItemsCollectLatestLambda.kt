/*
 * Collects the view model's item list flow and passes each list to the adapter.
 */
package co.meldalix.android.ui.club.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * [EditorHomeFragment.vm.itemsFlow]의 값에 변화가 있을 경우, [ItemsSubmitLambda]를 실행합니다.
 */
internal class ItemsCollectLatestLambda(
    private val fragment: EditorHomeFragment,
    private val adapter: EditorItemsAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished submit when a newer list arrives.
        fragment.vm.itemsFlow.collectLatest(ItemsSubmitLambda(adapter))
    }
}
