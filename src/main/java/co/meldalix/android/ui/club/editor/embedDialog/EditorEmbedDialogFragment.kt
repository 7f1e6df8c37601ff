/*
 * Shows a dialog where the user enters a web address to embed in a club editor document, sends
 * each text change to a view model and reacts to the events and messages that the view model
 * emits. The companion's guard and shared flag keep a second dialog from opening while one is
 * shown: the flag is set after show and cleared in onDismiss. The embed data travels in the
 * fragment arguments and is read in onCreate. It must be set before the view model is first used,
 * because the view model factory captures it. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package co.meldalix.android.ui.club.editor.embedDialog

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.meldalix.android.R
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumEditorApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.databinding.DialogFragmentEditorEmbedBinding
import co.meldalix.android.repo.EditorRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredDialogFragment
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorEmbedDialogUiStateEvent
import co.meldalix.android.ui.model.club.editor.embedDialog.EmbedDialogData
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

/**
 * クラブのエディタ画面で、ドキュメントに埋め込むWebアドレスを入力するダイアログ
 */
class EditorEmbedDialogFragment : DlDeferredDialogFragment<Unit>() {
    companion object {
        private const val TAG = "EditorEmbedDialog"

        private const val DATA_KEY = "${TAG}.data"

        /**
         * Shared by every instance because it lives in the companion, and only onDismiss resets
         * it.
         */
        private var isShowing = false

        /**
         * 未表示の場合のみ表示する
         */
        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: EmbedDialogData
        ): EditorEmbedDialogFragment? =
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")

                if (!isShowing) {
                    EditorEmbedDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(DATA_KEY, data)
                        }
                        show(fragmentManager, TAG)
                        // The flag is set right after show is requested, so a second call made
                        // before the dialog appears still returns null.
                        isShowing = true
                    }
                } else {
                    null
                }
            }
    }

    private var _binding: DialogFragmentEditorEmbedBinding? = null

    private val binding: DialogFragmentEditorEmbedBinding
        get() = checkNotNull(_binding)

    /**
     * Assigned only in onCreate and only when arguments exist; reading it earlier throws.
     */
    lateinit var data: EmbedDialogData

    /**
     * The factory runs lazily on the first access to vm, which happens in onCreateView after
     * onCreate has assigned data.
     */
    internal val vm: EditorEmbedDialogViewModel by viewModels {
        EditorEmbedDialogViewModel.Factory(
            app = requireActivity().application,
            data = data,
            editorRepo = EditorRepositoryImpl(
                editorState = EditorState.getOrInit(),
                api = VlumEditorApi.getOrInit(),
                clubApi = VlumClubApi.getOrInit(),
                keyValueDao = VlumDb
                    .getOrInit(requireActivity().applicationContext)
                    .keyValueDao()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            arguments?.apply {
                // A missing parcelable becomes an exception, which is caught below so that the
                // dialog closes instead of crashing.
                data = getParcelable(DATA_KEY) ?: throw IllegalArgumentException("invalid data")
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogFragmentEditorEmbedBinding
            .inflate(
                LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Vlum))
            ).apply {
                // Needed so that data-bound expressions observing the view model update with the
                // view's lifecycle.
                lifecycleOwner = viewLifecycleOwner
                vm = this@EditorEmbedDialogFragment.vm
                _binding = this
            }
            .root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Removes the window's default background so that only the layout's own background is
            // drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.urlInput.apply {
            // Fires on every edit. A null editable is passed on as null.
            addTextChangedListener { editable ->
                vm.updateUrlInput(editable?.toString())
            }
        }

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released so that the fragment holds no views after they are destroyed. The binding
        // getter throws until onCreateView runs again.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clears the guard so that showIfNotShowing can open the dialog again.
        isShowing = false
    }

    /**
     * UIステートの変更を監視
     */
    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops when the view stops and restarts on start, picking up the current
            // state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { state ->
                    DlLog.d(TAG, "uiState: $state")

                    // The event is marked handled before it is acted on, so that a later state
                    // update or a restart does not run it twice.
                    state.event?.let { event ->
                        vm.setEventHandled()

                        when (event) {
                            is EditorEmbedDialogUiStateEvent.ClearInput -> {
                                clearInput()
                            }
                            is EditorEmbedDialogUiStateEvent.Quit -> {
                                dismiss()
                            }
                        }
                    }
                    // Checked separately from event, because a single state can carry both.
                    state.messageEvent?.let { event ->
                        vm.setMessageEventHandled()

                        when (event) {
                            is DefaultUiStateMessageEvent.Info -> {
                                DlDefaultTextSnackBar.make(
                                    binding.root,
                                    event.message
                                ).show()
                            }
                            is DefaultUiStateMessageEvent.Error -> {
                                DlErrorSnackBar.make(
                                    binding.root,
                                    event.message
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 入力されたURLをクリア
     */
    private fun clearInput() {
        // setText also fires the text listener, so the view model receives the emptied input.
        binding.urlInput.setText("")
    }
}
