/*
 * Drives the post editor screen, both for creating a club post and for editing an existing one,
 * depending on the EditorConfig it is given. The draft content lives in EditorRepository.
 * Screen-local state sits in _uiState, and uiState merges it with the repository's editing data,
 * tutorial visibility and this draft's submit task. At construction, initialize loads the user,
 * the club editor data and, for Edit, the post, all in parallel. It then seeds or reuses the draft
 * and records editingDataId, which scopes the submit task and submit result flows. Most user
 * intents are forwarded to the repositories or emitted as one-off UI events.
 */
package co.meldalix.android.ui.club.editor

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.meldalix.android.R
import co.meldalix.android.repo.EditorRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.VlumUiEventBaseViewModel
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.article.ArticleBlock.Local
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.editor.EditorCursorPosition
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.GoToPostSubmitResult
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.OpenApplicationSettings
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.OpenEmbedDialog
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.OpenLink
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.Quit
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.ShowBoardSelectDialog
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.ShowMediaAddOptionsDialog
import co.meldalix.android.ui.model.club.editor.EditorHomeUiEvent.ShowQuitConfirmDialog
import co.meldalix.android.ui.model.club.editor.EditorHomeUiIntentListener
import co.meldalix.android.ui.model.club.editor.EditorHomeUiState
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.ui.model.club.editor.GetEditorHomeDataResult
import co.meldalix.android.ui.model.club.editor.PostEditorInputMode
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogItem
import co.meldalix.android.ui.model.club.editor.embedDialog.EmbedDialogData
import co.meldalix.android.ui.model.club.post.GetPostResult
import co.meldalix.android.ui.model.club.post.PostSubmitResult
import co.meldalix.android.ui.model.club.post.PostSubmitTask
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.selector.DlSelectedMedia
import co.meldalix.android.utils.common.media.selector.imageSelectCropper.DlImageSelectCropperResult
import co.meldalix.android.utils.common.media.selector.mediaMultiSelector.DlMediaMultiSelectorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EditorHomeViewModel(
    private val app: Application,
    private val config: EditorConfig,
    private val userRepo: UserRepository,
    private val editorRepo: EditorRepository,
    private val postRepo: PostRepository,
) : VlumUiEventBaseViewModel<EditorHomeUiEvent>(app), EditorHomeUiIntentListener {

    companion object {
        private const val TAG = "EditorHomeViewModel"
    }

    /**
     * Id of the draft this screen edits, assigned only after a successful initialization. Until
     * then postSubmitTaskFlow maps to null, and postSubmitResultFlow passes only results whose
     * data id is null.
     */
    private var editingDataId: String? = null

    /**
     * Reads editingDataId on every upstream emission rather than capturing it once, so tasks start
     * matching as soon as initialization sets the id; distinctUntilChanged drops repeated equal
     * tasks.
     */
    private val postSubmitTaskFlow: Flow<PostSubmitTask?> = postRepo.postSubmitTasksFlow
        .map {
            editingDataId?.let(it::get)
        }
        .distinctUntilChanged()

    /**
     * Holds only screen-local fields; editingData, postSubmitTask and isTutorialVisible written
     * here are overwritten by the combine below, so those values must come from their source
     * flows.
     */
    private val _uiState: MutableStateFlow<EditorHomeUiState> =
        MutableStateFlow(EditorHomeUiState(config = config))
    /**
     * combine emits only after all four sources have emitted once, and WhileSubscribed stops
     * collecting them when the screen has no subscribers, so uiState.value is the initial state
     * until the first collection.
     */
    val uiState: StateFlow<EditorHomeUiState> =
        combine(
            editorRepo.getEditingDataFlow(),
            editorRepo.getTutorialVisibilityFlow(),
            postSubmitTaskFlow,
            _uiState.asStateFlow(),
        ) { editingData: EditingData?,
            tutorialVisibility,
            postSubmitTask: PostSubmitTask?,
            state ->

            state.copy(
                editingData = editingData,
                postSubmitTask = postSubmitTask,
                isTutorialVisible = tutorialVisibility,
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = EditorHomeUiState(config = config),
            )
    /**
     * Derived view of the item list, shared with the same WhileSubscribed lifetime and empty until
     * uiState is collected.
     */
    val itemsFlow: StateFlow<List<EditorItem>> =
        uiState.map { it.items }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Plain filtered Flow, not a StateFlow, so a collector only sees results emitted while it is
     * collecting, restricted to this draft's id.
     */
    val postSubmitResultFlow: Flow<PostSubmitResult?> =
        postRepo.postSubmitResultFlow.filter {
            it?.data?.id == editingDataId
        }

    /**
     * Null until uiState is collected.
     */
    val tutorialImageResFlow: StateFlow<Int?> = uiState.map { it.tutorialImageRes }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Placed after all property initializers, because properties and init blocks run in
     * declaration order and initialize updates _uiState, which must already exist.
     */
    init {
        initialize()
    }

    /**
     * A null title is ignored, while an empty string is still stored in the draft.
     */
    fun updateTitleInput(title: String?) {
        title?.let {
            editorRepo.updateEditingData(title = title)
        }
    }

    fun updateParagraphArticleBlock(
        id: String,
        update: (ArticleBlock) -> ArticleBlock,
    ) {
        editorRepo.updateParagraphArticleBlock(id, update)
    }

    fun deleteArticleBlock(id: String) {
        editorRepo.deleteArticleBlock(id)
    }

    override fun onAddMediaButtonClick() {
        emitUiEvent(ShowMediaAddOptionsDialog)
    }

    /**
     * A shorter filtered list means some picks were unsupported, yet the supported ones are still
     * added; for example, 5 picked with 3 supported shows the message and adds 3.
     */
    override fun processMediaMultiSelectorResult(result: DlMediaMultiSelectorResult) {
        if (result is DlMediaMultiSelectorResult.Succeeded) {
            if (result.list.size != result.originalList.size) {
                showErrorMessage(app.getString(R.string.editor_unsupported_media_type))
            }

            addMedia(result.list)
        } else if (result is DlMediaMultiSelectorResult.Cancelled) {
            DlLog.d(TAG, "mediaMultiSelector cancelled")
        } else if (result is DlMediaMultiSelectorResult.Failed) {
            showErrorMessage()
            DlLog.e(TAG, "mediaMultiSelector failed", result.exception)
            DlSentry.capture(result.exception)
        }
    }

    /**
     * A success without an image is reported as an unsupported media type instead of adding
     * anything.
     */
    override fun processImageSelectCropperResult(result: DlImageSelectCropperResult) {
        if (result is DlImageSelectCropperResult.Succeeded) {
            result.image?.let { image ->
                addMedia(listOf(image))
            } ?: showErrorMessage(app.getString(R.string.editor_unsupported_media_type))
        } else if (result is DlImageSelectCropperResult.Cancelled) {
            DlLog.d(TAG, "imageSelectCropper cancelled")
        } else if (result is DlImageSelectCropperResult.Failed) {
            showErrorMessage()
            DlLog.e(TAG, "imageSelectCropper failed", result.exception)
            DlSentry.capture(result.exception)
        }
    }

    /**
     * Reads the repository's current draft synchronously; only a Default target board has its
     * notice flag flipped, and any other board kind is left unchanged.
     */
    override fun toggleIsNoticeInput() {
        val editingData = editorRepo.getEditingDataFlow().value

        if (editingData == null) {
            DlLog.e(TAG, "toggleIsNoticeInput failed, invalid editingData")
            return
        }

        val targetBoard = editingData.targetBoard
        when (targetBoard) {
            is EditingDataTargetBoard.Default -> {
                editorRepo.updateEditingData(
                    targetBoard = targetBoard.copy(isNotice = !targetBoard.isNotice)
                )
            }
            else -> Unit
        }
    }

    /**
     * Visible IME selects IME mode and hidden selects NONE; the raw height is always stored, while
     * validImeHeight is computed from the previous state and the new height.
     */
    override fun updateImeInfo(isImeVisible: Boolean, imeHeight: Int) {
        _uiState.update {
            it.copy(
                inputMode = if (isImeVisible) PostEditorInputMode.IME
                else if (isImeVisible == false) PostEditorInputMode.NONE
                else it.inputMode,

                currentImeHeight = imeHeight,
                validImeHeight = it.calcValidImeHeight(imeHeight),
            )
        }
    }

    /**
     * Uses the repository draft as it stands right now; Create submits a new post to the club and
     * Edit updates the configured post, and a missing draft only logs.
     */
    override fun submit() {
        val editingData = editorRepo.getEditingDataFlow().value

        if (editingData == null) {
            DlLog.e(TAG, "editor not initialized")
            return
        }

        if (config is EditorConfig.Create) {
            postRepo.submitPostCreate(app, config.clubId, editingData)
        } else if (config is EditorConfig.Edit) {
            postRepo.submitPostUpdate(app, config.postId, editingData)
        }
    }

    fun setPostSubmitResultHandled() {
        postRepo.setPostSubmitResultHandled()
    }

    override fun onSubmitSucceeded(postId: String) {
        emitUiEvent(GoToPostSubmitResult(postId))
    }

    /**
     * Passes the cursor position held at click time, which may be null if no block currently
     * reports one.
     */
    override fun openEmbedDialog() {
        emitUiEvent(
            OpenEmbedDialog(
                data = EmbedDialogData(cursorPosition = _uiState.value.cursorPosition),
            )
        )
    }

    fun openLink(url: String) {
        emitUiEvent(OpenLink(url))
    }

    override fun openApplicationSettings() {
        emitUiEvent(OpenApplicationSettings)
    }

    /**
     * Reads the combined uiState rather than _uiState, because the dialog data depends on fields
     * merged in from the repository.
     */
    override fun showBoardSelectDialog() {
        emitUiEvent(ShowBoardSelectDialog(uiState.value.getBoardSelectDialogData()))
    }

    /**
     * Runs on IO; the resulting change reaches the screen through the tutorial visibility flow
     * combined into uiState.
     */
    override fun closeTutorialLayout() {
        viewModelScope.dlLaunch(Dispatchers.IO) {
            editorRepo.setTutorialHidden()
        }
    }

    fun selectBoard(item: EditorHomeBoardSelectDialogItem) {
        editorRepo.updateEditingData(targetBoard = item.board)
    }

    /**
     * Only an explicit true asks for confirmation; false or null quits straight away.
     */
    override fun quitIfDataNotDirty() {
        if (uiState.value.isEditingDataDirty == true) {
            emitUiEvent(ShowQuitConfirmDialog)
        } else {
            quit()
        }
    }

    /**
     * Clears the draft before emitting Quit, so a later editor sharing the repository finds no
     * draft and creates a fresh one.
     */
    override fun quit() {
        editorRepo.clearEditingData()
        emitUiEvent(Quit)
    }

    /**
     * Both requests run concurrently inside coroutineScope; if either throws, the scope cancels
     * the other and the exception reaches the catch in initialize.
     */
    private suspend fun initializeCreateConfigEditor(config: EditorConfig.Create) {
        coroutineScope {
            val getMeResultDeferred = async { userRepo.getMe() }
            val getEditorHomeDataResultDeferred =
                async { editorRepo.getEditorHomeData(config.clubId) }

            val getMeResult = getMeResultDeferred.await()
            val getEditorHomeDataResult = getEditorHomeDataResultDeferred.await()

            if (getMeResult is GetMeResult.Succeeded
                && getEditorHomeDataResult is GetEditorHomeDataResult.Succeeded
            ) {
                // With no stored draft, a new draft with one empty paragraph is created and
                // stored. With an existing draft, only its id is reused for initialData and the
                // stored draft itself is not replaced.
                val editingData = editorRepo.getEditingDataFlow().value.let {
                    if (it == null) {
                        EditingData(
                            blocks = listOf(Local.Paragraph(text = "")),
                        ).also {
                            // The repository receives its own top-level copy, separate from the
                            // instance kept as initialData.
                            editorRepo.createEditingData(it.copy())
                        }
                    } else {
                        EditingData(
                            id = it.id,
                            blocks = listOf(Local.Paragraph(text = "")),
                        )
                    }
                }.also {
                    // From here on the submit task and result flows match this draft.
                    editingDataId = it.id
                }

                _uiState.update {
                    it.copy(
                        me = getMeResult.me,
                        myMember = getEditorHomeDataResult.data.myMember,
                        club = getEditorHomeDataResult.data.club,
                        isSubscriptionTabVisible = getEditorHomeDataResult.data.isSubscriptionTabVisible,
                        initialData = editingData,
                    )
                }
            } else if (getMeResult is GetMeResult.Failed) {
                showErrorMessage(getMeResult.description)
            } else if (getEditorHomeDataResult is GetEditorHomeDataResult.Failed) {
                showErrorMessage(getEditorHomeDataResult.description)
            } else {
                showErrorMessage()
            }
        }
    }

    /**
     * Same pattern as the Create path, with a third concurrent request that loads the post being
     * edited.
     */
    private suspend fun initializeEditConfigEditor(config: EditorConfig.Edit) {
        coroutineScope {
            val getMeResultDeferred = async { userRepo.getMe() }
            val getEditorHomeDataResultDeferred =
                async { editorRepo.getEditorHomeData(config.clubId) }
            val getPostResultDeferred = async { postRepo.getPost(config.postId) }

            val getMeResult = getMeResultDeferred.await()
            val getEditorHomeDataResult = getEditorHomeDataResultDeferred.await()
            val getPostResult = getPostResultDeferred.await()

            // All three results must succeed; a post result that is neither Valid nor Failed falls
            // through to the generic error below.
            if (getMeResult is GetMeResult.Succeeded
                && getEditorHomeDataResult is GetEditorHomeDataResult.Succeeded
                && getPostResult is GetPostResult.Valid
            ) {
                // The post's content always becomes the initial data; an existing stored draft
                // only contributes its id, and it is left in the repository unchanged.
                val editingData = editorRepo.getEditingDataFlow().value.let {
                    if (it == null) {
                        getPostResult.post.toEditingData().also {
                            editorRepo.createEditingData(it.copy())
                        }
                    } else {
                        getPostResult.post.toEditingData().copy(id = it.id)
                    }
                }.also {
                    editingDataId = it.id
                }

                _uiState.update {
                    it.copy(
                        me = getMeResult.me,
                        myMember = getEditorHomeDataResult.data.myMember,
                        club = getEditorHomeDataResult.data.club,
                        isSubscriptionTabVisible = getEditorHomeDataResult.data.isSubscriptionTabVisible,
                        initialData = editingData,
                    )
                }
            } else if (getMeResult is GetMeResult.Failed) {
                showErrorMessage(getMeResult.description)
            } else if (getEditorHomeDataResult is GetEditorHomeDataResult.Failed) {
                showErrorMessage(getEditorHomeDataResult.description)
            } else if (getPostResult is GetPostResult.Failed) {
                showErrorMessage(getPostResult.description)
            } else {
                showErrorMessage()
            }
        }
    }

    /**
     * Launched on IO; the progress flag is raised before any request and cleared in finally, so it
     * resets on success, failure and cancellation alike.
     */
    private fun initialize() = viewModelScope.dlLaunch(Dispatchers.IO) {
        _uiState.update {
            it.copy(isInitializeOnProgress = true)
        }

        try {
            // Each config kind has its own loader, and exceptions from either one are logged,
            // captured and shown as a generic error.
            when (config) {
                is EditorConfig.Create -> {
                    initializeCreateConfigEditor(config)
                }

                is EditorConfig.Edit -> {
                    initializeEditConfigEditor(config)
                }
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "initialize failed", e)
            DlSentry.capture(e)

            showErrorMessage()
        } finally {
            _uiState.update {
                it.copy(isInitializeOnProgress = false)
            }
        }
    }

    /**
     * Converts each selected image into a local media block, then caps the count by the draft's
     * remaining allowance before inserting the blocks at the current cursor.
     */
    private fun addMedia(list: List<DlSelectedMedia>) {
        val mediaFileBlocks = list.map {
            when (it) {
                is DlSelectedMedia.Image -> {
                    Local.MediaFile(uri = it.uri, size = it.size)
                }
            }
        }

        // Nothing is inserted when the selection is empty or when there is no draft or remaining
        // count. With 2 slots left and 3 images, the message is shown and the first 2 are
        // inserted; with 0 left, an empty list is passed.
        editorRepo.getEditingDataFlow().value?.remainingMediaFileBlockCount.let { maxCount ->
            if (mediaFileBlocks.isNotEmpty() && maxCount != null) {
                if (mediaFileBlocks.size > maxCount) {
                    val description = app.getString(
                        R.string.editor_media_file_block_count_exceeded_description
                    )

                    showErrorMessage(description)
                }

                mediaFileBlocks.take(maxCount)
            } else {
                null
            }
        }?.let {
            // The cursor is read at insert time, so the blocks land wherever the user's cursor
            // last was, or wherever the repository places them when it is null.
            val cursorPosition = _uiState.value.cursorPosition

            editorRepo.insertArticleBlocks(it, cursorPosition)
        }
    }

    /**
     * Indices are forwarded unchanged, so their meaning and range checks are decided by the
     * repository.
     */
    fun moveArticleBlock(from: Int, to: Int) {
        editorRepo.moveArticleBlocks(from, to)
    }

    /**
     * A non-null position always replaces the current one. A null position clears it only when the
     * current cursor belongs to the same block, so a block losing focus after another block has
     * gained it does not wipe the newer position.
     */
    fun updateCursorPosition(
        articleBlockId: String,
        cursorPosition: EditorCursorPosition?
    ) {
        DlLog.d(TAG, "updateCursorPosition, articleBlockId: $articleBlockId, cursorPosition: $cursorPosition")

        _uiState.update { state ->
            cursorPosition?.let {
                state.copy(cursorPosition = it)
            } ?: run {
                if (state.cursorPosition?.articleBlockId == articleBlockId) {
                    state.copy(cursorPosition = null)
                } else {
                    state
                }
            }
        }
    }

    /**
     * Passes a null cursor position, leaving the placement of the new empty paragraph to the
     * repository.
     */
    fun onAddParagraphClick() {
        editorRepo.insertArticleBlocks(
            listOf(Local.Paragraph(text = "")),
            cursorPosition = null
        )
    }

    /**
     * Builds the view model from the injected dependencies; the requested modelClass is not
     * checked, and the result is cast to the caller's type.
     */
    class Factory(
        private val app: Application,
        private val config: EditorConfig,
        private val userRepo: UserRepository,
        private val editorRepo: EditorRepository,
        private val postRepo: PostRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EditorHomeViewModel(
                app,
                config,
                userRepo,
                editorRepo,
                postRepo,

                ) as T
        }
    }
}
