/*
 * Builds a snack bar whose body is inflated from SnackBarDefaultTextBinding and handed to
 * DlSnackBar as its view, with a null duration passed on as null. The make factory inflates the
 * layout, builds the bar and calls initContent before returning, so callers get a bar whose
 * content is already filled in.
 */
package co.meldalix.android.ui.component

import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import co.meldalix.android.databinding.SnackBarDefaultTextBinding

class DlDefaultTextSnackBar(
    container: View,
    private val binding: SnackBarDefaultTextBinding,
    private val text: String,
    private val clickText: String?,
    private val onClickListener: (() -> Unit)?,
    duration: SnackBarDuration?,
) : DlSnackBar(
    container,
    binding.root,
    duration?.duration
) {

    fun initContent() {
        binding.content.text = text
        binding.clickableText.apply {
            if (clickText != null) {
                // clickText is parsed as HTML in legacy mode, so its markup is rendered rather
                // than shown literally.
                text = HtmlCompat.fromHtml(clickText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // Without a listener the root gets no click handler; with one, a click runs the listener
        // and then dismisses the bar.
        if (onClickListener != null) {
            binding.root.setOnClickListener {
                onClickListener!!.invoke()
                dismiss()
            }
        }
    }

    companion object {
        fun make(
            container: View,
            text: String,
            clickText: String? = null,
            duration: SnackBarDuration? = null,
            onClickListener: (() -> Unit)? = null,
        ): DlDefaultTextSnackBar {
            // Inflated with no parent and not attached; the root is passed to DlSnackBar instead.
            var binding = SnackBarDefaultTextBinding.inflate(
                LayoutInflater.from(container.context),
                null,
                false
            )
            var defaultTextSnackBar = DlDefaultTextSnackBar(
                container,
                binding,
                text,
                clickText,
                onClickListener,
                duration
            )
            defaultTextSnackBar.initContent()
            return defaultTextSnackBar
        }
    }
}
