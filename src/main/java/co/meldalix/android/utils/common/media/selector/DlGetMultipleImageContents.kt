package co.meldalix.android.utils.common.media.selector

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks several images, whatever MIME filter it is launched with.
 */
class DlGetMultipleImageContents : ActivityResultContracts.GetMultipleContents() {
    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
}
