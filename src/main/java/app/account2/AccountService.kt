package app.account2

import com.sn.library.account.AccountData
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * 账号服务
 */

interface AccountService {
    /**
     * 保存账户信息
     */
    fun saveAccount(info: AccountData): Completable

    /**
     * 加载账户
     */
    fun loadAccount(id: Long = 0): Maybe<AccountData>

    /**
     * 清除账户
     */
    fun clear(): Completable
}
