/*
 * Lists the places an event can lead to. ClubHome, ClubNoticeList and PostDetail carry the id of
 * their target, while ArCamera carries no data.
 */
package co.meldalix.android.ui.model.event

sealed class VlumEventDestination {

    data class ClubHome(val clubId: String) : VlumEventDestination()

    data class ClubNoticeList(val clubId: String) : VlumEventDestination()

    data class PostDetail(val postId: String) : VlumEventDestination()

    object ArCamera : VlumEventDestination()
}
