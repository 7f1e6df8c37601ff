package co.meldalix.android.ui.model.auth

import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.Token

/**
 * 이메일 회원 가입 화면의 동작 결과
 */
sealed class EmailSignUpResult {

    /**
     * 회원 가입 성공
     *
     * @property token Token 정보
     * @property me User 정보
     */
    data class Success(
        val token: Token,
        val me: Me
    ) : EmailSignUpResult()


    /**
     * 이메일 회원 가입정보의 유효하지 않은 값 존재
     *
     * @property field 유효성 체크에 실패한 필드 정보
     * @property description 에러 문구
     */
    data class ValidationFailed(
        val field: AuthValidationFailedField,
        val description: String? = null
    ) : EmailSignUpResult()

    /**
     * 이메일로 가입을 시도하였지만, 동일한 이메일로 이미 가입된 계정이 있는 경우
     *
     * 계정 연동이 가능한 가입된 계정 목록을 반환한다.
     *
     * @property email 가입을 시도한 이메일
     * @property accounts 가입된 계정 목록
     * @property description 에러 문구
     */
    data class NeedAccountLink(
        val email: String,
        val accounts: List<LinkableAccount>,
        val description: String? = null
    ) : EmailSignUpResult()


    /**
     * 이메일 회원 가입 실패.
     *
     * @property description 실패 문구
     */
    data class Failed(val description: String? = null) : EmailSignUpResult()
}
