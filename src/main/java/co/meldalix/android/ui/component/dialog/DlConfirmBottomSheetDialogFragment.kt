/*
 * Builds a confirm bottom sheet whose texts and optional image travel in its arguments bundle, so
 * they survive the fragment being recreated. They are bound to a view-binding layout once the view
 * exists. Each button tap finishes the awaited result with ACCEPT or DECLINE through the base
 * class, which then dismisses the sheet.
 */
package co.meldalix.android.ui.component.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import co.meldalix.android.R
import co.meldalix.android.databinding.DialogFragmentConfirmBottomSheetBinding
import co.meldalix.android.ui.model.ImageResource

/**
 * Confirm sheet: the positive button gives ACCEPT, the negative one DECLINE, any other dismissal
 * null.
 */
class DlConfirmBottomSheetDialogFragment : DlDeferredBottomSheetDialogFragment<ConfirmDialogResultType>() {
    companion object {
        private const val TITLE_KEY = "DlConfirmBottomSheet.title"
        private const val DESCRIPTION_KEY = "DlConfirmBottomSheet.description"
        private const val CONFIRM_BUTTON_TEXT_KEY = "DlConfirmBottomSheet.confirmButtonText"
        private const val CANCEL_BUTTON_TEXT_KEY = "DlConfirmBottomSheet.cancelButtonText"
        private const val IMAGE_KEY = "DlConfirmBottomSheet.image"

        /**
         * Use this instead of the constructor. It packs every value under its key, and a null
         * image is stored as null, which onViewCreated reads back as no image.
         */
        fun of(
            title: String,
            description: String,
            confirmButtonText: String,
            cancelButtonText: String,
            image: ImageResource? = null
        ) = DlConfirmBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                TITLE_KEY to title,
                DESCRIPTION_KEY to description,
                CONFIRM_BUTTON_TEXT_KEY to confirmButtonText,
                CANCEL_BUTTON_TEXT_KEY to cancelButtonText,
                IMAGE_KEY to image
            )
        }
    }

    private var _binding: DialogFragmentConfirmBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentConfirmBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // requireArguments throws when the fragment was built without arguments, and getString
        // yields null for a missing key, which leaves that view's text empty.
        binding.title.text = args.getString(TITLE_KEY)
        binding.body.text = args.getString(DESCRIPTION_KEY)
        binding.positiveButton.text = args.getString(CONFIRM_BUTTON_TEXT_KEY)
        binding.negativeButton.text = args.getString(CANCEL_BUTTON_TEXT_KEY)
        val image = args.getParcelable<ImageResource>(IMAGE_KEY)
        // isVisible set to false makes the view GONE, so the layout gives no space to an absent
        // image.
        binding.image.isVisible = image != null
        image?.let { binding.image.setImageResource(it.resId) }
        // The typed dismiss completes the result first. The plain dismiss it then calls tries the
        // default, which is ignored because a CompletableDeferred completes only once.
        binding.positiveButton.setOnClickListener { dismiss(ConfirmDialogResultType.ACCEPT) }
        binding.negativeButton.setOnClickListener { dismiss(ConfirmDialogResultType.DECLINE) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment object
        // itself may still live.
        _binding = null
    }
}
