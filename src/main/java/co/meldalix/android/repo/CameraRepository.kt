/*
 * Exposes tooltip visibility as a flow, plus a suspending call that hides it.
 */
package co.meldalix.android.repo

import kotlinx.coroutines.flow.Flow

interface CameraRepository {
  val tooltipVisibilityFlow: Flow<Boolean>

  suspend fun setTooltipHidden()
}
