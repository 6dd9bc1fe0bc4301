/*
 * Declares the app's shared HTTP endpoints as a Retrofit interface. Each method maps to a path
 * relative to the client's base URL, and Retrofit puts @Query and @Path arguments into the URL and
 * serializes @Body maps as the request body. Every call returns an RxJava Observable of ApiResult
 * wrapping the payload type, so nothing is sent until the Observable is subscribed to. ApiResult
 * also carries the server's business status alongside the data. @JvmSuppressWildcards on the map
 * values keeps the Java signature as Map<String, String> rather than a wildcard type when Retrofit
 * looks up a converter. boutiqueLogin and boutiqueTokenRequest post to the same path with the same
 * body and result types.
 */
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
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 公共API
 */
interface ApiService {

    /**
     * 个人信息
     */
    @GET("uaa/users/my/info")
    fun getUserInfo(): Observable<ApiResult<UserInfo>>

    /**
     * 通知消息列表
     * @param pageNum Int
     * @param pageSize Int
     */
    @GET("notice/information/page")
    fun getNoticeMessages(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ApiResult<MyMessageBean>>

    /**
     * 启动图
     */
    @GET("pt/pictureConfig/config/{type}")
    fun getOpenScreenConfig(
        @Path("type") type: Int,
        @Query("platformCode") platformCode: String
    ): Observable<ApiResult<OpenScreenData>>

    /**
     * 商品分类接口
     * @return Observable<ApiResult<CategoryData>>
     */
    @GET("goodscenter/category/product/cust")
    fun getCategoryProducts(@Query("platformCode") platformCode: String): Observable<ApiResult<CategoryData>>

    /**
     * 绑定第三方
     */
    @POST("uaa/users/my/wechat/bind")
    fun bindWechat(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<ApiResult<UserInfo>>

    /**
     * Same endpoint as getCategoryProducts with an extra id query. For id 5 the URL becomes
     * goodscenter/category/product/cust?id=5&platformCode=..., and the result comes back in the
     * same CategoryData wrapper.
     */
    @GET("goodscenter/category/product/cust")
    fun getCategoryProductById(@Query("id") id: Int,@Query("platformCode") platformCode: String): Observable<ApiResult<CategoryData>>

    /**
     * 新用户可领取的优惠券
     */
    @GET("coupon/distribution/getListOfApp")
    fun getNewUserActiveCoupons(@Query("platformCode") platformCode: String):Observable<ApiResult<ArrayList<NewUserActiveData>>>

    /**
     * 检查app版本更新
     */
    @POST("uaa/version/check")
    fun checkUpdate(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<ApiResult<UpdateData>>

    /**
     * 服务热线
     */
    @GET("dict/dicts/items")
    fun getServicePhones(@Query("categoryName") categoryName: String): Observable<ApiResult<Array<ServicePhoneData>>>

    /**
     * 获取登录token
     */
    @POST("uaa/oauth/token/boutique")
    fun boutiqueLogin(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<ApiResult<AccountData>>

    /**
     * 获取登录token
     */
    @POST("uaa/oauth/token/boutique")
    fun boutiqueTokenRequest(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<ApiResult<AccountData>>


    /**
     * 极光推送注册
     */
    @POST("uaa/users/jpush/register")
    fun registerJpush(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<ApiResult<Any>>

    /**
     * logout
     */
    @POST("uaa/oauth/login-out")
    fun logout(@Body params: Map<String, String?>): Observable<ApiResult<Any>>

    /**
     * 验证码
     * [sendSmsCode] 发送验证码
     *
     * @return [String]
     */
    @POST("uaa/sms/send/code")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun sendSmsCode(@Body params: Map<String, String?>): Observable<ApiResult<String>>


    /**
     * APP浮标接口
     */
    @GET("coupon/distribution/getFloat")
    fun getFloat(@Query("platformCode") platformCode: String): Observable<ApiResult<ArrayList<FloatData>>>

}
