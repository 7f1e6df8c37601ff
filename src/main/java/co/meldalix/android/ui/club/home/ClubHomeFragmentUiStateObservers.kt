/*
 * Starts four coroutines through dlLaunch in the caller's scope, each watching one flow on the
 * fragment's view model. The full UI state goes to a ClubHomeUiStateCollector for this fragment.
 * The screen-capture flag turns capture on or off on the host activity. One-shot navigation and
 * dialog events are sent to the fragment's internal helpers. Info and error messages are shown as
 * snackbars on the fragment's root view.
 */
package co.meldalix.android.ui.club.home

import co.meldalix.android.ui.VlumActivity
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.home.ClubHomeUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Each flow gets its own coroutine because a collect call suspends while its flow runs and would
 * keep any later collect from starting.
 */
internal fun ClubHomeFragment.launchUiStateObservers(scope: CoroutineScope) {
    scope.dlLaunch {
        vm.uiState.collect(ClubHomeUiStateCollector(this@launchUiStateObservers))
    }
    scope.dlLaunch {
        // If the host activity is not a VlumActivity, the value is skipped and capture is left
        // unchanged.
        vm.isScreenCaptureEnabled.collectLatest { isEnabled ->
            val activity = activity as? VlumActivity ?: return@collectLatest
            if (isEnabled) {
                activity.enableScreenCapture()
            } else {
                activity.disableScreenCapture()
            }
        }
    }

    scope.dlLaunch {
        vm.uiStateEvent.collect { event ->
            if (event == null) {
                // A null value means no event is pending, so nothing is dispatched or marked
                // handled.
                return@collect
            }
            // 상태 이벤트를 처리 한다.
            vm.setUiStateEventHandled()

            // setUiStateEventHandled runs before this when, so it is called even if a handler
            // below throws. The make-public, post-filter and subscription-status dialogs get this
            // coroutine's own scope (this@dlLaunch), not the outer scope.
            when (event) {
                is ClubHomeUiStateEvent.GoToEditor -> goToEditor(event.config)

                is ClubHomeUiStateEvent.GoToClubMemberList -> internalOpenClubMemberList(
                    clubId = event.clubId
                )

                is ClubHomeUiStateEvent.ShowClubJoinDialog -> internalShowClubJoinDialog(
                    clubId = event.clubId
                )

                is ClubHomeUiStateEvent.GoToClubSettingHome -> internalGoToClubSettingHome(
                    clubId = event.clubId
                )

                is ClubHomeUiStateEvent.ShowMakePublicDialog -> internalShowMakePublicDialog(
                    this@dlLaunch
                )

                is ClubHomeUiStateEvent.ShowPostListFilterDialog -> internalShowPostListFilterDialog(
                    scope = this@dlLaunch, initData = event.data
                )

                is ClubHomeUiStateEvent.ShowSubscriptionStatusDialog -> internalShowSubscriptionStatusDialog(
                    scope = this@dlLaunch, initData = event.data
                )

                is ClubHomeUiStateEvent.GoToClubPostDetail -> internalGoToClubPostDetail(
                    postId = event.postId
                )

                is ClubHomeUiStateEvent.GoToClubMemberProfile -> internalGoToClubMemberProfile(
                    clubMemberId = event.clubMemberId
                )

                is ClubHomeUiStateEvent.GoToClubNoticeList -> internalGoToClubNoticeList(
                    clubId = event.clubId
                )

                is ClubHomeUiStateEvent.OpenCustomTab -> internalOpenCustomTab(
                    uri = event.uri
                )

                is ClubHomeUiStateEvent.Share -> internalShare(
                    url = event.url
                )

                is ClubHomeUiStateEvent.Quit -> internalQuit()
            }
        }
    }
    scope.dlLaunch {
        vm.uiStateMessageEvent.collect { event ->
            if (event == null) {
                // A null value is skipped in the same way as null state events above.
                return@collect
            }
            // 상태 메시지 이벤트를 처리 한다.
            vm.setMessageEventHandled()

            // Info messages use the default text snackbar and errors use the error snackbar, both
            // anchored to binding.root.
            when (event) {
                is DefaultUiStateMessageEvent.Info -> {
                    DlDefaultTextSnackBar.make(
                        container = binding.root, text = event.message
                    ).show()
                }

                is DefaultUiStateMessageEvent.Error -> {
                    DlErrorSnackBar.make(
                        container = binding.root, text = event.message
                    ).show()
                }
            }
        }
    }
}
