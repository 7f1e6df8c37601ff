/*
 * Models remote media as three parcelable variants (animated image, still image and video) that
 * share fileId, url and size. Each variant converts to a ConfigurableMedia.Remote built from its
 * url and size alone.
 */
package co.meldalix.android.ui.model

import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize

/**
 * LogicalFlow
 *   [Media.*] Converts to
 *     -> [ConfigurableMedia.*]
 *
 * @see ConfigurableMedia A Preform UIModel for [Media].
 */
sealed class Media : Parcelable {
  @Parcelize
  data class AnimatedImage(
    override val fileId: String,
    override val url: String,
    override val size: Size,
  ) : Media() {

    /**
     * The fileId is not carried over, so only url and size reach the Remote model.
     */
    override fun toConfigurableMedia(): ConfigurableMedia.Remote =
      ConfigurableMedia.Remote(url, size)

  }

  @Parcelize
  data class StillImage(
    override val fileId: String,
    override val url: String,
    override val size: Size,
  ) : Media() {

    override fun toConfigurableMedia(): ConfigurableMedia.Remote =
      ConfigurableMedia.Remote(url, size)

  }

  @Parcelize
  data class Video(
    override val fileId: String,
    override val url: String,
    override val size: Size,
  ) : Media() {

    override fun toConfigurableMedia(): ConfigurableMedia.Remote =
      ConfigurableMedia.Remote(url, size)

  }

  abstract val fileId: String
  abstract val url: String
  abstract val size: Size

  /**
   * Subclasses narrow the return type, and every current variant returns Remote.
   */
  abstract fun toConfigurableMedia(): ConfigurableMedia
}
