/*
 * Backs a screen that lists a club's hidden posts. On creation it fetches club info on the IO
 * dispatcher into a StateFlow of UI state, while posts come from a paging listing tied to
 * viewModelScope. The listing is combined with the club owner from that state, so each emitted
 * item carries the current owner. User actions set one-shot navigation or message events that the
 * UI must clear through the handled methods. Like toggles and unhides edit the listing in place
 * through its modify hook, and likes are also sent to the like repository.
 */
package co.meldalix.android.ui.club.hiddenPosts

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map

import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.EventRepository
import co.meldalix.android.repo.LikeRepository
import co.meldalix.android.repo.PostRepository
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.ClubPostListItem
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiState
import co.meldalix.android.ui.model.club.hiddenPosts.ClubHiddenPostsUiStateEvent
import co.meldalix.android.ui.model.club.post.ClubHiddenPostListItem
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.ui.model.event.VlumEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import co.meldalix.android.utils.common.paging.VlumListing
import co.meldalix.android.utils.common.paging.VlumListingModification

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ClubHiddenPostsViewModel(
    private val app: Application,
    private val clubId: String,
    private val clubRepo: ClubRepository,
    private val postRepo: PostRepository,
    private val likeRepo: LikeRepository,
    private val eventRepo: EventRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ClubHiddenPostsVM"
    }

    private var loadDataJob: Job? = null

    /**
     * Built once at construction with viewModelScope, so the listing lives as long as the
     * ViewModel; its modify and refresh hooks are nullable, and calls through them are skipped
     * when absent.
     */
    private val hiddenPostPagingList: VlumListing<ClubPostListItem.Post> =
        postRepo.getClubHiddenPostPagingList(viewModelScope, clubId)

    private val _uiState = MutableStateFlow(ClubHiddenPostsUiState(clubId = clubId))
    val uiState: StateFlow<ClubHiddenPostsUiState> = _uiState.asStateFlow()

    /**
     * combine emits again when either the paging data or the owner changes; distinctUntilChanged
     * keeps unrelated state updates, such as loading flags, from remapping every page.
     */
    val hiddenPostListPagingDataFlow: Flow<PagingData<ClubHiddenPostListItem.Post>> =
        hiddenPostPagingList.pagingDataFlow.combine(
            uiState.map { it.clubOwner }.distinctUntilChanged()
        ) { data, member ->
            data.map { ClubHiddenPostListItem.Post(post = it.post, clubOwner = member) }
        }

    /**
     * Holds at most one pending navigation event, with null meaning none; since a StateFlow
     * replays its current value to new collectors, the UI must call setUiStateEventHandled or the
     * event is delivered again.
     */
    private val _uiStateEvent = MutableStateFlow<ClubHiddenPostsUiStateEvent?>(null)
    val uiStateEvent: StateFlow<ClubHiddenPostsUiStateEvent?> = _uiStateEvent.asStateFlow()

    private val _uiStateMessageEvent =
        MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiStateMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiStateMessageEvent.asStateFlow()

    // Only unhide events for posts of this club
    val eventFlow: Flow<VlumEvent> = eventRepo.eventFlow.filter { event ->
        when (event) {
            is VlumEvent.ClubHiddenPostPagingListPostUnhidden -> event.post.clubId == clubId
            else -> false
        }
    }

    init {
        // Runs after the property initializers above, so the listing and _uiState already exist
        // when loading starts.
        loadData()
    }

    fun setUiStateEventHandled() {
        _uiStateEvent.value = null
    }

    fun showInfoMessage(message: String) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun showErrorMessage(message: String? = null) {
        _uiStateMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun setMessageEventHandled() {
        _uiStateMessageEvent.value = null
    }

    fun setEventHandled(event: VlumEvent) {
        eventRepo.setEventHandled(event)
    }

    fun setListLoadingState(loadingState: PagingDataLoadingState) {
        _uiState.update { it.copy(listLoadingState = loadingState) }
    }

    fun goToClubPostDetail(item: ClubHiddenPostListItem.Post) {
        _uiStateEvent.value = ClubHiddenPostsUiStateEvent
            .GoToClubPostDetail(postId = item.post.postId)
    }

    fun goToClubMemberProfile(item: ClubHiddenPostListItem.Post) {
        _uiStateEvent.value = ClubHiddenPostsUiStateEvent
            .GoToClubMemberProfile(clubMemberId = item.post.author.clubMemberId)
    }

    /**
     * Applies the like optimistically: a liked post with 5 likes becomes unliked with 4, and an
     * unliked one with 5 becomes liked with 6. The local item is updated first, then the request
     * is sent.
     */
    fun togglePostLike(item: ClubHiddenPostListItem.Post) {
        val isCurrentlyLiked = item.post.isLiked
        val newIsLiked = !isCurrentlyLiked
        val newLikeCount = item.post.likeCount + (if (newIsLiked) 1 else -1)
        // Compares with true so an unknown owner status, before club info has loaded, is treated
        // as not the owner and leaves isOwnerLiked unchanged.
        val newIsOwnerLiked = if (uiState.value.isOwner == true) {
            !item.post.isLiked
        } else {
            item.post.isOwnerLiked
        }

        val updatedPost = item.post.copy(
            isLiked = newIsLiked,
            isOwnerLiked = newIsOwnerLiked,
            likeCount = newLikeCount
        )
        updatePost(updatedPost)
        likePost(item.post.postId, newIsLiked)
    }

    private fun updatePost(post: ClubPostMeta) {
        hiddenPostPagingList.modify?.invoke(
            VlumListingModification.Update(ClubPostListItem.Post(post))
        )
    }

    private fun likePost(postId: String, like: Boolean) {
        likeRepo.requestLikePost(viewModelScope, postId, like)
    }

    /**
     * Only removes the item from the local listing through the modify hook; no repository call is
     * made here.
     */
    fun unhidePost(post: ClubPostMeta) {
        hiddenPostPagingList.modify?.invoke(
            VlumListingModification.Delete(ClubPostListItem.Post(post))
        )
    }

    fun quit() {
        _uiStateEvent.value = ClubHiddenPostsUiStateEvent.Quit
    }

    private fun loadData() {
        // Cancelling the previous job keeps an older, slower fetch from overwriting state written
        // by a newer one after refresh.
        loadDataJob?.cancel()
        loadDataJob = viewModelScope.dlLaunch(context = Dispatchers.IO) {
            // Data fetching started. Show progress bar
            _uiState.update { state -> state.copy(isLoadDataOnProgress = true) }

            try {
                val result = clubRepo.getClubInfo(clubId)
                if (result is GetClubInfoResult.Succeeded) {
                    _uiState.update { state ->
                        state.copy(
                            me = result.me,
                            clubInfo = result.clubInfo,
                            clubOwner = result.clubOwner
                        )
                    }
                } else if (result is GetClubInfoResult.Failed) {
                    showErrorMessage(result.description)
                }
            } catch (e: CancellationException) {
                DlLog.i(TAG, "loadData cancelled", e)
            } catch (e: Exception) {
                DlLog.e(TAG, "loadData failed", e)
                DlSentry.capture(e)
                showErrorMessage()
            } finally {
                // Turn off the progress bar
                _uiState.update { state -> state.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    /**
     * Reloads club info and refreshes the paging list independently; neither waits for the other
     * to finish.
     */
    fun refresh() {
        loadData()
        hiddenPostPagingList.refresh?.invoke()
    }

    class Factory(
        private val app: Application,
        private val clubId: String,
        private val clubRepo: ClubRepository,
        private val postRepo: PostRepository,
        private val likeRepo: LikeRepository,
        private val eventRepo: EventRepository,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this factory always builds ClubHiddenPostsViewModel,
         * whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClubHiddenPostsViewModel(
                app, clubId, clubRepo, postRepo, likeRepo, eventRepo
            ) as T
        }
    }
}
