/*
 * Parameterless callbacks for the club settings home menu actions; any ids must come from the
 * implementer's own state.
 */
package co.meldalix.android.ui.model.club.config

interface ClubSettingHomeUiIntentListener {
    fun goToProfileConfig()

    fun goToLeaveClub()

    fun goToClubInfoConfig()

    fun goToClubNotificationConfig()

    fun goToHiddenPosts()

    fun openSubscription()

    fun quit()
}
