/*
 * Maps Diehard JSON replies to network errors. Bodies parsed as DiehardStatus3dsResponse become
 * DiehardBackendApiError, and bodies that fail to parse give null.
 */
package com.yandex.xplat.yandex.pay.diehard

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.YSSet
import com.yandex.xplat.common.toYSSet
import com.yandex.xplat.yandex.pay.DiehardStatus3dsResponse
import com.yandex.xplat.yandex.pay.ExternalErrorTrigger
import com.yandex.xplat.yandex.pay.NetworkServiceError
import com.yandex.xplat.yandex.pay.NetworkServiceErrorProcessor

public open class DiehardBackendErrorProcessor(): NetworkServiceErrorProcessor {

    /**
     * Statuses that do not mean a failed request.
     */
    private val successStatuses: YSSet<String> = listOf("success", "wait_for_notification", "wait_for_processing").toYSSet()

    override fun errorFromErrorBody(
        errorBody: JSONItem
    ): NetworkServiceError? {
        // A failed parse returns null, so errors that are not in Diehard's format are left for the
        // network layer to report.
        val response = DiehardStatus3dsResponse.fromJsonItem(errorBody).getOrElse {
            return null
        }

        return DiehardBackendApiError(
            response = response,
        )
    }

    override fun errorFromBody(body: JSONItem): NetworkServiceError? {
        val response = DiehardStatus3dsResponse.fromJsonItem(body).getOrElse {
            return null
        }

        return when {
            // Example: status "wait_for_processing" gives null, so the reply is treated as normal.
            // Any status outside these three strings becomes an error even on a successful HTTP
            // reply.
            successStatuses.contains(response.status) -> null
            else -> DiehardBackendApiError(
                response = response,
            )
        }
    }

    override fun processError(
        error: NetworkServiceError
    ): NetworkServiceError {
        return when {
            // Errors from Diehard's own replies already carry the diehard trigger. Other errors
            // get it added through withTrigger.
            error is DiehardBackendApiError -> error
            else -> error.withTrigger(trigger = ExternalErrorTrigger.diehard)
        }
    }
}
