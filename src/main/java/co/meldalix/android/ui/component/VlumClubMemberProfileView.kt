/*
 * Member row that shows a circular profile image, a nickname, verified and owner icons, and an
 * optional subscription badge. Image and text sizes are read from attributes once, in init.
 * setMember fills the views only when the member differs from the current one. Images are loaded
 * with Glide, cleared when the view leaves the window, and reloaded from the stored member when it
 * returns. The memberProfile binding adapter forwards to setMember.
 */
package co.meldalix.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import co.meldalix.android.R
import co.meldalix.android.databinding.ViewClubMemberProfileBinding
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.DimensionUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions

class VlumClubMemberProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate puts the layout's views directly under this view.
     */
    private val binding: ViewClubMemberProfileBinding = ViewClubMemberProfileBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The member currently shown; it stays null until setMember is first called, so attaching
     * earlier loads nothing.
     */
    private var member: ClubMember? = null

    /**
     * These pixel sizes are fixed after init; the image loads use them as their target size.
     */
    private var profileImageSizeInPx = 0f
    private var nicknameTextSizeInPx = 0f
    private var badgeImageSizeInPx = 0f

    init {
        // 속성 설정
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Component_VlumClubMemberProfileView,
            0,
            0
        ).run {
            try {
                // Falls back to 24dp converted to pixels when the attribute is not set.
                profileImageSizeInPx = getDimension(
                    R.styleable.Component_VlumClubMemberProfileView_profileImageSize,
                    DimensionUtil.dpToPx(DEFAULT_PROFILE_IMAGE_SIZE_IN_DP.toFloat())
                )
                nicknameTextSizeInPx = getDimension(
                    R.styleable.Component_VlumClubMemberProfileView_nicknameTextSize,
                    DimensionUtil.dpToPx(DEFAULT_NICKNAME_TEXT_SIZE_IN_SP.toFloat())
                )
                // The badge size has no attribute and is always 16dp in pixels.
                badgeImageSizeInPx = DimensionUtil.dpToPx(DEFAULT_BADGE_IMAGE_SIZE_IN_DP.toFloat())
            } finally {
                recycle()
            }
        }

        // The profile image is made square, with width and height both set from the same pixel
        // size.
        binding.profileImageView.layoutParams.apply {
            width = profileImageSizeInPx.toInt()
            height = profileImageSizeInPx.toInt()
        }

        binding.nicknameTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            nicknameTextSizeInPx
        )
    }

    /**
     * Reloads the images removed in onDetachedFromWindow, using the stored member.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 화면에 붙을 때 이미지를 다시 로딩합니다.
        member?.apply {
            setProfileImage(profileImage.url)
            setBadgeImage(activeSubscriptionBadge?.image?.url)
        }
    }

    /**
     * Clearing both image views cancels pending loads and releases their images while the view is
     * off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 화면에서 보이지 않는 View 는 이미지 로딩을 취소합니다.
        clearImage(binding.profileImageView)
        clearImage(binding.badgeImageView)
    }

    /**
     * 멤버 정보를 설정합니다.
     */
    fun setMember(member: ClubMember) {
        // Uses ClubMember's equals, so setting an equal member again does not restart the image
        // loads.
        if (this.member != member) {
            this.member = member

            // 이미지 로딩 1.
            setProfileImage(member.profileImage.url)

            // 닉네임 설정
            setNickname(member)

            setVerifiedIconVisibility(member.isVerified)
            setOwnerIconVisibility(member.isOwner)

            // 이미지 로딩 2.
            setBadgeImage(member.activeSubscriptionBadge?.image?.url)
        }
    }

    /**
     * 프로필 이미지를 설정합니다.
     */
    private fun setProfileImage(imageUrl: String?) {
        // Glide.with(view) ties the request to the view's lifecycle. The bitmap is sized to the
        // profile size, cropped to a circle and cross-faded in.
        Glide.with(binding.profileImageView)
            .asBitmap()
            .load(imageUrl)
            .override(profileImageSizeInPx.toInt())
            .apply(RequestOptions.circleCropTransform())
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(binding.profileImageView)
    }

    /**
     * 닉네임을 설정합니다.
     */
    private fun setNickname(member: ClubMember) {
        binding.nicknameTextView.text = member.nickname
    }

    /**
     * 검증된 멤버 여부를 설정합니다.
     */
    private fun setVerifiedIconVisibility(isVisible: Boolean) {
        binding.verifiedIcon.isVisible = isVisible
    }

    /**
     * 소유자 여부를 설정합니다.
     */
    private fun setOwnerIconVisibility(isVisible: Boolean) {
        binding.ownerIcon.isVisible = isVisible
    }

    /**
     * 배지 이미지를 설정합니다.
     */
    private fun setBadgeImage(imageUrl: String?) {
        // A null URL clears any earlier badge image and hides the view; otherwise the view is
        // shown and the badge is loaded at 16dp.
        if (imageUrl != null) {
            binding.badgeImageView.isVisible = true
            Glide.with(binding.badgeImageView)
                .asBitmap()
                .load(imageUrl)
                .override(badgeImageSizeInPx.toInt())
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(binding.badgeImageView)
        } else {
            clearImage(binding.badgeImageView)
            binding.badgeImageView.isVisible = false
        }
    }

    /**
     * 이미지를 삭제합니다.
     */
    private fun clearImage(view: ImageView) {
        // Cancels any load in progress for this view and frees what Glide holds for it.
        Glide.with(view).clear(view)
    }

    companion object {
        private const val TAG = "VlumClubMemberNameView"
        private const val DEFAULT_PROFILE_IMAGE_SIZE_IN_DP = 24
        private const val DEFAULT_NICKNAME_TEXT_SIZE_IN_SP = 14
        private const val DEFAULT_BADGE_IMAGE_SIZE_IN_DP = 16
    }
}

/**
 * Lets layouts bind a member; the call goes through setMember, so an equal member is ignored.
 */
@BindingAdapter("memberProfile")
fun VlumClubMemberProfileView.setMemberBinding(member: ClubMember) {
    this.setMember(member)
}
