/*
 * Maps the payload to a UI Action: an id of MAKE_PUBLIC wins regardless of type, type navi gives
 * Navigation, and any other type throws.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.Action

data class ActionPayload(
    val id: String,
    val type: String,
    val path: String,
) {
    fun toAction(): Action {
        if (id == "MAKE_PUBLIC") return Action.MakeClubPublic(id)

        return when (type) {
            "navi" -> Action.Navigation(id, path)
            else -> error("invalid ActionPayload, type: $type")
        }
    }
}
