/*
 * Collects the view model's message event flow with a MessageEventCollector bound to the fragment.
 */
package co.meldalix.android.ui.club.editor

import kotlinx.coroutines.CoroutineScope

/**
 * [EditorHomeFragment.vm.uiMessageEvent]의 값에 변화가 있을 경우, [MessageEventCollector]를 실행합니다.
 */
internal class MessageEventCollectLambda(private val fragment: EditorHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Plain collect handles every emitted value in turn.
        fragment.vm.uiMessageEvent.collect(MessageEventCollector(fragment))
    }
}
