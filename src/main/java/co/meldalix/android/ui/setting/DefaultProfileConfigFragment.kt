/*
 * Shows a screen for setting a profile image. It builds its view model from user and upload
 * repositories, binds it to the layout, and collects three view model flows while the view is at
 * least STARTED. Image state is loaded with DlGlide from a local URI or a remote URL, or cleared
 * when there is none. One-shot events are marked handled before they act: they either open a
 * square image picker and cropper, whose result goes back to the view model, or leave the screen.
 * Message events show an info or error snackbar.
 */
package co.meldalix.android.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentDefaultProfileConfigBinding
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.DefaultProfileConfigUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.AspectRatio
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropper
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperOptions
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.Mode
import com.bumptech.glide.Glide

internal class DefaultProfileConfigFragment : Fragment() {
    private var _binding: FragmentDefaultProfileConfigBinding? = null
    /**
     * Non-null accessor that throws if read while _binding is null, which is before onCreateView
     * or after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * The factory runs on first access of vm and only when no stored instance exists, so the
     * repositories are built once per view model. requireActivity throws if the fragment is not
     * yet attached.
     */
    internal val vm: DefaultProfileConfigViewModel by viewModels {
        DefaultProfileConfigViewModel.Factory(
            app = requireActivity().application,
            owner = this,
            userRepo = UserRepositoryImpl(
                userApi = VlumUserApi.getOrInit(),
                userState = UserState.getOrInit()
            ),
            uploadRepo = UploadRepositoryImpl(
                mediaApi = VlumMediaApi.getOrInit()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view lifecycle owner lets its expressions on vm update only while
        // this view exists.
        _binding = FragmentDefaultProfileConfigBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = this@DefaultProfileConfigFragment.vm
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // stay alive, for example on the back stack.
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Each time the view falls below STARTED, the three child collectors are cancelled,
            // and they are relaunched when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiState.collect { uiState ->
                        with(binding.profileImageView) {
                            // Each uiState emission reloads the image view: a Local entry loads by
                            // its uri, a Remote entry by its url.
                            when (val profileImage = uiState.profileImage) {
                                is ConfigurableMedia.Local -> {
                                    DlGlide.loadProfile(this, profileImage.uri)
                                }

                                is ConfigurableMedia.Remote -> {
                                    DlGlide.loadProfile(this, profileImage.url)
                                }

                                null -> {
                                    // With no image, this cancels any pending Glide request for
                                    // the view and clears what it shows.
                                    Glide.with(this).clear(this)
                                }
                            }
                        }
                    }
                }

                dlLaunch {
                    vm.uiStateEvent.collect { uiStateEvent ->
                        uiStateEvent?.let {
                            // The event is marked handled before dispatch. Null values are skipped
                            // by let, so only non-null events reach the when.
                            vm.setUiStateEventHandled()

                            when (uiStateEvent) {
                                is DefaultProfileConfigUiStateEvent.LaunchProfileImageSelectCropper -> {
                                    internalLaunchProfileImageSelectCropper()
                                }

                                is DefaultProfileConfigUiStateEvent.Quit -> {
                                    internalQuit()
                                }
                            }
                        }
                    }
                }

                dlLaunch {
                    vm.uiStateMessageEvent.collect { uiStateMessageEvent ->
                        uiStateMessageEvent?.let {
                            // Messages follow the same handle-first pattern, and both kinds are
                            // shown as snackbars anchored to the root view.
                            vm.setMessageEventHandled()

                            when (uiStateMessageEvent) {
                                is DefaultUiStateMessageEvent.Info -> {
                                    DlDefaultTextSnackBar.make(
                                        binding.root,
                                        uiStateMessageEvent.message
                                    ).show()
                                }

                                is DefaultUiStateMessageEvent.Error -> {
                                    DlErrorSnackBar.make(
                                        binding.root,
                                        uiStateMessageEvent.message
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created as a property initializer, so it exists from fragment construction onward, before
     * any event can call launch. It asks for a 1:1 crop of images, and every result is passed to
     * the view model.
     */
    private val profileImageSelectCropper = DlImageSelectCropper(
        fragment = this@DefaultProfileConfigFragment,
        callback = { result ->
            vm.processImageSelectCropperResult(result)
        },
        options = DlImageSelectCropperOptions(
            aspectRatio = AspectRatio.ASPECT_RATIO_1_1,
            mode = Mode.IMAGE
        )
    )

    internal fun internalLaunchProfileImageSelectCropper() {
        profileImageSelectCropper.launch()
    }

    internal fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example when this is the
        // only destination. In that case the host activity is finished, or nothing happens if the
        // fragment is detached.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    companion object {
        private const val TAG = "DefaultProfileConfigFragment"
    }
}
