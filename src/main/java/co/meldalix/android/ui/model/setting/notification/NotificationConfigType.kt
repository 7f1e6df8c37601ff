package co.meldalix.android.ui.model.setting.notification

/**
 * Ties each setting type to an API path string that serves as its id.
 */
enum class NotificationConfigType(val id: String) {
    GLOBAL_NOTI_SETTING("/api/user/global-noti-setting"),
    CLUB_NOTI_SETTING("/api/user/club-noti-setting");

    companion object {
        fun of(id: String): NotificationConfigType? {
            // Returns null when no constant's path matches exactly.
            return values().find { it.id == id }
        }
    }
}
