/*
 * Stores the token type followed by the access token from an account result in a
 * shared-preferences file, and skips results whose access token is null or empty.
 */
package app.login

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sn.library.account.AccountData
import com.sn.library.api.ApiResult
import io.reactivex.functions.Consumer

class TokenSaver : Consumer<ApiResult<AccountData>> {
    override  fun accept(t: ApiResult<AccountData>) {
        if (!StringUtils.isEmpty(t?.data?.access_token)) {
            // Stored value is the token type directly followed by the access token
            SPUtils.getInstance("SP_AUTHORIZATION_FILENAME")
                .put("SP_AUTHORIZATION", t?.data?.token_type + t?.data?.access_token)

        }
    }

    companion object {

        /**
         * A single instance is shared; the class keeps no state, so it can be passed directly as
         * an Rx Consumer.
         */
        val instance = TokenSaver()

    }
}
