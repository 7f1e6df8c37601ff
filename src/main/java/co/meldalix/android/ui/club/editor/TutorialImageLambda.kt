/*
 * Sets the tutorial image view from a drawable resource id, or clears it when the id is null.
 */
package co.meldalix.android.ui.club.editor

import androidx.annotation.DrawableRes

import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide

/**
 * [EditorHomeFragment.vm.tutorialImageResFlow]의 값에 변화가 있을 경우, [EditorHomeFragment.binding.tutorialImageView]의 이미지를 설정합니다.
 */
internal class TutorialImageLambda(private val fragment: EditorHomeFragment) :
    suspend (Int?) -> Unit {
    override suspend fun invoke(@DrawableRes resId: Int?) {
        if (resId != null) {
            // Glide.with on the view ties the request to that view's lifecycle.
            with(Glide.with(fragment.binding.tutorialImageView)) {
                load(resId).into(fragment.binding.tutorialImageView)
            }
        } else {
            // Null passes the view to DlGlide.clearImageView.
            DlGlide.clearImageView(fragment.binding.tutorialImageView)
        }
    }
}
