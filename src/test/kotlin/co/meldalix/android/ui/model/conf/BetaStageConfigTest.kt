/*
 * Checks that BetaStageConfig.from builds the API stage from a stage option and a name, trimming a
 * preview name and refusing a blank one, and that each StageConfig is read back unchanged from its
 * own JSON.
 */
package co.meldalix.android.ui.model.conf

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BetaStageConfigTest {
    @Test
    fun previewNameIsTrimmedAndBlankNameIsRefused() {
        val config = BetaStageConfig.from(StageOption.PREVIEW, "  pr-12 ")
        assertEquals(StageConfig.Preview("pr-12"), config.apiStageConfig)
        assertThrows(IllegalStateException::class.java) { BetaStageConfig.from(StageOption.PREVIEW, "   ") }
        // With the default option, an empty name does not throw.
        assertEquals(StageConfig.Default, BetaStageConfig.from(StageOption.DEFAULT, "").apiStageConfig)
    }

    @Test
    fun stageConfigSurvivesItsStoredJson() {
        val preview = StageConfig.Preview("x")
        assertEquals(preview, StageConfig.fromJson(preview.toJson()))
        assertEquals(StageConfig.Default, StageConfig.fromJson(StageConfig.Default.toJson()))
    }
}
