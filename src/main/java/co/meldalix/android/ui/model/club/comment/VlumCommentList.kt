/*
 * Keeps the paged comment list of one post, or a window of it around a given comment, and
 * publishes it as a StateFlow of list items. fetchInitial, fetchPrev and fetchNext run one at a
 * time under fetchMutex: each calls fetchPostComments with a cursor and merges the page into
 * fetchedCommentList. insert, update, delete and toggleLike edit fetchedCommentList or
 * insertedCommentList locally. Every change goes through emitAfterUpdate, which applies it and
 * rebuilds the list under listUpdateMutex, then pushes the result. The public load and edit calls
 * launch on defaultScope with Dispatchers.IO, toggleLike suspends in the caller instead, and the
 * first fetch starts from init.
 */
package co.meldalix.android.ui.model.club.comment

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumCommentApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.paging.PagingDataLoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VlumCommentList(
  private val context: Context,
  private val defaultScope: CoroutineScope,
  private val api: VlumCommentApi,
  internal val target: CommentListTarget
) {

  companion object {
    private const val TAG = "VlumCommentList"
  }

  /**
   * Cursors for the page before the first and after the last fetched comment, as last returned by
   * the server; null means none. They are written after a successful fetch, inside fetchMutex but
   * after the list is emitted, and loadPrev and loadNext read them without a lock.
   */
  private var prevCursor: String? = null
  private var nextCursor: String? = null

  /**
   * Cursors already requested in each direction, so a repeated request with the same cursor is
   * skipped unless forced. A null entry in fetchedNextCursors marks that the initial fetch has
   * run. After fetchInitial the set is {null}, so loadNext() while nextCursor is null is skipped;
   * loadNext() with nextCursor "c1" fetches once, and the next call with "c1" is skipped.
   */
  private val fetchedPrevCursors: MutableSet<String?> = mutableSetOf()
  private val fetchedNextCursors: MutableSet<String?> = mutableSetOf()

  /**
   * listUpdateMutex guards the list fields while an update runs and the list is rebuilt.
   * fetchMutex keeps fetches one at a time and is held across the network call. A fetch takes
   * listUpdateMutex inside fetchMutex, while insert, update, delete and toggleLike take only
   * listUpdateMutex, so they still apply while a fetch waits on the network.
   */
  private val listUpdateMutex = Mutex()
  private val fetchMutex = Mutex()

  /**
   * Becomes false when a page reports no next cursor or an initial fetch fails; while it is true,
   * buildList adds a LoadNext item.
   */
  internal var hasNextItems = true
  /**
   * null until a load succeeds, so it is unknown whether earlier items exist. false means the
   * server gave no prev cursor: there is nothing earlier.
   */
  internal var hasPrevItems: Boolean? = null

  /**
   * Server pages in order: prev pages are prepended and next pages appended. Edits look here first
   * and fall back to insertedCommentList.
   */
  internal var fetchedCommentList: List<ClubPostCommentListItem.Comment> = listOf()
  /**
   * Comments added locally through insert, shown after the LoadNext item and below all fetched
   * comments; fetches never clear it.
   */
  internal var insertedCommentList: List<ClubPostCommentListItem.Comment> = listOf()
  /**
   * State carried by the LoadPrev and LoadNext items: Loading during a fetch in that direction,
   * Idle after success, Failed after an error until the next attempt.
   */
  internal var loadPrevState: VlumCommentListLoadItemState = VlumCommentListLoadItemState.Idle
  internal var loadNextState: VlumCommentListLoadItemState = VlumCommentListLoadItemState.Idle

  private val _listFlow = MutableStateFlow<List<ClubPostCommentListItem>>(listOf())
  val listFlow = _listFlow.asStateFlow()

  /**
   * Status of the most recent fetch in any direction, so a failed fetchNext replaces an earlier
   * Success with Failed.
   */
  private val _loadingStateFlow: MutableStateFlow<PagingDataLoadingState> =
    MutableStateFlow(PagingDataLoadingState.Init)

  val loadingStateFlow: StateFlow<PagingDataLoadingState> = _loadingStateFlow.asStateFlow()

  /**
   * Set after each emit to whether insertedCommentList is empty, so scroll loading is off while
   * any locally inserted comment is shown.
   */
  private val _isLoadOnScrollEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
  val isLoadOnScrollEnabledFlow = _isLoadOnScrollEnabledFlow.asStateFlow()

  private fun isLoadOnScrollEnabled(): Boolean {
    return insertedCommentList.isEmpty()
  }

  /**
   * Builds the order LoadPrev, fetched comments, LoadNext, inserted comments. With hasPrevItems
   * true, fetched [A, B], hasNextItems true and inserted [C], it gives [LoadPrev, A, B, LoadNext,
   * C], and both load items carry isLoadOnScrollEnabled false because C exists. With nothing to
   * show it gives the single Empty item.
   */
  private fun buildList(): List<ClubPostCommentListItem> {
    val loadNextItem = if (hasNextItems) {
      listOf(
        ClubPostCommentListItem.LoadNext(
          state = loadNextState,
          isLoadOnScrollEnabled = isLoadOnScrollEnabled()
        )
      )
    } else {
      listOf()
    }

    // LoadPrev appears only when there are fetched comments and earlier items exist or may exist;
    // hasPrevItems false or an empty fetched list hides it.
    val loadPrevItem = if (hasPrevItems == true && fetchedCommentList.isNotEmpty()) {
      listOf(
        ClubPostCommentListItem.LoadPrev(
          state = loadPrevState,
          isLoadOnScrollEnabled = isLoadOnScrollEnabled()
        )
      )
    } else if (hasPrevItems == null && fetchedCommentList.isNotEmpty()) {
      // Unknown whether earlier items exist, so loading them is still offered
      listOf(
        ClubPostCommentListItem.LoadPrev(
          state = loadPrevState,
          isLoadOnScrollEnabled = isLoadOnScrollEnabled()
        )
      )
    } else {
      listOf()
    }

    val commentList = loadPrevItem + fetchedCommentList + loadNextItem + insertedCommentList
    return commentList.ifEmpty {
      listOf(
        ClubPostCommentListItem.Empty
      )
    }
  }

  /**
   * Runs update and buildList together under listUpdateMutex, so concurrent edits cannot
   * interleave between a change and the list built from it. The flow value is set after the lock
   * is released, and isLoadOnScrollEnabled is read again outside the lock, so it reflects
   * insertedCommentList at that moment.
   */
  internal suspend fun emitAfterUpdate(
    update: () -> Unit
  ) {
    val newList = listUpdateMutex.withLock {
      update()
      val built = buildList()
      DlLog.d(TAG, "buildList: $built")
      built
    }
    _listFlow.value = newList
    _isLoadOnScrollEnabledFlow.value = isLoadOnScrollEnabled()
  }

  /**
   * Loads the first page, around aroundCursor when one is given. Without isRefresh or isForced it
   * runs at most once, marked by null in fetchedNextCursors; isRefresh clears both cursor sets so
   * earlier pages can be fetched again. Before the request it empties the fetched list, hides
   * LoadNext, sets hasPrevItems to unknown and loading to Loading, so no stale comments remain on
   * screen while waiting.
   */
  internal suspend fun fetchInitial(
    aroundCursor: String?,
    isRefresh: Boolean,
    isForced: Boolean
  ) {
    fetchMutex.withLock {
      if (isRefresh) {
        fetchedPrevCursors.clear()
        fetchedNextCursors.clear()
        fetchedNextCursors.add(null)
        DlLog.d(TAG, "refresh")
      } else {
        // withLock is inline, so this return leaves fetchInitial itself; the lock is still
        // released.
        if (fetchedNextCursors.contains(null) && !isForced) {
          DlLog.d(TAG, "fetchInitial skipped, aroundCursor: $aroundCursor")
          return
        }
      }
      fetchedNextCursors.add(null)

      DlLog.d(TAG, "fetchInitial, aroundCursor: $aroundCursor, isRefresh: $isRefresh, isForced: $isForced")
      emitAfterUpdate {
        fetchedCommentList = listOf()
        prevCursor = null
        nextCursor = null
        hasNextItems = false
        hasPrevItems = null
        _loadingStateFlow.value = PagingDataLoadingState.Loading
      }

      val result = api.fetchPostComments(
        postId = target.postId,
        aroundCursor = aroundCursor
      )

      when (result) {
        is NetworkResponse.Success -> {
          val response = result.body
          val comments = response.list.map { comment ->
            ClubPostCommentListItem.Comment(
              comment = comment.toComment()
            )
          }

          // For a Reply target opened around a cursor, the target reply must be among the replies
          // of the returned comments. Otherwise the list is cleared with both load items hidden,
          // and loading becomes Failed with a localized message.
          val t = target
          if (aroundCursor != null && t is CommentListTarget.Reply) {
            val replies = comments.flatMap { it.comment.replies }
            val reply = replies.find { it.id == t.replyId }
            if (reply == null) {
              DlLog.e(TAG, "fetchInitial, target reply not exist")
              emitAfterUpdate {
                fetchedCommentList = listOf()
                prevCursor = null
                nextCursor = null
                hasPrevItems = false
                hasNextItems = false
              }

              val errorMessage = context.getString(R.string.reply_not_exist_error_message)
              val state = PagingDataLoadingState.Failed(message = errorMessage)
              _loadingStateFlow.value = state
              return
            }
          }

          // hasPrevItems and hasNextItems follow whether the server returned each cursor, so a
          // response with prevCursor "p1" and no nextCursor shows only LoadPrev. The cursors are
          // stored after the emit, so a loadPrev call in between still sees null and returns.
          val pc = response.prevCursor
          val nc = response.nextCursor

          emitAfterUpdate {
            fetchedCommentList = comments
            hasPrevItems = pc != null
            hasNextItems = nc != null
          }
          _loadingStateFlow.value = PagingDataLoadingState.Success
          prevCursor = pc
          nextCursor = nc
        }
        is NetworkResponse.ApiError -> {
          val errorBody = result.body
          DlLog.e(TAG, "fetchInitial failed, api, errorName: ${errorBody.name}")
          // On an API error the fetched list stays empty with hasPrevItems unknown. LoadPrev stays
          // hidden anyway because it needs fetched comments, and the error body's desc becomes the
          // message.
          emitAfterUpdate {
            fetchedCommentList = listOf()
            prevCursor = null
            nextCursor = null
            hasPrevItems = null
            hasNextItems = false
          }

          val state = PagingDataLoadingState.Failed(message = errorBody.desc)
          _loadingStateFlow.value = state
        }
        else -> {
          DlLog.e(TAG, "fetchInitial failed")
          emitAfterUpdate {
            fetchedCommentList = listOf()
            prevCursor = null
            nextCursor = null
            hasPrevItems = null
            hasNextItems = false
          }
          val state = PagingDataLoadingState.Failed()
          _loadingStateFlow.value = state
        }
      }
    }
  }

  /**
   * Fetches the page before cursor and prepends it above the current first comment. A cursor
   * already in fetchedPrevCursors is skipped unless isForced. The cursor is recorded before the
   * request, so after a failure only a forced call requests that cursor again.
   */
  internal suspend fun fetchPrev(cursor: String?, isForced: Boolean) {
    fetchMutex.withLock {
      if (fetchedPrevCursors.contains(cursor) && !isForced) {
        DlLog.d(TAG, "fetchPrev skipped, cursor: $cursor")
        return
      }
      fetchedPrevCursors.add(cursor)

      DlLog.d(TAG, "fetchPrev, cursor: $cursor")
      emitAfterUpdate {
        loadPrevState = VlumCommentListLoadItemState.Loading
      }

      val result = api.fetchPostComments(
        postId = target.postId,
        prevCursor = cursor
      )

      when (result) {
        is NetworkResponse.Success -> {
          val response = result.body
          val comments = response.list.map { comment ->
            ClubPostCommentListItem.Comment(
              comment = comment.toComment()
            )
          }
          val pc = response.prevCursor

          emitAfterUpdate {
            // Only prevCursor and hasPrevItems change here; the next side is untouched because the
            // page extends the list at its start.
            fetchedCommentList = comments + fetchedCommentList
            loadPrevState = VlumCommentListLoadItemState.Idle
            hasPrevItems = pc != null
          }
          _loadingStateFlow.value = PagingDataLoadingState.Success
          prevCursor = pc
        }
        is NetworkResponse.ApiError -> {
          val errorBody = result.body
          DlLog.e(TAG, "fetchPrev failed, api, errorName: ${errorBody.name}")

          emitAfterUpdate {
            loadPrevState = VlumCommentListLoadItemState.Failed
          }
          val state = PagingDataLoadingState.Failed(errorBody.desc)
          _loadingStateFlow.value = state
        }
        else -> {
          DlLog.e(TAG, "fetchPrev failed")
          emitAfterUpdate {
            loadPrevState = VlumCommentListLoadItemState.Failed
          }
          _loadingStateFlow.value = PagingDataLoadingState.Failed()
        }
      }
    }
  }

  /**
   * Works like fetchPrev at the other end: the page is appended after the last fetched comment. A
   * null cursor is accepted, but after fetchInitial null is already recorded, so it needs
   * isForced.
   */
  internal suspend fun fetchNext(cursor: String?, isForced: Boolean) {
    fetchMutex.withLock {
      if (fetchedNextCursors.contains(cursor) && !isForced) {
        DlLog.d(TAG, "fetchNext skipped, cursor: $cursor")
        return
      }
      fetchedNextCursors.add(cursor)

      DlLog.d(TAG, "fetchNext, cursor: $cursor, isForced: $isForced")

      emitAfterUpdate {
        loadNextState = VlumCommentListLoadItemState.Loading
      }

      val result = api.fetchPostComments(
        postId = target.postId,
        nextCursor = cursor
      )

      when (result) {
        is NetworkResponse.Success -> {
          val response = result.body
          val comments = response.list.map { comment ->
            ClubPostCommentListItem.Comment(
              comment = comment.toComment()
            )
          }

          val nc = response.nextCursor

          emitAfterUpdate {
            fetchedCommentList = fetchedCommentList + comments
            loadNextState = VlumCommentListLoadItemState.Idle
            hasNextItems = nc != null
          }
          _loadingStateFlow.value = PagingDataLoadingState.Success
          nextCursor = nc
        }
        is NetworkResponse.ApiError -> {
          val errorBody = result.body
          DlLog.e(TAG, "fetchNext failed, api, errorName: ${errorBody.name}")

          emitAfterUpdate {
            loadNextState = VlumCommentListLoadItemState.Failed
          }
          val state = PagingDataLoadingState.Failed(errorBody.desc)
          _loadingStateFlow.value = state
        }
        else -> {
          DlLog.e(TAG, "fetchNext failed")
          emitAfterUpdate {
            loadNextState = VlumCommentListLoadItemState.Failed
          }

          _loadingStateFlow.value = PagingDataLoadingState.Failed()
        }
      }
    }
  }

  /**
   * Starts the first load as soon as the object exists, so constructing it already schedules a
   * network request on defaultScope.
   */
  init {
    loadInitial()
  }

  /**
   * Called from init, so the first fetch starts as soon as the list is created, around the target
   * comment if there is one.
   */
  private fun loadInitial() {
    defaultScope.dlLaunch(Dispatchers.IO) {
      loadInitialTarget()
    }
  }

  /**
   * Does nothing when no prev cursor is known, for example before the first load completes or when
   * the server reported none.
   */
  fun loadPrev(isForced: Boolean = false) {
    val cursor = prevCursor ?: return

    defaultScope.dlLaunch(Dispatchers.IO) {
      fetchPrev(cursor = cursor, isForced = isForced)
    }
  }

  /**
   * Unlike loadPrev, a null nextCursor is still passed on; fetchNext then skips it unless
   * isForced, because fetchInitial recorded null.
   */
  fun loadNext(isForced: Boolean = false) {
    val cursor = nextCursor

    defaultScope.dlLaunch(Dispatchers.IO) {
      fetchNext(cursor = cursor, isForced = isForced)
    }
  }

  fun refresh() {
    defaultScope.dlLaunch(Dispatchers.IO) {
      // Both comment target kinds reload around the parent comment id, so a refresh keeps the same
      // comment in view. A Post target reloads from the start.
      val aroundCursor = when (val t = target) {
        is CommentListTarget.Post -> null
        is CommentListTarget.Comment -> {
          t.commentId
        }
        is CommentListTarget.Reply -> {
          t.commentId
        }
      }
      // isRefresh clears the recorded cursors, so the null marker does not make this call skip.
      fetchInitial(aroundCursor = aroundCursor, isRefresh = true, isForced = false)
    }
  }

  /**
   * Comment Insert 후, comment list 하단에서 가져온다
   */
  fun insert(targetComment: ClubPostComment.Comment) {
    // Appends to insertedCommentList only, so the comment shows after LoadNext and scroll loading
    // turns off on this emit.
    defaultScope.dlLaunch(Dispatchers.IO) {
      emitAfterUpdate {
        val target = ClubPostCommentListItem.Comment(
          comment = targetComment
        )
        insertedCommentList = insertedCommentList + listOf(target)
      }
    }
  }

  /**
   * Reply Insert 후, comment list 하단에서 가져온다
   */
  fun insert(targetReply: ClubPostComment.Reply) {
    // The parent is looked up only in insertedCommentList, by parentCommentId. The reply goes to
    // the end of the parent's replies, and a new item replaces the parent at the same index.
    defaultScope.dlLaunch(Dispatchers.IO) {
      emitAfterUpdate {
        val list = insertedCommentList
        val idx = list.indexOfFirst {
          it.comment.id == targetReply.parentCommentId
        }
        val targetComment = list[idx]
        val targetReplies = targetComment.comment.replies
        // The current parent item's delimitedCreatedAt takes the createdAt of its first reply, or
        // null when it has no replies yet.
        val delimitedCreatedAt = targetReplies.firstOrNull()?.createdAt
        targetComment.delimitedCreatedAt = delimitedCreatedAt

        val newCommentItem = ClubPostCommentListItem.Comment(
          comment = targetComment.comment.copy(replies = targetReplies + listOf(targetReply))
        )
        insertedCommentList = list.toMutableList().apply { this[idx] = newCommentItem }
      }
    }
  }

  /**
   * Dispatches on the sealed type to the matching private overload; each overload launches its own
   * coroutine, so this returns at once.
   */
  fun update(comment: ClubPostComment) {
    when (comment) {
      is ClubPostComment.Comment -> {
        update(comment)
      }
      is ClubPostComment.Reply -> {
        update(comment)
      }
    }
  }

  /**
   * Replaces the matching comment in place, and copy keeps the item's other fields.
   * fetchedCommentList is searched first, then insertedCommentList; an id in neither list changes
   * nothing.
   */
  private fun update(targetComment: ClubPostComment.Comment) {
    defaultScope.dlLaunch(Dispatchers.IO) {
      emitAfterUpdate {
        val list = fetchedCommentList
        val idx = list.indexOfFirst {
          it.comment.id == targetComment.id
        }
        if (idx > -1 && idx < list.size) {
          val old = list[idx]
          fetchedCommentList = list.toMutableList().apply {
            this[idx] = old.copy(
              comment = targetComment
            )
          }
        } else {
          val iList = insertedCommentList
          val iIdx = iList.indexOfFirst {
            it.comment.id == targetComment.id
          }
          if (iIdx > -1 && iIdx < iList.size) {
            val old = iList[iIdx]
            insertedCommentList = iList.toMutableList().apply {
              this[iIdx] = old.copy(
                comment = targetComment
              )
            }
          }
        }
      }
    }
  }

  /**
   * For Post and Comment targets the parent is found by parentCommentId in either list, and the
   * reply is replaced at its index.
   */
  private fun update(targetReply: ClubPostComment.Reply) {
    defaultScope.dlLaunch(Dispatchers.IO) {
      emitAfterUpdate {
        // For a Reply target the parent, with the matching reply swapped, is passed to
        // update(targetComment). That call launches another coroutine, so the change lands in a
        // later emit after this lock is released, and the list emitted here is unchanged.
        when (target) {
          is CommentListTarget.Post, is CommentListTarget.Comment -> {
            val list = fetchedCommentList
            val idx = list.indexOfFirst {
              it.comment.id == targetReply.parentCommentId
            }
            if (idx > -1 && idx < list.size) {
              val targetComment = list[idx]
              val replies = targetComment.comment.replies
              val replyIdx = replies.indexOfFirst {
                it.id == targetReply.id
              }

              val newReplies = replies.toMutableList().apply {
                this[replyIdx] = targetReply
              }

              val newCommentItem = ClubPostCommentListItem.Comment(
                comment = targetComment.comment.copy(replies = newReplies)
              )

              fetchedCommentList = list.toMutableList().apply { this[idx] = newCommentItem }
            } else {
              val iList = insertedCommentList
              val iIdx = iList.indexOfFirst {
                it.comment.id == targetReply.parentCommentId
              }
              if (iIdx > -1 && iIdx < iList.size) {
                val targetComment = iList[iIdx]
                val replies = targetComment.comment.replies
                val replyIdx = replies.indexOfFirst {
                  it.id == targetReply.id
                }

                val newReplies = replies.toMutableList().apply {
                  this[replyIdx] = targetReply
                }

                val newCommentItem = ClubPostCommentListItem.Comment(
                  comment = targetComment.comment.copy(replies = newReplies)
                )

                insertedCommentList = iList.toMutableList().apply { this[iIdx] = newCommentItem }
              }
            }
          }
          is CommentListTarget.Reply -> {
            (fetchedCommentList + insertedCommentList).find { it.id == targetReply.parentCommentId }?.let { parent ->
              update(targetComment = parent.comment.copy(replies = parent.comment.replies.map { if (it.id == targetReply.id) targetReply else it }))
            }
          }
        }
      }
    }
  }

  fun delete(comment: ClubPostComment) {
    when (comment) {
      is ClubPostComment.Comment -> {
        deleteComment(comment)
      }
      is ClubPostComment.Reply -> {
        deleteReply(comment)
      }
    }
  }

  /**
   * Removes the whole comment, with its replies, from whichever list holds it, checking the
   * fetched list first; an unknown id changes nothing.
   */
  private fun deleteComment(targetComment: ClubPostComment.Comment) {
    defaultScope.dlLaunch(Dispatchers.IO) {
      emitAfterUpdate {
        val list = fetchedCommentList
        val idx = list.indexOfFirst {
          it.comment.id == targetComment.id
        }
        if (idx > -1 && idx < list.size) {
          fetchedCommentList = list.toMutableList().apply { this.removeAt(idx) }
        } else {
          val iList = insertedCommentList
          val iIdx = iList.indexOfFirst {
            it.comment.id == targetComment.id
          }
          if (iIdx > -1 && iIdx < iList.size) {
            insertedCommentList = iList.toMutableList().apply {
              this.removeAt(iIdx)
            }
          }
        }
      }
    }
  }

  private fun deleteReply(targetReply: ClubPostComment.Reply) {
    defaultScope.dlLaunch(Dispatchers.IO) {
      emitAfterUpdate {
        // For Post and Comment targets one reply is removed from its parent. For a Reply target
        // the whole parent comment is removed through deleteComment, which runs in its own
        // coroutine after this emit.
        when (target) {
          is CommentListTarget.Post, is CommentListTarget.Comment -> {
            val list = fetchedCommentList
            val idx = list.indexOfFirst {
              it.comment.id == targetReply.parentCommentId
            }
            if (idx > -1 && idx < list.size) {
              val targetComment = list[idx]
              val replies = targetComment.comment.replies
              val replyIdx = replies.indexOfFirst {
                it.id == targetReply.id
              }

              val newReplies = replies.toMutableList().apply {
                this.removeAt(replyIdx)
              }

              val newCommentItem = ClubPostCommentListItem.Comment(
                comment = targetComment.comment.copy(replies = newReplies)
              )

              fetchedCommentList = list.toMutableList().apply { this[idx] = newCommentItem }
            } else {
              val iList = insertedCommentList
              val iIdx = iList.indexOfFirst {
                it.comment.id == targetReply.parentCommentId
              }
              if (iIdx > -1 && iIdx < iList.size) {
                val targetComment = iList[iIdx]
                val replies = targetComment.comment.replies
                val replyIdx = replies.indexOfFirst {
                  it.id == targetReply.id
                }

                val newReplies = replies.toMutableList().apply {
                  this.removeAt(replyIdx)
                }

                val newCommentItem = ClubPostCommentListItem.Comment(
                  comment = targetComment.comment.copy(replies = newReplies)
                )

                insertedCommentList = iList.toMutableList().apply { this[iIdx] = newCommentItem }
              }
            }
          }
          is CommentListTarget.Reply -> {
            (fetchedCommentList + insertedCommentList).find { it.id == targetReply.parentCommentId }
              ?.let { deleteComment(targetComment = it.comment) }
          }
        }
      }
    }
  }

  /**
   * Sets isLiked to isOwner and moves likeCount one step with it: a likeCount of 3 becomes 4 when
   * isOwner is true and 2 when false, with no bound. Runs in the caller's coroutine and returns
   * the updated comment, or null when the id is in neither list.
   */
  suspend fun toggleLike(
    targetComment: ClubPostComment.Comment,
    isOwner: Boolean
  ): ClubPostComment.Comment? {
    var newComment: ClubPostComment.Comment? = null

    // newComment is assigned inside the lock and read after emitAfterUpdate returns, so the
    // returned value is the one written into the list.
    emitAfterUpdate {
      val list = this.fetchedCommentList
      val idx = list.indexOfFirst {
        it.comment.id == targetComment.id
      }
      if (idx > -1 && idx < list.size) {
        val old = list[idx]

        val newLikeCount = if (isOwner) {
          old.comment.likeCount + 1
        } else {
          old.comment.likeCount - 1
        }

        newComment = old.comment.copy(isLiked = isOwner, likeCount = newLikeCount)
        this.fetchedCommentList = list.toMutableList().apply {
          this[idx] = old.copy(
            comment = old.comment.copy(isLiked = isOwner, likeCount = newLikeCount)
          )
        }
      } else {
        val iList = this.insertedCommentList
        val iIdx = iList.indexOfFirst {
          it.comment.id == targetComment.id
        }
        if (iIdx > -1 && iIdx < iList.size) {
          val old = iList[iIdx]

          val newLikeCount = if (isOwner) {
            old.comment.likeCount + 1
          } else {
            old.comment.likeCount - 1
          }
          newComment = old.comment.copy(isLiked = isOwner, likeCount = newLikeCount)
          this.insertedCommentList = iList.toMutableList().apply {
            this[iIdx] = old.copy(
              comment = newComment!!
            )
          }
        }
      }
    }
    return newComment
  }

  /**
   * Counts likes the same way as the comment variant, applied to a reply inside its parent. For
   * Post and Comment targets the parent is found by the reply's parentCommentId. Returns null when
   * the parent is in neither list.
   */
  suspend fun toggleLike(targetReply: ClubPostComment.Reply, isOwner: Boolean): ClubPostComment.Reply? {
    var newReply: ClubPostComment.Reply? = null
    emitAfterUpdate {
      when (val t = target) {
        is CommentListTarget.Post, is CommentListTarget.Comment -> {
          val list = this.fetchedCommentList
          val idx = list.indexOfFirst {
            it.comment.id == targetReply.parentCommentId
          }
          if (idx > -1 && idx < list.size) {
            val targetComment = list[idx]
            val replies = targetComment.comment.replies
            val replyIdx = replies.indexOfFirst {
              it.id == targetReply.id
            }

            val oldReply = replies[replyIdx]
            val newLikeCount = if (isOwner) {
              oldReply.likeCount + 1
            } else {
              oldReply.likeCount - 1
            }
            newReply = oldReply.copy(isLiked = isOwner, likeCount = newLikeCount)

            val interimReplies = replies.toMutableList().apply {
              this[replyIdx] = newReply!!
            }

            val newCommentItem = ClubPostCommentListItem.Comment(
              comment = targetComment.comment.copy(replies = interimReplies)
            )

            this.fetchedCommentList = list.toMutableList().apply { this[idx] = newCommentItem }
          } else {
            val iList = this.insertedCommentList
            val iIdx = iList.indexOfFirst {
              it.comment.id == targetReply.parentCommentId
            }

            if (iIdx > -1 && iIdx < iList.size) {
              val targetComment = iList[iIdx]
              val replies = targetComment.comment.replies
              val replyIdx = replies.indexOfFirst {
                it.id == targetReply.id
              }

              val oldReply = replies[replyIdx]
              val newLikeCount = if (isOwner) {
                oldReply.likeCount + 1
              } else {
                oldReply.likeCount - 1
              }
              newReply = oldReply.copy(isLiked = isOwner, likeCount = newLikeCount)

              val interimReplies = replies.toMutableList().apply {
                this[replyIdx] = newReply!!
              }

              val newCommentItem = ClubPostCommentListItem.Comment(
                comment = targetComment.comment.copy(replies = interimReplies)
              )

              this.insertedCommentList = iList.toMutableList().apply { this[iIdx] = newCommentItem }
            }
          }
        }
        is CommentListTarget.Reply -> {
          // For a Reply target the parent is found by the target's commentId, and the reply by its
          // id among the parent's replies.
          val list = this.fetchedCommentList
          val idx = list.indexOfFirst {
            it.comment.id == t.commentId
          }
          if (idx > -1 && idx < list.size) {
            val targetComment = list[idx]

            // A parent comment without the target reply breaks this list's invariant and throws
            // inside the lock.
            val oldReply = targetComment.comment.replies.find { it.id == targetReply.id } ?: throw IllegalStateException()
            val newLikeCount = if (isOwner) {
              oldReply.likeCount + 1
            } else {
              oldReply.likeCount - 1
            }
            newReply = oldReply.copy(isLiked = isOwner, likeCount = newLikeCount)

            // The replies are rebuilt by matching id rather than by index, so their order stays
            // the same.
            val newCommentItem = ClubPostCommentListItem.Comment(
              comment = targetComment.comment.copy(replies = targetComment.comment.replies.map { if (it.id == oldReply.id) newReply!! else it })
            )

            this.fetchedCommentList = list.toMutableList().apply { this[idx] = newCommentItem }
          } else {
            val iList = this.insertedCommentList
            val iIdx = iList.indexOfFirst {
              it.comment.id == t.commentId
            }

            if (iIdx > -1 && iIdx < iList.size) {
              val targetComment = iList[iIdx]
              val oldReply = targetComment.comment.replies.find { it.id == targetReply.id } ?: throw IllegalStateException()

              val newLikeCount = if (isOwner) {
                oldReply.likeCount + 1
              } else {
                oldReply.likeCount - 1
              }
              newReply = oldReply.copy(isLiked = isOwner, likeCount = newLikeCount)

              val newCommentItem = ClubPostCommentListItem.Comment(
                comment = targetComment.comment.copy(replies = targetComment.comment.replies.map { if (it.id == oldReply.id) newReply!! else it })
              )

              this.insertedCommentList = iList.toMutableList().apply { this[iIdx] = newCommentItem }
            }
          }
        }
      }
    }
    return newReply
  }

}
