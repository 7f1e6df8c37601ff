/*
 * Shows one club member's profile screen. The member id comes from the navigation arguments, and
 * it is passed with club and user repositories into the view model's factory. The view model is
 * bound to a data-binding layout, and its data is reloaded on every onStart. While the view is
 * started, uiState is collected to load or clear the profile picture and to carry out one-shot
 * navigation results. Each result is reported handled before this fragment acts on it.
 */
package co.meldalix.android.ui.club.memberProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentClubMemberProfileBinding
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.model.club.ClubMemberProfileResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide

internal class ClubMemberProfileFragment : Fragment() {
    companion object {
        private const val TAG = "ClubMemberProfileConfig"
    }

    private val args: ClubMemberProfileFragmentArgs by navArgs()

    /**
     * Assigned in onCreate and read only inside the view model factory, so vm must not be touched
     * before onCreate. Its first use is in onCreateView.
     */
    private lateinit var clubMemberId: String

    private var _binding: FragmentClubMemberProfileBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, and it throws outside that window.
     */
    internal val binding get() = _binding!!

    /**
     * The factory lambda runs only when no view model exists yet for this fragment. It captures
     * clubMemberId at that moment.
     */
    internal val vm: ClubMemberProfileViewModel by viewModels {
        val clubRepo = ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit())
        val userRepo = UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit())
        ClubMemberProfileViewModel.Factory(requireActivity().application, clubMemberId, clubRepo, userRepo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clubMemberId = args.clubMemberId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the fragment container attaches the returned root itself.
        _binding = FragmentClubMemberProfileBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Called on every start, so the profile is refreshed when the user comes back from one of
        // the config screens.
        vm.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            vm.quit()
        }

        binding.clubMemberProfileConfigButton.setOnClickListener {
            vm.goToClubMemberProfileConfig()
        }

        binding.verifiedUserConfigButton.setOnClickListener {
            vm.goToVerifiedUserConfig()
        }

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun initUiStateObserver() {
        // The collector is cancelled when the view drops below STARTED and restarted when it
        // returns, so no UI work runs on a stopped view.
        viewLifecycleOwner.lifecycleScope.dlLaunch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            vm.uiState.collect {
                with (binding) {
                    // The safe-call chain ends before let, so the block also runs when there is no
                    // image. That path clears the view instead of leaving an older picture shown.
                    it.profile?.profileImage.let {
                        if (it != null) {
                            DlGlide.loadProfile(profileImageView, it.url)
                        } else {
                            Glide.with(profileImageView).clear(profileImageView)
                        }
                    }
                }

                when (val result = it.result) {
                    is ClubMemberProfileResult.Quit -> {
                        // Reported before navigating, because navigation moves this fragment below
                        // STARTED and stops this collector.
                        vm.setResultHandled()
                        internalQuit()
                    }

                    is ClubMemberProfileResult.GoToClubMembershipProfileConfig -> {
                        vm.setResultHandled()
                        // The club id travels in the result itself, and it becomes the argument of
                        // the config destination.
                        internalGoToClubMemberProfileConfig(result.clubId)
                    }

                    is ClubMemberProfileResult.GoToVerifiedProfileConfig -> {
                        vm.setResultHandled()
                        internalGoToVerifiedUserProfileConfig()
                    }

                    // No pending result, so only the image update above applies.
                    null -> Unit

                    // Any other result is still marked as handled
                    else -> vm.setResultHandled()
                }
            }
        } }
    }

    internal fun internalQuit() {
        findNavController().run {
            // popBackStack returns false when there is nothing to pop, so the host activity is
            // finished instead. That activity may be null if the fragment is detached.
            if (!popBackStack()) {
                activity?.finish()
            }
        }
    }

    internal fun internalGoToClubMemberProfileConfig(clubId: String) {
        findNavController().navigateSafe(
            ClubMemberProfileFragmentDirections.actionClubMemberProfileToClubMemberProfileConfig(clubId)
        )
    }

    /**
     * Unlike the club config screen, this destination takes no arguments.
     */
    internal fun internalGoToVerifiedUserProfileConfig() {
        findNavController().navigateSafe(
            ClubMemberProfileFragmentDirections.actionClubMemberProfileToVerifiedProfileConfig()
        )
    }
}
