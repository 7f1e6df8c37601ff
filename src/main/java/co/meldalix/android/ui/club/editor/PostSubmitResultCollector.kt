package co.meldalix.android.ui.club.editor

import co.meldalix.android.ui.model.club.post.PostSubmitResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * 게시물 제출 결과를 받으면, 성공 시 제출 완료 처리를 하고 실패 시 오류 메시지를 보여줍니다.
 */
internal class PostSubmitResultCollector(private val fragment: EditorHomeFragment) :
    FlowCollector<PostSubmitResult?> {
    override suspend fun emit(value: PostSubmitResult?) {
        // Null means no pending result to process.
        if (value != null) {
            // Marked handled first so one submission result is acted on only once, even after
            // collection restarts.
            fragment.vm.setPostSubmitResultHandled()

            // Success passes postId to the view model; failure shows its description as an error
            // message.
            when (value) {
                is PostSubmitResult.Succeeded -> fragment.vm.onSubmitSucceeded(postId = value.postId)
                is PostSubmitResult.Failed -> fragment.vm.showErrorMessage(value.description)
            }
        }
    }
}
