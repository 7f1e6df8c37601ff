/*
 * Calls dlLaunch on the given scope with a block that runs TutorialImageResCollectLambda.
 */
package co.meldalix.android.ui.club.editor

import co.meldalix.android.utils.common.coroutine.dlLaunch

import kotlinx.coroutines.CoroutineScope

/**
 * [EditorHomeFragment.vm.tutorialImageResFlow]에 대한 관찰자를 추가합니다.
 */
internal class TutorialLaunchLambda(private val fragment: EditorHomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block's receiver scope is passed on as the collector's scope.
        scope.dlLaunch { TutorialImageResCollectLambda(fragment).invoke(this) }
    }
}
