/*
 * Turns a Retrofit call into a BaseResult by mapping a successful body or parsing the error body
 * with Gson; any exception other than cancellation becomes Error.Unknown.
 */
package com.calbevex.tunes.features.base.framework

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.data.Error
import com.zenlemex.data.ZenlemexError
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend inline fun <DTO_TYPE, RESPONSE : Response<DTO_TYPE>, DATA : Any> requestAndMap(
    noinline map: ((DTO_TYPE) -> DATA)?, req: () -> RESPONSE
): BaseResult<DATA> {
    try {
        val response = req.invoke()
        return if (response.isSuccessful) {
            // A null body, or one typed as String, yields a BaseResult with no data and no error;
            // a null map also leaves data null.
            if (response.body() != null && response.body() !is String) {
                BaseResult(
                    data = map?.invoke(response.body()!!)
                )
            } else {
                BaseResult()
            }
        } else {
            response.run {
                // Reading the error body does blocking I/O, so it runs on Dispatchers.IO; a
                // missing body or malformed JSON throws and ends as Error.Unknown.
                withContext(Dispatchers.IO) {
                    val errorBody = errorBody()!!.string()
                    val errorResponse: ZenlemexError = Gson().fromJson(errorBody, ZenlemexError::class.java)
                    BaseResult<DATA>(error = Error.Zenlemex(errorResponse))
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being reported as an
        // error.
        throw e
    } catch (e: Exception) {
        return BaseResult(error = Error.Unknown(e))
    }
}

/**
 * The error answer of an unsuccessful response, as requestAndMap maps it.
 */
fun <DATA : Any> Response<*>.requestAndMap(): BaseResult<DATA> =
    BaseResult(error = Error.Zenlemex(Gson().fromJson(errorBody()!!.string(), ZenlemexError::class.java)))
