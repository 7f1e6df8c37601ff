package co.meldalix.android.utils.eventAnalytics

/**
 * One analytics event: its Mixpanel name and properties.
 */
open class VlumMixpanelEvent(
    val name: String,
    val properties: Map<String, Any?>? = null,
) {
    /**
     * Club membership status; id is its lowercase string form.
     */
    enum class ClubMemberStatus(val id: String) {
        OWNER("owner"),
        MEMBER("member"),
        NOT_MEMBER("not_member"),
    }
}
