/*
 * Lets a club member set a nickname and a 1:1 cropped profile image for one club, then submit or
 * leave. The club id from the navigation arguments is stored in onCreate before the view model is
 * first read, because the view model factory uses it. View events go to the view model. The
 * fragment collects its uiState while the view is started, draws the image, and marks the one-time
 * result and alert fields as handled before acting on them.
 */
package co.meldalix.android.ui.club.setting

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
import androidx.navigation.fragment.navArgs

import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.databinding.FragmentClubMemberProfileConfigBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.club.ClubMemberProfileConfigResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.AspectRatio
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropper
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperOptions
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.Mode

class ClubMemberProfileConfigFragment : Fragment() {

    private val args by navArgs<ClubMemberProfileConfigFragmentArgs>()

    /**
     * Set in onCreate. Any read of vm before that throws, because the factory below captures this
     * value.
     */
    private lateinit var clubId: String

    /**
     * The factory lambda runs only when vm is first accessed, so the repositories are built only
     * then.
     */
    internal val vm by viewModels<ClubMemberProfileConfigViewModel> {
        ClubMemberProfileConfigViewModel.Factory(
            app = requireActivity().application,
            owner = this,
            clubId = clubId,
            clubRepo = ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit()),
            uploadRepo = UploadRepositoryImpl(
                mediaApi = VlumMediaApi.getOrInit(),
            ),
        )
    }

    /**
     * Asks for a square image. The callback sends every selection or crop result to the view
     * model, which decides the new profile image.
     */
    private val profileImageSelectCropper = DlImageSelectCropper(
        fragment = this,
        options = DlImageSelectCropperOptions(
            mode = Mode.IMAGE,
            aspectRatio = AspectRatio.ASPECT_RATIO_1_1
        ),
        callback = { vm.processImageSelectCropperResult(result = it) }
    )

    private var _binding: FragmentClubMemberProfileConfigBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the non-null
     * assertion throws.
     */
    internal val binding: FragmentClubMemberProfileConfigBinding get() = _binding!!

    companion object {

        private const val TAG = "ClubMemberProfileConfigFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clubId = args.clubId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentClubMemberProfileConfigBinding.inflate(inflater)
        // Lets observable values bound in the layout follow the view lifecycle, not the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            nicknameInput.addTextChangedListener {
                // A null Editable is passed on as null, not as an empty string.
                this@ClubMemberProfileConfigFragment.vm.updateNicknameInput(it?.toString())
            }
            clearNicknameInputButton.setOnClickListener {
                // Setting empty text fires the watcher above, so the view model also gets the
                // cleared nickname.
                binding.nicknameInput.setText("")
            }

            backButton.setOnClickListener {
                this@ClubMemberProfileConfigFragment.vm.quit()
            }

            submitButton.setOnClickListener {
                this@ClubMemberProfileConfigFragment.vm.submit()
            }

            // Tapping either the image or its edit button opens the same picker.
            listOf(profileImageView, editProfileImageButton).forEach { targetView ->
                targetView.setOnClickListener {
                    profileImageSelectCropper.launch()
                }
            }
        }

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun initUiStateObserver() {
        // Tied to the view lifecycle, so collection ends before onDestroyView sets the binding to
        // null.
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops below STARTED and starts again on return, which re-reads the latest
            // state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { state ->
                    // 프로필 이미지
                    state.profileImage?.let { profileImage ->
                        DlGlide.loadConfigurableMedia(
                            view = binding.profileImageView,
                            media = profileImage
                        )
                    } ?: run {
                        // Without this, an image from an earlier state would stay on screen after
                        // the image is removed.
                        DlGlide.clearImageView(view = binding.profileImageView)
                    }

                    // 결과
                    state.result?.let {
                        // Marked handled before navigating, so a later emission of the same state
                        // does not quit a second time.
                        vm.setResultHandled()

                        when (it) {
                            is ClubMemberProfileConfigResult.Quit -> {
                                internalQuit()
                            }
                        }
                    }

                    // Alert 메시지
                    state.alertMessage?.let {
                        // Cleared first, so the same alert is not shown again when collection
                        // restarts.
                        vm.setAlertMessageShown()

                        DlErrorSnackBar.make(
                            binding.root,
                            it.message
                        ).show()
                    }
                }
            }
        }
    }

    internal fun internalQuit() {
        val popBackStackResult = findNavController().popBackStack()
        // popBackStack returns false when there is nothing to pop. In that case the host activity
        // is closed instead.
        if (!popBackStackResult) {
            activity?.finish()
        }
    }
}
