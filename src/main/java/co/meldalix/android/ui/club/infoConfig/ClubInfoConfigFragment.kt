/*
 * Lets the user edit a club's name, description, profile image and wallpaper. The club id comes
 * from the navigation arguments in onCreate, and the view model factory reads it lazily when the
 * view model is first used. Text edits, button clicks and the results of two image croppers go to
 * the view model. A collector that runs while the view is at least STARTED draws each UI state and
 * acts on one-shot results and alert messages.
 */
package co.meldalix.android.ui.club.infoConfig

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
import co.meldalix.android.databinding.FragmentClubInfoConfigBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.club.ClubInfoConfigResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.AspectRatio
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropper
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperOptions
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.Mode

class ClubInfoConfigFragment : Fragment() {
  companion object {
    private const val TAG = "ClubInfoConfigFragment"
  }

  private var _binding: FragmentClubInfoConfigBinding? = null
  /**
   * checkNotNull throws IllegalStateException if this is read before onCreateView or after
   * onDestroyView.
   */
  internal val binding get() = checkNotNull(_binding)

  private lateinit var clubId: String
  /**
   * The factory lambda runs on first access of vm, which is in onCreateView, after onCreate has
   * set clubId. Reading vm any earlier would fail on the uninitialized lateinit.
   */
  private val vm by viewModels<ClubInfoConfigViewModel>(factoryProducer = {
    ClubInfoConfigViewModel.Factory(
      requireActivity().application,
      this,
      clubId,
      ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit()),
      UploadRepositoryImpl(VlumMediaApi.getOrInit())
    )
  })

  private val args by navArgs<ClubInfoConfigFragmentArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    clubId = args.clubId
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentClubInfoConfigBinding.inflate(inflater).also { b ->
    b.lifecycleOwner = viewLifecycleOwner
    // With the view lifecycle owner set above, the layout's bindings observe vm only while the
    // view exists.
    b.vm = vm
    _binding = b
  }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.clubNameInput.addTextChangedListener { editable ->
      vm.updateClubNameInput(editable?.toString())
    }
    binding.clubDescriptionInput.addTextChangedListener { editable ->
      vm.updateClubDescriptionInput(editable?.toString())
    }
    binding.backButton.setOnClickListener { vm.quit() }
    binding.submitButton.setOnClickListener { vm.submit() }
    listOf(
      binding.profileImageView,
      binding.editProfileImageButton
    ).forEach { it.setOnClickListener { clubProfileImageSelectCropper.launch() } }
    binding.wallPaperImageView.setOnClickListener { clubWallPaperImageSelectCropper.launch() }
    binding.clubNameInputClearButton.setOnClickListener { binding.clubNameInput.setText("") }

    initUiStateObserver()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Clears the binding so the fragment holds no reference to the destroyed view hierarchy.
    _binding = null
  }

  /**
   * The croppers are built as property initializers, so they exist when the fragment is
   * constructed, before any click can launch them. The profile image is cropped to 1:1 and the
   * wallpaper to 375:200.
   */
  private val clubProfileImageSelectCropper = DlImageSelectCropper(
    this,
    DlImageSelectCropperOptions(
      Mode.IMAGE,
      AspectRatio.ASPECT_RATIO_1_1
    ),
    { result -> vm.processClubProfileImageSelectCropperResult(result) }
  )

  private val clubWallPaperImageSelectCropper = DlImageSelectCropper(
    this,
    DlImageSelectCropperOptions(
      Mode.IMAGE,
      AspectRatio.ASPECT_RATIO_375_200
    ),
    { result -> vm.processClubWallPaperImageSelectCropperResult(result) }
  )

  // Finishes the activity when there is nothing left to pop.
  internal fun internalQuit() {
    // popBackStack returns false when nothing was popped, so the host activity is finished
    // instead.
    if (!findNavController().popBackStack()) {
      activity?.finish()
    }
  }

  private fun initUiStateObserver() {
    viewLifecycleOwner.lifecycleScope.dlLaunch {
      // Collection stops when the view drops below STARTED and restarts when it returns, so the
      // latest state is redrawn.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A null image clears its view, and the elvis branch yields null so no load follows. A
        // non-null image is loaded through Glide.
        vm.uiState.collect { state ->
          (state.clubProfileImage ?: binding.profileImageView.let { imageView ->
            DlGlide.clearImageView(imageView)
            null
          })?.let { DlGlide.loadProfile(binding.profileImageView, it) }
          (state.clubWallPaperImage ?: binding.wallPaperImageView.let { imageView ->
            DlGlide.clearImageView(imageView)
            null
          })?.let { DlGlide.loadConfigurableMedia(binding.wallPaperImageView, it) }
          state.result?.apply {
            // The result is marked handled before the app acts on it, so a state collected again
            // after a restart does not trigger a second quit.
            vm.setResultHandled()
            when (this) {
              is ClubInfoConfigResult.Quit -> {
                internalQuit()
              }
            }
          }
          state.alertMessage?.let {
            // The message is marked shown first, so the snackbar is not shown again when
            // collection restarts.
            vm.setAlertMessageShown()
            DlErrorSnackBar.make(binding.root, it.message).show()
          }
        }
      }
    }
  }
}
