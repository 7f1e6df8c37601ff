/*
 * Contract for checking whether a tooltip should show and for hiding it.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.tooltip.TooltipType

interface TooltipRepository {

  suspend fun getTooltipVisibility(type: TooltipType): Boolean

  suspend fun setTooltipHidden(type: TooltipType)
}
