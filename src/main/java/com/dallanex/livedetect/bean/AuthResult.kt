package com.dallanex.livedetect.bean

/**
 * 功能：认证结果实体类
 */
data class AuthResult(var status: String? = null,
                      var msg: String? = null)
