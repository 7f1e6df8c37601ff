package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.auth.AuthAccounts
import com.squareup.moshi.JsonClass

/**
 * 获取"我"信息响应：当前用户 + 其绑定的账号列表。
 */
@JsonClass(generateAdapter = true)
data class FetchMeResponse(
    val user: AuthUserResponse,
    val accounts: List<AuthAccountResponse>,
) {
    /** 转换为 UI 层 [AuthAccounts]。 */
    fun toAuthAccounts(): AuthAccounts = AuthAccounts(
        user.uid,
        accounts.map { it.toAccount() },
    )
}
