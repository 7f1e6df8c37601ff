/*
 * Shows a dialog with a transparent window that pages through two gesture guide cards, move and
 * scale, with a dot indicator. Callers use showIfNotShowing, which checks a process-wide flag, so
 * a second request while the dialog is up returns null. The flag is cleared in onDismiss. The
 * binding lives from onCreateView to onDestroyView, and the pager adapter is built in
 * onViewCreated against the view lifecycle.
 */
package co.meldalix.android.ui.camera.gestrueGuide

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import co.meldalix.android.R
import co.meldalix.android.databinding.DialogFragmentCameraGestureGuideBinding
import co.meldalix.android.ui.component.dialog.DlDeferredDialogFragment
import co.meldalix.android.ui.model.camera.CameraGestureGuideItem
import co.meldalix.android.utils.common.log.DlLog

class CameraGestureGuideDialogFragment : DlDeferredDialogFragment<Unit>(null) {

    companion object {
        private const val TAG = "CameraGestureGuideDialog"

        /**
         * Shared by every instance. Only showIfNotShowing sets it, and it stays true until
         * onDismiss runs for the shown dialog.
         */
        private var isShowing = false

        fun showIfNotShowing(fragmentManager: FragmentManager): CameraGestureGuideDialogFragment? {
            // Locking the companion object makes the check and the flag update one step. The flag
            // is set right after show, which only commits a fragment transaction.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                if (!isShowing) {
                    return CameraGestureGuideDialogFragment().also {
                        it.show(fragmentManager, TAG)
                        isShowing = true
                    }
                }
                return null
            }
        }
    }

    private var _binding: DialogFragmentCameraGestureGuideBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wraps the context in the app theme so the layout inflates with that theme's attributes.
        val themeWrapper =
            ContextThemeWrapper(context, R.style.Theme_Vlum)
        val localInflater = LayoutInflater.from(themeWrapper)

        _binding = DialogFragmentCameraGestureGuideBinding.inflate(localInflater).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        // Clips the pager's pages to the view's outline, such as its rounded background.
        binding.viewPager.clipToOutline = true
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets only the layout's own background show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    private fun initAdapter() {
        val items = listOf(
            CameraGestureGuideItem(
                title = R.string.camera_gesture_guide_move_title,
                gestureDescription = R.string.camera_gesture_guide_move_gesture_desc,
                image = R.drawable.img_camera_gesture_guide_move,
                description = R.string.camera_gesture_guide_move_desc
            ),
            CameraGestureGuideItem(
                title = R.string.camera_gesture_guide_scale_title,
                gestureDescription = R.string.camera_gesture_guide_scale_gesture_desc,
                image = R.drawable.img_camera_gesture_guide_scale,
                description = R.string.camera_gesture_guide_scale_desc
            )
        )
        val adapter = CameraGestureGuideAdapter(viewLifecycleOwner, items)
        binding.viewPager.adapter = adapter

        binding.dotsIndicator.attachTo(binding.viewPager)
    }

}
