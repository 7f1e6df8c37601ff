/*
 * Derives login button and tooltip flags from the loading state and last auth history; copy()
 * builds a new instance, so the flags are recomputed.
 */
package co.meldalix.android.ui.model.auth

data class AuthHomeUiState(
    val lastAuthedHistory: LastAuthedHistory? = null,
    val isLoading: Boolean = false,
    val isSigningUp: Boolean = false,
) {
    /**
     * The enabled and loading flags are always exact opposites.
     */
    val isGoogleLoginButtonEnabled: Boolean = !isLoading && !isSigningUp

    val isGoogleLoginButtonLoading: Boolean = isLoading || isSigningUp

    /**
     * A null history shows none of the three tooltips.
     */
    val isSignUpGuideTooltipVisible: Boolean = lastAuthedHistory is LastAuthedHistory.NotExist

    val isLastProviderGoogleTooltipVisible: Boolean =
        lastAuthedHistory is LastAuthedHistory.History && lastAuthedHistory.history.provider == AccountProvider.GOOGLE

    val isLastProviderEmailTooltipVisible: Boolean =
        lastAuthedHistory is LastAuthedHistory.History && lastAuthedHistory.history.provider == AccountProvider.EMAIL
}
