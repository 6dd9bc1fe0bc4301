package com.sn.library.data

/**
 * 客服电话字典项
 */
data class ServicePhoneData(val name: String?, val value: String?)
