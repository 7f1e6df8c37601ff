/*
 * Shows one AR model group as a list. The fragment is built with a group id in its arguments,
 * reads it back in onCreate, and passes it to a fragment-scoped view-model whose modelListFlow
 * feeds the list adapter. A camera view-model shared with the host activity is handed to that
 * adapter as well. The binding exists only between onCreateView and onDestroyView, so binding
 * access outside that span fails.
 */
package co.meldalix.android.ui.camera.arModelList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.data.api.VlumArModelApi
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.ArModelState
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentModelGroupBinding
import co.meldalix.android.repo.ArModelRepositoryImpl
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.repo.CameraRepositoryImpl
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.camera.CameraViewModel
import co.meldalix.android.utils.common.coroutine.dlLaunch

class ArModelGroupFragment: Fragment() {

    companion object {
        private const val TAG = "ArModelGroup"

        const val GROUP_ID_KEY = "$TAG.groupId"

        /**
         * Stores groupId under GROUP_ID_KEY, which onCreate requires, so the fragment should be
         * made through this method rather than the bare constructor.
         */
        @JvmStatic fun newInstance(groupId: String): ArModelGroupFragment {
            val fragment = ArModelGroupFragment()
            fragment.arguments = Bundle().apply {
                putString(GROUP_ID_KEY, groupId)
            }
            return fragment
        }
    }

    private var _binding: FragmentModelGroupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate; the vm factory reads it, so vm must not be touched before onCreate.
     */
    lateinit var groupId: String

    /**
     * Scoped to the activity, so fragments in the same activity share one CameraViewModel, and the
     * factory runs only when none exists yet.
     */
    private val cameraVm: CameraViewModel by activityViewModels {
        CameraViewModel.Factory(
            requireActivity().application,
            ArModelRepositoryImpl(VlumArModelApi.getOrInit(), ArModelState.getOrInit()),
            CameraRepositoryImpl(VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()),
            ClubRepositoryImpl(VlumClubApi.getOrInit(), ClubJoinState.getOrInit()),
            BridgeRepositoryImpl(),
        )
    }

    /**
     * Scoped to this fragment, so each group fragment gets its own view-model tied to its groupId.
     */
    private val vm: ArModelGroupViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = requireActivity().application
                // The cast assumes the requested class is ArModelGroupViewModel, which is the
                // class the viewModels delegate asks this factory for.
                return ArModelGroupViewModel(
                    app,
                    groupId,
                    UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit()),
                    ArModelRepositoryImpl(VlumArModelApi.getOrInit(), ArModelState.getOrInit()),
                ) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments lack GROUP_ID_KEY.
        groupId = requireArguments().getString(GROUP_ID_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentModelGroupBinding.inflate(layoutInflater).also {
            // Lets binding expressions observe lifecycle-aware data only while the view lifecycle
            // is active.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be collected while the fragment itself
        // survives, for example on the back stack.
        _binding = null
    }

    private fun initAdapter() {
        // Returns without setting up the list if the fragment is not attached.
        val context = context ?: return
        val listener = viewLifecycleOwner
        val adapter = ArModelItemListAdapter(listener, cameraVm)
        with(binding) {
            modelList.adapter = adapter
            modelList.addItemDecoration(ArModelItemListDecoration(context))
        }
        listener.lifecycleScope.dlLaunch {
            // Collection follows the fragment's own lifecycle, launched in the view's scope
            this@ArModelGroupFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.modelListFlow.collect {
                    // Null emissions are skipped, so the list keeps its last contents instead of
                    // being cleared.
                    if (it != null) {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }

}
