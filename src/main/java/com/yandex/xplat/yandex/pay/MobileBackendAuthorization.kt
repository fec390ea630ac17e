/*
 * Builds backend credentials from an optional token and uid, treating null and empty the same way.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Log
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.failure
import com.yandex.xplat.common.isNullOrEmpty
import com.yandex.xplat.common.success

class MobileBackendAuthorization(val oauthToken: String, val uid: String) {
    companion object {
        fun fromCredentials(oauthToken: String?, uid: String?): Result<MobileBackendAuthorization?> {
            val isOauthTokenEmpty = oauthToken.isNullOrEmpty()
            val isUidEmpty = uid.isNullOrEmpty()

            // Both empty gives success with null, exactly one empty gives a logged failure naming
            // the missing part, and both present gives an authorization; for example, token "t"
            // with uid "" fails with missingUidError.
            return when {
                isOauthTokenEmpty && isUidEmpty -> success(null)
                isOauthTokenEmpty && !isUidEmpty -> {
                    val error = MobileBackendInvalidAuthorizationError.missingOauthError()
                    Log.d(error.message)
                    failure(error)
                }
                !isOauthTokenEmpty && isUidEmpty -> {
                    val error = MobileBackendInvalidAuthorizationError.missingUidError()
                    Log.d(error.message)
                    failure(error)
                }
                else -> success(MobileBackendAuthorization(oauthToken!!, uid!!))
            }
        }
    }
}
