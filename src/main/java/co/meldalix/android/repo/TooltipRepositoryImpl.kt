/*
 * Keeps a hide-until deadline for each tooltip in the key-value table. Each deadline is stored as
 * a JSON-serialized Instant under the tooltip type's key.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.db.dao.KeyValueDao
import co.meldalix.android.data.db.model.KeyValueEntity
import co.meldalix.android.ui.model.tooltip.TooltipType
import co.meldalix.android.utils.serialize.VlumMoshi

import org.threeten.bp.Instant

class TooltipRepositoryImpl(
  private val keyValueDao: KeyValueDao
) : TooltipRepository {

  override suspend fun getTooltipVisibility(type: TooltipType): Boolean {
    val hiddenTillValueJson = keyValueDao.get(type.key)
    val hiddenTill =
      hiddenTillValueJson?.run { VlumMoshi.fromJson(valueJson, Instant::class.java) }
    // The tooltip shows when no deadline was ever stored or the deadline has passed; a deadline
    // equal to now still hides it.
    return hiddenTill == null || hiddenTill < Instant.now()
  }

  override suspend fun setTooltipHidden(type: TooltipType) {
    // The deadline is now plus YEARS_5 seconds, so calling this again pushes it later.
    val entity = KeyValueEntity(
      key = type.key,
      valueJson = VlumMoshi.moshi.adapter(Instant::class.java).toJson(Instant.now().plusSeconds(YEARS_5))
    )
    keyValueDao.set(entity)
  }

  companion object {

    private const val TAG = "TooltipRepositoryImpl"
    // 60 * 60 * 24 * 365 * 3
    private const val YEARS_5 = 94_608_000L
  }
}
