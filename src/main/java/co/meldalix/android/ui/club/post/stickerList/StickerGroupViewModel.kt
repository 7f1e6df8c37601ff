/*
 * An AndroidViewModel tied to one StickerGroupTabTarget and a StickerRepository. It is built
 * through its Factory, because these constructor arguments cannot be supplied by a default
 * no-argument factory.
 */
package co.meldalix.android.ui.club.post.stickerList

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.meldalix.android.repo.StickerRepository
import co.meldalix.android.ui.model.sticker.StickerGroupTabTarget

class StickerGroupViewModel(
    app: Application,
    private val target: StickerGroupTabTarget,
    private val stickerRepo: StickerRepository
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "StickerGroupVM"
    }

    class Factory(
        private val app: Application,
        private val target: StickerGroupTabTarget,
        private val stickerRepo: StickerRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a StickerGroupViewModel whatever modelClass is requested, so the unchecked
            // cast holds only when callers ask for this class.
            return StickerGroupViewModel(app, target, stickerRepo) as T
        }
    }
}
