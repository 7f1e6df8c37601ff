package co.meldalix.android.ui.model.auth

/**
 * 이메일 회원 가입 상태
 */
enum class EmailSignUpState {
    /**
     * 최초 상태
     */
    INIT,

    /**
     * 인증코드가 요청된 상태
     */
    CODE_REQUESTED,

    /**
     * 이메일 인증이 완료된 상태
     */
    EMAIL_VERIFIED
}
