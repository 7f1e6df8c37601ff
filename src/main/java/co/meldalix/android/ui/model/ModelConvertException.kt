package co.meldalix.android.ui.model

/**
 * Occurred when unexpected Model is converted.
 */
class ModelConvertException(
  override val message: String? = null,
) : IllegalStateException(message)
