package com.sn.library.event

/**
 *
 * Describe: 用于触发登录结果变更通知UI更新
 */
class LoginEvent
