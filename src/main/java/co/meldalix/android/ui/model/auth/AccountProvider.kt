/*
 * Auth providers keyed by string id; of() returns null for unknown ids.
 */
package co.meldalix.android.ui.model.auth

enum class AccountProvider(val id: String) {
    EMAIL("email"),
    GOOGLE("google"),
    APPLE("apple"),
    ;

    companion object {
        fun of(id: String) = values().firstOrNull { it.id == id }
    }
}
