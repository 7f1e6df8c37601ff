/*
 * Lists the one-off actions the explore home screen can be asked to perform, from permission and
 * update prompts to navigation.
 */
package co.meldalix.android.ui.model.explore

sealed class ExploreHomeUiStateEvent {

    object RequestNotificationPermission : ExploreHomeUiStateEvent()

    object ShowAppUpdatedRecommendedDialog : ExploreHomeUiStateEvent()

    object RequestAppUpdate : ExploreHomeUiStateEvent()

    object GoToAppNotificationSetting : ExploreHomeUiStateEvent()

    data class GoToClubHome(val clubId: String) : ExploreHomeUiStateEvent()

    object GoToSearchHome : ExploreHomeUiStateEvent()
}
