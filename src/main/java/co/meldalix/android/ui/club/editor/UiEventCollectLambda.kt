/*
 * Collects the view model's UI event flow with a UiEventCollector that receives the same scope.
 */
package co.meldalix.android.ui.club.editor

import kotlinx.coroutines.CoroutineScope

/**
 * [EditorHomeFragment.vm.uiEvent]의 값에 변화가 있을 경우, [UiEventCollector]를 실행합니다.
 */
internal class UiEventCollectLambda(private val fragment: EditorHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is handed on for the dialog-opening calls.
        fragment.vm.uiEvent.collect(UiEventCollector(fragment, scope))
    }
}
