/*
 * Feeds every uiStateMessageEvent emission to a MessageEventCollector for this fragment.
 */
package co.meldalix.android.ui.club.post

suspend fun observeMessageEvents(
    fragment: ClubPostDetailFragment
): Unit = with(fragment) {
    vm.uiStateMessageEvent.collect(
        MessageEventCollector(this)
    )
}
