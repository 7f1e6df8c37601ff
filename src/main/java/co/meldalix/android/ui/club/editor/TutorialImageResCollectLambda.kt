/*
 * Collects the view model's tutorial image resource flow and applies each value through a
 * TutorialImageLambda.
 */
package co.meldalix.android.ui.club.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * [EditorHomeFragment.vm.tutorialImageResFlow]의 값에 변화가 있을 경우, [TutorialImageLambda]를 실행합니다.
 */
internal class TutorialImageResCollectLambda(private val fragment: EditorHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops an unfinished image update once a newer id arrives.
        fragment.vm.tutorialImageResFlow.collectLatest(TutorialImageLambda(fragment))
    }
}
