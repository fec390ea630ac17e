/*
 * Parses the profile reply. After the shared status and code, name and uid are required strings in
 * "data", while the avatar map and both of its URLs may be absent.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeAs
import com.yandex.xplat.common.orNull

class UserProfileResponse(
    status: String,
    code: Int,
    val name: String,
    val uid: String,
    val hiDpiUrl: String?,
    val loDpiUrl: String?
): BaseNetworkResponse(status, code) {

    companion object {
        fun fromJSONItem(json: JSONItem): Result<UserProfileResponse> {
            return BaseNetworkResponse.fromJSONItem(json).flatMap { base ->
                decodeAs(json) { root ->
                    val dataItem = root.requireMap().requireItem("data").requireMap()
                    val name = dataItem.requireString("name")
                    val uid = dataItem.requireString("uid")
                    // If "avatar" is missing, avatar becomes null, and the two ?. calls below give
                    // null URLs instead of failing the decode; a present avatar lacking one URL
                    // yields null for just that one.
                    val avatar = orNull(dataItem.getItem("avatar")?.asMap())
                    val hiDpiUrl = orNull(avatar?.getString("hidpiUrl"))
                    val loDpiUrl = orNull(avatar?.getString("lodpiUrl"))

                    UserProfileResponse(
                        base.status,
                        base.code,
                        name,
                        uid,
                        hiDpiUrl,
                        loDpiUrl
                    )
                }
            }
        }
    }
}
