package app.api

import com.sn.library.account.AccountData
import com.sn.library.api.ApiResult
import com.sn.library.data.CategoryData
import com.sn.library.data.FloatData
import com.sn.library.data.MyMessageBean
import com.sn.library.data.NewUserActiveData
import com.sn.library.data.OpenScreenData
import com.sn.library.data.ServicePhoneData
import com.sn.library.data.UpdateData
import com.sn.library.data.UserInfo
import f.a.p
import java.util.ArrayList
import l.c.e_2
import l.c.i_2
import l.c.l_2
import l.c.q
import l.c.a_2

/**
 * 公共API
 */
interface ApiService {

    /**
     * 个人信息
     */
    @e_2("uaa/users/my/info")
    fun getUserInfo(): p<ApiResult<UserInfo>>

    /**
     * 通知消息列表
     * @param pageNum Int
     * @param pageSize Int
     */
    @e_2("notice/information/page")
    fun getNoticeMessages(
        @q("pageNum") pageNum: Int,
        @q("pageSize") pageSize: Int
    ): p<ApiResult<MyMessageBean>>

    /**
     * 启动图
     */
    @e_2("pt/pictureConfig/config/{type}")
    fun getOpenScreenConfig(
        @l.c.p("type") type: Int,
        @q("platformCode") platformCode: String
    ): p<ApiResult<OpenScreenData>>

    /**
     * 商品分类接口
     * @return p<ApiResult<CategoryData>>
     */
    @e_2("goodscenter/category/product/cust")
    fun getCategoryProducts(@q("platformCode") platformCode: String): p<ApiResult<CategoryData>>

    /**
     * 绑定第三方
     */
    @l_2("uaa/users/my/wechat/bind")
    fun bindWechat(@a_2 params: Map<String, @JvmSuppressWildcards String?>): p<ApiResult<UserInfo>>

    /**
     * Uses the same path as getCategoryProducts. The added id query parameter is the only
     * difference, so both calls share one endpoint.
     */
    @e_2("goodscenter/category/product/cust")
    fun getCategoryProductById(@q("id") id: Int,@q("platformCode") platformCode: String): p<ApiResult<CategoryData>>

    /**
     * 新用户可领取的优惠券
     */
    @e_2("coupon/distribution/getListOfApp")
    fun getNewUserActiveCoupons(@q("platformCode") platformCode: String):p<ApiResult<ArrayList<NewUserActiveData>>>

    /**
     * 检查app版本更新
     */
    @l_2("uaa/version/check")
    fun checkUpdate(@a_2 params: Map<String, @JvmSuppressWildcards String?>): p<ApiResult<UpdateData>>

    /**
     * 服务热线
     */
    @e_2("dict/dicts/items")
    fun getServicePhones(@q("categoryName") categoryName: String): p<ApiResult<Array<ServicePhoneData>>>

    /**
     * 获取登录token
     */
    @l_2("uaa/oauth/token/boutique")
    fun boutiqueLogin(@a_2 params: Map<String, @JvmSuppressWildcards String?>): p<ApiResult<AccountData>>

    /**
     * 获取登录token
     */
    @l_2("uaa/oauth/token/boutique")
    fun boutiqueTokenRequest(@a_2 params: Map<String, @JvmSuppressWildcards String?>): p<ApiResult<AccountData>>


    /**
     * 极光推送注册
     */
    @l_2("uaa/users/jpush/register")
    fun registerJpush(@a_2 params: Map<String, @JvmSuppressWildcards String?>): p<ApiResult<Any>>

    /**
     * logout
     */
    @l_2("uaa/oauth/login-out")
    fun logout(@a_2 params: Map<String, String?>): p<ApiResult<Any>>

    /**
     * 验证码
     * [sendSmsCode] 发送验证码
     *
     * @return [String]
     */
    @l_2("uaa/sms/send/code")
    @i_2("Content-Type: application/json;charset=UTF-8")
    fun sendSmsCode(@a_2 params: Map<String, String?>): p<ApiResult<String>>


    /**
     * APP浮标接口
     */
    @e_2("coupon/distribution/getFloat")
    fun getFloat(@q("platformCode") platformCode: String): p<ApiResult<ArrayList<FloatData>>>

}
