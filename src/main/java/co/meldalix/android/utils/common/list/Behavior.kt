/*
 * Two modes naming when to notify: on scroll or on idle.
 */
package co.meldalix.android.utils.common.list

enum class Behavior {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE;
}
