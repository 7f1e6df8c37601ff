package co.meldalix.android.ui.model

/**
 * Why the app state is invalid; sealed so that handling can be exhaustive.
 */
sealed class InvalidReason {
    /**
     * 앱 업데이트가 필요함.
     */
    object UpdateRequired : InvalidReason()
}
