/*
 * Holds the id, title and image of one big explore-home banner; its action is nullable.
 */
package co.meldalix.android.ui.model.explore

import co.meldalix.android.ui.model.Action
import co.meldalix.android.ui.model.Image

data class ExploreHomeBigBannerItem(
    val id: String,
    val title: String,
    val image: Image,
    val action: Action?
)
