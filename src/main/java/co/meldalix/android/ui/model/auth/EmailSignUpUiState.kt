/*
 * Holds the immutable state of the email sign-up screen: the email, code and password inputs with
 * their error texts, progress flags, the verify ID, optional given inputs and the agreement
 * checkboxes. The getters turn the current EmailSignUpState and error texts into text-area states,
 * visibility flags and icons for the views. Parcelable is written by hand: writeToParcel writes
 * every field in a fixed order, and Creator reads them back in exactly that order. Any added or
 * reordered field must change both sides together, or each read after it gets the wrong value.
 */
package co.meldalix.android.ui.model.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import co.meldalix.android.R
import co.meldalix.android.ui.component.DlTextArea
import kotlinx.parcelize.parcelableCreator

/**
 * Only state has no default, so a new instance needs just the step. Every other field starts
 * empty, false or null, except isPasswordHidden, which starts true.
 */
data class EmailSignUpUiState(
    val state: EmailSignUpState,
    /**
     * 이메일 입력 필드
     */
    val emailInput: String = "",
    val emailInputErrorText: String? = null,
    val isRequestCodeOnProgress: Boolean = false,
    /**
     * 검증(verify) ID.
     */
    val verifyId: String? = null,
    /**
     * 인증번호 입력 필드
     */
    val codeInput: String = "",
    val codeInputErrorText: String? = null,
    val isVerifyCodeOnProgress: Boolean = false,
    /**
     * 비밀번호 입력 필드
     */
    val passwordInput: String = "",
    val passwordInputErrorText: String? = null,
    val isPasswordHidden: Boolean = true,
    /**
     * 전달 값 모음.
     */
    val givenInputs: EmailSignUpGivenInputs? = null,
    /**
     * 약관 동의 레이아웃의 펼침 여부.
     * 전달 값에 약관 동의가 포함된 경우, 약관 동의 레이아웃은 표시되지 않음.
     */
    val isAgreementLayoutExpanded: Boolean = false,
    val isTermsChecked: Boolean = false,
    val isPrivacyChecked: Boolean = false,
    val isMarketingChecked: Boolean = false,
    val isSignUpOnProgress: Boolean = false,
) : Parcelable {

    /**
     * An error wins over the verified step: a verified email with a non-null error text still
     * gives ERROR rather than DISABLED.
     */
    fun getEmailTextAreaState() =
        when {
            emailInputErrorText != null -> DlTextArea.TextAreaState.ERROR
            state == EmailSignUpState.EMAIL_VERIFIED -> DlTextArea.TextAreaState.DISABLED
            else -> DlTextArea.TextAreaState.ENABLED
        }

    fun isEmailVerifiedIconVisible() = state == EmailSignUpState.EMAIL_VERIFIED

    fun getCodeTextAreaState() =
        when {
            codeInputErrorText != null -> DlTextArea.TextAreaState.ERROR
            else -> DlTextArea.TextAreaState.ENABLED
        }

    /**
     * These three visibility checks compare state with three different constants, so at most one
     * of the request button, code layout and sign-up layout is visible at a time.
     */
    fun isRequestCodeButtonVisible() = state == EmailSignUpState.INIT

    fun isVerificationCodeInputLayoutVisible() = state == EmailSignUpState.CODE_REQUESTED

    fun isSignUpLayoutVisible() = state == EmailSignUpState.EMAIL_VERIFIED

    /**
     * The icon shows the action the button will take, so a hidden password shows the show-text
     * icon.
     */
    @DrawableRes
    fun getTogglePasswordVisibilityButtonIcon() =
        if (isPasswordHidden) R.drawable.ic_showtext else R.drawable.ic_hidetext

    fun getPasswordTextAreaState() =
        when {
            passwordInputErrorText != null -> DlTextArea.TextAreaState.ERROR
            else -> DlTextArea.TextAreaState.ENABLED
        }

    /**
     * The layout is also shown when givenInputs itself is null, because the safe call then yields
     * null.
     */
    fun isAgreementLayoutVisible() = givenInputs?.terms == null

    /**
     * This includes marketing, unlike isSubmitButtonEnabled, so all three boxes must be ticked for
     * a true result.
     */
    fun isAllChecked(): Boolean =
        listOf<Boolean>(
            isTermsChecked,
            isPrivacyChecked,
            isMarketingChecked
        ).all { it }

    @DrawableRes
    fun getToggleAgreementLayoutExpandedButtonIcon() =
        if (isAgreementLayoutExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down

    /**
     * Marketing is never required here. Terms can be satisfied either by given terms with both
     * flags agreed or by both checkboxes ticked. For example, a verified state with password "  "
     * stays disabled because the password is blank.
     */
    fun isSubmitButtonEnabled() =
        state == EmailSignUpState.EMAIL_VERIFIED &&
                passwordInput.isNotBlank() &&
                (
                        (givenInputs?.terms?.isTermsAgreed == true && givenInputs.terms.isPrivacyAgreed) ||
                                (isTermsChecked && isPrivacyChecked)
                        )

    /**
     * The order of the writes here is the contract read by Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            // The enum is stored by name and restored with valueOf, which throws if the stored
            // name no longer exists.
            writeString(state.name)
            writeString(emailInput)
            writeString(emailInputErrorText)
            // Booleans are written as 1 or 0. The reader treats any non-zero value as true.
            writeInt(
                when (isRequestCodeOnProgress) {
                    true -> 1
                    else -> 0
                }
            )
            writeString(verifyId)
            writeString(codeInput)
            writeString(codeInputErrorText)
            writeInt(
                when (isVerifyCodeOnProgress) {
                    true -> 1
                    else -> 0
                }
            )
            writeString(passwordInput)
            writeString(passwordInputErrorText)
            writeInt(
                when (isPasswordHidden) {
                    true -> 1
                    else -> 0
                }
            )
            // A 0/1 marker precedes the nested inputs so the reader knows whether to call
            // EmailSignUpGivenInputs' creator; without it a null could not be told apart from the
            // first field of a present object.
            when (givenInputs) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    givenInputs.writeToParcel(this, flags)
                }
            }
            writeInt(
                when (isAgreementLayoutExpanded) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isTermsChecked) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isPrivacyChecked) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isMarketingChecked) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isSignUpOnProgress) {
                    true -> 1
                    else -> 0
                }
            )
        }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<EmailSignUpUiState> {
        /**
         * checkNotNull throws IllegalStateException if a field declared as non-null reads back as
         * null. That happens when the write and read orders drift apart.
         */
        override fun createFromParcel(parcel: Parcel) =
            EmailSignUpUiState(
                state = EmailSignUpState.valueOf(checkNotNull(parcel.readString())),
                emailInput = checkNotNull(parcel.readString()),
                emailInputErrorText = parcel.readString(),
                isRequestCodeOnProgress = parcel.readInt() != 0,
                verifyId = parcel.readString(),
                codeInput = checkNotNull(parcel.readString()),
                codeInputErrorText = parcel.readString(),
                isVerifyCodeOnProgress = parcel.readInt() != 0,
                passwordInput = checkNotNull(parcel.readString()),
                passwordInputErrorText = parcel.readString(),
                isPasswordHidden = parcel.readInt() != 0,
                givenInputs =
                when (parcel.readInt()) {
                    // Any non-zero marker is taken as "present", and the nested fields are then
                    // read from the same parcel position.
                    0 -> null
                    else ->
                        parcelableCreator<EmailSignUpGivenInputs>()
                            .createFromParcel(parcel)
                },
                isAgreementLayoutExpanded = parcel.readInt() != 0,
                isTermsChecked = parcel.readInt() != 0,
                isPrivacyChecked = parcel.readInt() != 0,
                isMarketingChecked = parcel.readInt() != 0,
                isSignUpOnProgress = parcel.readInt() != 0,
            )

        override fun newArray(size: Int) = arrayOfNulls<EmailSignUpUiState?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailSignUpUiState> = Creator()
    }
}
