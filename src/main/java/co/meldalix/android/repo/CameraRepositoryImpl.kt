/*
 * Decides whether the AR camera tooltip should show by keeping a hide-until Instant as JSON in the
 * key-value table. Reading turns the stored row into a visibility Boolean, and writing stores a
 * time one year ahead.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.db.dao.KeyValueDao
import co.meldalix.android.data.db.model.KeyValueEntity
import co.meldalix.android.utils.serialize.VlumMoshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant

class CameraRepositoryImpl(
    private val keyValueDao: KeyValueDao,
) : CameraRepository {
    companion object {
        private const val TAG = "CameraRepoImpl"
        private const val TOOLTIP_HIDE_UNTIL_KEY = "arCameraTooltipHideUntil"
        /**
         * 365 days × 86,400 seconds, so one hide lasts a year.
         */
        private const val TOOLTIP_HIDE_DURATION_SECONDS = 31_536_000L
    }

    /**
     * Visible when there is no row, the JSON decodes to null, or the stored instant has passed.
     * The check runs only when the DAO emits, so an expired hide shows up on the next emission.
     */
    override val tooltipVisibilityFlow: Flow<Boolean> get() {
        return keyValueDao.getFlow(TOOLTIP_HIDE_UNTIL_KEY)
            .map { entity -> entity?.let { VlumMoshi.fromJson(it.valueJson, Instant::class.java) } }
            .map { it == null || it < Instant.now() }
            .distinctUntilChanged()
    }

    override suspend fun setTooltipHidden() {
        val hideUntil = Instant.now().plusSeconds(TOOLTIP_HIDE_DURATION_SECONDS)
        val valueJson = VlumMoshi.moshi.adapter(Instant::class.java).toJson(hideUntil)
        keyValueDao.set(
            KeyValueEntity(
                TOOLTIP_HIDE_UNTIL_KEY,
                valueJson,
            )
        )
    }
}
