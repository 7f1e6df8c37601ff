/*
 * Search home events: quit the screen or open one club's home.
 */
package co.meldalix.android.ui.model.search

sealed class SearchHomeEvent {

    object Quit : SearchHomeEvent()

    data class GoToClubHome(val clubId: String) : SearchHomeEvent()

}
