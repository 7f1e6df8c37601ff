/*
 * Derives the leave screen's policy text and leave button state from the progress flags and the
 * loaded policy.
 */
package co.meldalix.android.ui.model.club

data class ClubLeaveUiState(
    private val isInitializeOnProgress: Boolean = false,
    private val isLeaveOnProgress: Boolean = false,
    private val policy: ClubLeavePolicy? = null,
) {

    val policyText: String = policy?.content ?: ""

    /**
     * Needs a loaded policy and no running request; with a null policy the text is empty.
     */
    val isLeaveButtonEnabled: Boolean =
        !isInitializeOnProgress && !isLeaveOnProgress && policy != null
    val isLeaveButtonLoading: Boolean = isLeaveOnProgress
}
