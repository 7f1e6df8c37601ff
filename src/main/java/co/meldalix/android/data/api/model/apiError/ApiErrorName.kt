package co.meldalix.android.data.api.model.apiError

/**
 * Error names the API sends in an error body's "name"; id is the wire string.
 */
enum class ApiErrorName(val id: String) {
    /**
     * Ids must match the API's name strings exactly, case included; anything unmatched maps to a
     * null apiErrorName.
     */
    WRONG_CREDENTIAL("WrongCredential"),
    AGREEMENT_REQUIRED_ERROR("AgreementRequiredError"),
    VALIDATION_FAILED("ValidationFailed"),
    NEED_ACCOUNT_LINK("NeedAccountLink"),
    WRONG_PROVIDER("WrongProvider"),
    NICKNAME_REQUIRED("NicknameRequired"),
    INVALID_NICKNAME_TOO_SHORT("InvalidNicknameTooShort"),
    INVALID_NICKNAME_TOO_LONG("InvalidNicknameTooLong"),
    INVALID_CHARACTERS("InvalidCharacters"),
    INVALID_NICKNAME_DUPLICATED("InvalidNicknameDuplicated"),
    NO_BILLING_CARD("NoBillingCard"),
}
