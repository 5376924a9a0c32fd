package com.network

/**
 * An HTTP answer that is not a usable success: the HTTP status ([code]), the server's status code and message, and
 * the body it sent ([sever]).
 */
class NetworkException(
    val code: Int,
    val severCode: String,
    val severMessage: String?,
    val sever: String,
) : Exception("HTTP $code $severMessage")
