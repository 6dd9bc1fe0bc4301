package app.account2

import com.sn.library.account.AccountData
import f.a.i_2

/**
 * 账号服务
 */

interface AccountService {
    /**
     * 保存账户信息
     */
    fun saveAccount(info: AccountData): f.a.a_2

    /**
     * 加载账户
     */
    fun loadAccount(id: Long = 0): i_2<AccountData?>

    /**
     * 清除账户
     */
    fun clear(): f.a.a_2
}
