/*
 * Shows a screen for editing a verified profile's nickname and profile image, forwarding user
 * input to VerifiedProfileConfigViewModel and drawing its uiState. The view model gets a user
 * repository and an upload repository from its factory, and the layout binds to it directly. Text
 * changes and clicks turn into view model calls, and uiState is collected while the view is at
 * least STARTED. The one-shot fields result and alertMessage are marked handled on the view model
 * before they are acted on, so each is consumed once. Image picking goes through a cropper created
 * with the fragment, and its result goes back to the view model.
 */
package co.meldalix.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentVerifiedProfileConfigBinding
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.AspectRatio
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropper
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperOptions
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.Mode
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.setting.VerifiedProfileConfigResult
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide

class VerifiedProfileConfigFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * makes checkNotNull throw IllegalStateException.
     */
    private var _binding: FragmentVerifiedProfileConfigBinding? = null
    internal val binding
        get() = checkNotNull(_binding)

    /**
     * The view model is created lazily on first access, so the factory lambda runs then and needs
     * the fragment attached to an activity.
     */
    internal val vm by viewModels<VerifiedProfileConfigViewModel> {
        VerifiedProfileConfigViewModel.Factory(
            app = requireActivity().application,
            owner = this,
            userRepo = UserRepositoryImpl(
                userApi = VlumUserApi.getOrInit(),
                userState = UserState.getOrInit(),
            ),
            uploadRepo = UploadRepositoryImpl(
                mediaApi = VlumMediaApi.getOrInit(),
            )
        )
    }

    companion object {
        private const val TAG = "VerifiedProfileConfigFragment"
    }

    // Profile image select cropper
    private val profileImageSelectCropper = DlImageSelectCropper(
        fragment = this,
        options = DlImageSelectCropperOptions(
            mode = Mode.IMAGE,
            aspectRatio = AspectRatio.ASPECT_RATIO_1_1
        )
    ) { vm.processImageSelectCropperResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifiedProfileConfigBinding.inflate(inflater).apply {
            // Ties the layout's bound data to the view's lifecycle rather than the fragment's,
            // which outlives the view.
            lifecycleOwner = viewLifecycleOwner
            vm = this@VerifiedProfileConfigFragment.vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nicknameInput.addTextChangedListener {
            // A null Editable is passed on as null rather than as an empty string.
            vm.updateNicknameInput(it?.toString())
        }
        binding.clearNicknameInputButton.setOnClickListener {
            // Clearing the text fires the listener above, so the view model receives the empty
            // nickname through updateNicknameInput.
            binding.nicknameInput.setText("")
        }
        binding.backButton.setOnClickListener {
            vm.quit()
        }
        binding.submitButton.setOnClickListener {
            vm.submit()
        }
        // Photo image select
        listOf(
            binding.profileImageView,
            binding.editProfileImageButton
        ).forEach {
            // Both the image and its edit button open the same square, image-only cropper.
            it.setOnClickListener {
                profileImageSelectCropper.launch()
            }
        }

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    internal fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example when this screen is
        // the start destination, so the hosting activity is finished instead.
        if (!findNavController().popBackStack()) activity?.finish()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection is cancelled below STARTED and restarts on return, re-reading the current
            // state; the handled flags below keep events from firing twice.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { data ->
                    // Profile image
                    data.profileImage.let { profileImage ->
                        binding.profileImageView.let { imageView ->
                            when (profileImage) {
                                is ConfigurableMedia.Local -> DlGlide.loadProfile(imageView, profileImage.uri)
                                is ConfigurableMedia.Remote -> DlGlide.loadProfile(imageView, profileImage.url)
                                // With no image, any pending load is cancelled and the previous
                                // picture is removed from the view.
                                null -> {
                                    Glide.with(imageView).clear(imageView)
                                }
                            }
                        }
                    }
                    // Event
                    data.result?.let { result ->
                        vm.setResultHandled()
                        // The result is marked handled before navigating, so a later emission of
                        // the same state does not repeat it; only Quit is handled here.
                        when (result) {
                            is VerifiedProfileConfigResult.Quit -> internalQuit()
                        }
                    }
                    data.alertMessage?.let {
                        // Same consume-first order as the result, so the snackbar shows once per
                        // message.
                        vm.setAlertMessageShown()
                        // The snackbar is anchored to this screen's root view.
                        binding.root.let { contentView ->
                            DlErrorSnackBar.make(
                                contentView,
                                it.message,
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
