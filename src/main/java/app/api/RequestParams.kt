/*
 * Builds the string maps sent as request bodies or parameters. Each function returns a new
 * read-only map whose keys are the server field names, which do not always match the Kotlin
 * parameter names.
 */
package app.api

import com.blankj.utilcode.util.AppUtils

/**
 * 接口请求参数
 */
object RequestParams {
    fun appInfoParams(): Map<String, String> {
        // appVersion is read from the installed package on every call, while source is always the
        // fixed value.
        return mapOf("appVersion" to AppUtils.getAppVersionName(),
            "source" to "ANDROID")
    }

    fun smsCodeParams(code: String): Map<String, String> {
        return mapOf("code" to code)
    }

    /**
     * Unlike pushRegistrationParams, this map also carries the mobile number.
     */
    fun registerPushParams(mobile:String,registrationId:String): Map<String,String>{
        return mapOf("mobile" to mobile, "registrationId" to registrationId)
    }

    fun tokenParams(client_id: String = "YOUR_CLIENT_ID",
                    client_secret: String = "YOUR_CLIENT_SECRET",
                    code: String = "",
                    grant_type: String = "wechat"): Map<String,String> {
        // The snake_case arguments go out under camelCase keys, so grant_type is sent as
        // grantType.
        return mapOf("clientId" to client_id,
                "clientSecret" to client_secret,
                "code" to code,
                "grantType" to grant_type)
    }

    fun phoneLoginParams(client_id: String = "YOUR_CLIENT_ID",
                    client_secret: String = "YOUR_CLIENT_SECRET",
                    code: String = "",
                    grant_type: String = "auth_register_sms_code",
                    phoneNumber: String = "",
                    openId: String= ""): Map<String,String> {
        // Empty-string defaults are still sent as keys with empty values rather than being left
        // out.
        return mapOf("clientId" to client_id,
                "clientSecret" to client_secret,
                "code" to code,
                "grantType" to grant_type,
                "phoneNumber" to phoneNumber,
                "openId" to openId)
    }

    fun pushRegistrationParams(jpushID:String): Map<String,String>{
        return mapOf("registrationId" to jpushID)
    }

}
