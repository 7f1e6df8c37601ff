/*
 * Runs the club post editor screen. It builds the view model and its repositories, binds the
 * layout's state and intent listener to it, and carries the view model's requests back into
 * Android UI: quit confirmation, embed and board dialogs, media pickers, links, and navigation to
 * a submitted post. Item, event, message, submit-result and tutorial collection run in
 * view-lifecycle coroutines that restart each time the view reaches STARTED. The camera option
 * goes through a permission request first, while the gallery option opens the multi-selector
 * directly. While started, keyboard position from the main activity's window layout observer is
 * passed on to the view model.
 */
package co.meldalix.android.ui.club.editor

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumEditorApi
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumPostApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.data.state.PostState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.databinding.FragmentEditorHomeBinding
import co.meldalix.android.repo.EditorRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.VlumActivity
import co.meldalix.android.ui.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogFragment
import co.meldalix.android.ui.club.editor.embedDialog.EditorEmbedDialogFragment
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.component.dialog.DlConfirmBottomSheetDialogFragment
import co.meldalix.android.ui.component.optionSheet.DlOptionBottomSheetDialogFragment
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.editor.MediaAddOptions
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogData
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogResult
import co.meldalix.android.ui.model.club.editor.embedDialog.EmbedDialogData
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe
import co.meldalix.android.utils.common.layoutObserver.DlWindowLayoutObserverListener
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropper
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperOptions
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.Mode
import co.meldalix.android.utils.common.media.selector.mediaMultiSelector.DlMediaMultiSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EditorHomeFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: FragmentEditorHomeBinding? = null
    internal val binding get() = _binding!!

    /**
     * Assigned in onCreate from the navigation args; the view model factory reads it, so vm must
     * not be first accessed before onCreate.
     */
    private lateinit var config: EditorConfig
    private val args: EditorHomeFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when no view model exists yet for this fragment, so the
     * repositories built here are used once per view model instance.
     */
    internal val vm: EditorHomeViewModel by viewModels {
        val application = requireActivity().application
        val userRepository = UserRepositoryImpl(
            userApi = VlumUserApi.getOrInit(),
            userState = UserState.getOrInit()
        )
        val editorRepository = EditorRepositoryImpl(
            editorState = EditorState.getOrInit(),
            api = VlumEditorApi.getOrInit(),
            clubApi = VlumClubApi.getOrInit(),
            keyValueDao = VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
        )
        val postRepository = PostRepositoryImpl(
            api = VlumPostApi.getOrInit(),
            postState = PostState.getOrInit(),
            editorState = EditorState.getOrInit(),
            eventState = EventState.getOrInit(),
            uploadRepo = UploadRepositoryImpl(
                mediaApi = VlumMediaApi.getOrInit()
            )
        )
        EditorHomeViewModel.Factory(application, config, userRepository, editorRepository, postRepository)
    }

    private var listener: DlWindowLayoutObserverListener? = null
    /**
     * Holds the last imeBottom seen, not a height; it is null until the first layout callback and
     * is kept across stop and start.
     */
    private var imeHeight: Int? = null

    private var mediaMultiSelector: DlMediaMultiSelector? = null
    /**
     * Registered in a property initializer so it exists at construction time, before the fragment
     * is created, as the Activity Result API requires.
     */
    private val permissionRequestLauncher = registerPermissionRequestLauncher()
    /**
     * Camera-mode capture is launched only from the permission callback after every requested
     * permission is granted, and its result goes to the view model.
     */
    private val imageSelectCropper = DlImageSelectCropper(
        fragment = this,
        options = DlImageSelectCropperOptions(mode = Mode.CAMERA),
        callback = { result -> vm.processImageSelectCropperResult(result) }
    )

    /**
     * Lazy so that the touch callback is built only when it is first attached to the item list.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(ItemTouchCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        config = args.config
        // Gallery picking skips the permission flow and forwards its result straight to the view
        // model.
        mediaMultiSelector = DlMediaMultiSelector(
            fragment = this,
            callback = { result -> vm.processMediaMultiSelectorResult(result) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner lets data binding observe uiState only while the view exists,
        // and layout actions reach the view model through uiIntentListener.
        _binding = FragmentEditorHomeBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            uiState = vm.uiState
            uiIntentListener = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the callback is removed on onDestroyView; back presses
        // never pop directly but ask the view model, which may quit or trigger the confirm dialog.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                vm.quitIfDataNotDirty()
            }
        })

        initUiStateObserver()
        initAdapter()
        initTutorialLayout()
    }

    override fun onStart() {
        super.onStart()
        (activity as? VlumActivity)?.setIgnoreTouchEvent(true)
        // Registered here and released in onStop, so keyboard updates arrive only while the
        // fragment is started.
        initWindowLayoutObserver()
    }

    override fun onStop() {
        super.onStop()
        (activity as? VlumActivity)?.setIgnoreTouchEvent(false)
        releaseWindowLayoutObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initAdapter() {
        val adapter = EditorItemsAdapter(viewLifecycleOwner, vm)
        binding.itemList.adapter = adapter
        // Paragraph item views are never kept in the recycled pool
        binding.itemList.recycledViewPool.setMaxRecycledViews(R.layout.item_editor_paragraph, 0)

        itemTouchHelper.attachToRecyclerView(binding.itemList)

        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs inside repeatOnLifecycle, so item collection is cancelled below STARTED and
                // rebuilt against the same adapter on return.
                ItemsCollectLatestLambda(this@EditorHomeFragment, adapter)(this)
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two child launches and the collect below share one scope, so all three stop
                // together when the view drops below STARTED.
                dlLaunch { UiEventCollectLambda(this@EditorHomeFragment)(this) }
                dlLaunch { MessageEventCollectLambda(this@EditorHomeFragment)(this) }
                vm.postSubmitResultFlow.collect(PostSubmitResultCollector(this@EditorHomeFragment))
            }
        }
    }

    private fun initWindowLayoutObserver() {
        listener = object : DlWindowLayoutObserverListener {
            override fun onChanged(
                totalHeight: Int,
                visibleBottom: Int,
                imeVisible: Boolean,
                imeBottom: Int,
                statusBarVisible: Boolean
            ) {
                // Only report the keyboard when its position actually changed
                imeHeight?.let {
                    // For example, with visibleBottom 1800 and imeBottom 2400 the reported height
                    // is 600; an imeBottom below visibleBottom is clamped to 0, and a repeat of
                    // 2400 sends nothing.
                    if (it != imeBottom) {
                        vm.updateImeInfo(imeVisible, (imeBottom - visibleBottom).coerceAtLeast(0))
                    }
                } ?: vm.updateImeInfo(imeVisible, (imeBottom - visibleBottom).coerceAtLeast(0))
                imeHeight = imeBottom
            }
        }
        // Registration happens only when the host is a MainActivity that has an observer;
        // otherwise no keyboard info is sent.
        listener?.let {
            (activity as? MainActivity)?.windowLayoutObserver?.addListener(it)
        }
    }

    private fun releaseWindowLayoutObserver() {
        listener?.let {
            (activity as? MainActivity)?.windowLayoutObserver?.removeListener(it)
        }
    }

    private fun initTutorialLayout() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TutorialLaunchLambda(this@EditorHomeFragment)(this)
            }
        }
    }

    internal fun internalShowQuitConfirmDialog(coroutineScope: CoroutineScope) {
        // Callers pass their own scope, so the dialog work is moved to Main, where fragment
        // transactions must run.
        coroutineScope.dlLaunch(Dispatchers.Main) {
            val dialog = DlConfirmBottomSheetDialogFragment.of(
                title = getString(R.string.editor_quit_confirm_dialog_title),
                description = getString(R.string.editor_quit_confirm_dialog_description_v2),
                confirmButtonText = getString(R.string.editor_quit_confirm_dialog_quit_button),
                cancelButtonText = getString(R.string.editor_quit_confirm_dialog_cancel_button)
            )
            dialog.show(parentFragmentManager, TAG)
            // Suspends until the dialog closes; any result other than ACCEPT leaves the editor
            // open.
            val result = dialog.awaitDismissed()
            if (result == ConfirmDialogResultType.ACCEPT) {
                vm.quit()
            }
        }
    }

    internal fun internalOpenEmbedDialog(defaultScope: CoroutineScope, data: EmbedDialogData) {
        defaultScope.dlLaunch(Dispatchers.Main) {
            EditorEmbedDialogFragment.showIfNotShowing(parentFragmentManager, data)
        }
    }

    internal fun internalOpenLink(url: String) {
        // Does nothing if the fragment is no longer attached to a context.
        DlExternalBrowserUtil.openExternalBrowser(context ?: return, url)
    }

    internal fun internalQuit() {
        // popBackStack returns false when this is the only destination, and in that case the whole
        // activity is closed instead.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    internal fun internalShowBoardSelectDialog(
        defaultScope: CoroutineScope,
        data: EditorHomeBoardSelectDialogData
    ) {
        defaultScope.dlLaunch(Dispatchers.Main) {
            // A null return means the dialog is already showing, so no second result is awaited.
            val dialog = EditorHomeBoardSelectDialogFragment.showIfNotShowing(
                parentFragmentManager, data
            ) ?: return@dlLaunch

            // Only a Selected result changes the board; dismissing in any other way keeps the
            // current choice.
            val dialogResult = dialog.awaitDismissed()
            if (dialogResult is EditorHomeBoardSelectDialogResult.Selected) {
                vm.selectBoard(dialogResult.item)
            }
        }
    }

    internal fun showMediaAddOptionsDialog(defaultScope: CoroutineScope) {
        defaultScope.dlLaunch(Dispatchers.Main) {
            val dialog = DlOptionBottomSheetDialogFragment.showIfNotShowing(
                fragmentManager = parentFragmentManager,
                options = listOf(MediaAddOptions.Camera.create(), MediaAddOptions.Gallery.create())
            )
            // A null dialog or a dismissal without picking an option matches neither branch and
            // does nothing.
            when (dialog?.awaitDismissed()) {
                is MediaAddOptions.Camera -> {
                    // The camera is not opened here; the launcher callback decides between the
                    // cropper and the settings prompt.
                    requestPermission(listOf(Manifest.permission.CAMERA))
                }
                is MediaAddOptions.Gallery -> {
                    mediaMultiSelector?.launch()
                }
            }
        }
    }

    private fun showPermissionRequestDialog(defaultScope: CoroutineScope) {
        defaultScope.dlLaunch(Dispatchers.Main) {
            val dialog = DlConfirmBottomSheetDialogFragment.of(
                title = getString(R.string.permission_camera_request_dialog_title),
                description = getString(R.string.permission_camera_request_dialog_description),
                confirmButtonText = getString(R.string.permission_request_dialog_confirm_button),
                cancelButtonText = getString(R.string.permission_request_dialog_cancel_button)
            )
            dialog.show(parentFragmentManager, TAG)
            // Accepting asks the view model to open settings rather than calling
            // openApplicationSettings directly.
            if (dialog.awaitDismissed() == ConfirmDialogResultType.ACCEPT) {
                vm.openApplicationSettings()
            }
        }
    }

    private fun registerPermissionRequestLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val rejected = result.filterValues { !it }
            if (rejected.isNotEmpty()) {
                // Uses the fragment's lifecycleScope because this callback is tied to the
                // fragment, not to its view.
                showPermissionRequestDialog(lifecycleScope)
            } else {
                imageSelectCropper.launch()
            }
        }
    }

    private fun requestPermission(permissions: List<String>) {
        permissionRequestLauncher.launch(
            permissions.toTypedArray()
        )
    }

    internal fun goToPostSubmitResult(postId: String) {
        // navigateSafe is used for the post detail destination, and the Post target gets null as
        // its second value.
        findNavController().navigateSafe(
            EditorHomeFragmentDirections.actionEditorHomeToClubPostDetail(
                target = ClubPostDetailTarget.Post(
                    postId,
                    null
                )
            )
        )
    }

    internal fun openApplicationSettings() {
        val ctx = context ?: return
        // Opens the system details page for this app's own package so the user can grant a denied
        // permission there.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", ctx.packageName, null)
            // Sets the new-task flag on the settings intent.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Shared as the fragment tag by both confirm bottom sheets.
         */
        private const val TAG = "EditorHomeFragment"
    }
}
