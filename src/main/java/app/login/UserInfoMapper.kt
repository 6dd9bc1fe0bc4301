package app.login

import com.sn.library.account.AccountData
import com.sn.library.api.ApiResult
import com.sn.library.data.UserInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class UserInfoMapper(private val next: Observable<ApiResult<UserInfo>>) : Function<ApiResult<AccountData>, ObservableSource<ApiResult<UserInfo>>> {

    /**
     * A successful login switches to the user info request; a failed one goes on as it came, so
     * the observer shows the server's message. Only status, code and msg of a failure are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: ApiResult<AccountData>): ObservableSource<ApiResult<UserInfo>> {
        return if (t.isSuccess) next else Observable.just(t as ApiResult<UserInfo>)
    }
}
