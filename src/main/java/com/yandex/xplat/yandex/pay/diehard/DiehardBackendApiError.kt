package com.yandex.xplat.yandex.pay.diehard

import com.yandex.xplat.yandex.pay.DiehardStatus3dsResponse
import com.yandex.xplat.yandex.pay.ExternalErrorTrigger
import com.yandex.xplat.yandex.pay.NetworkServiceError
import com.yandex.xplat.yandex.pay.toExternalErrorKind

/**
 * This class is used to distinguish which error occurred based on class instead of
 * DiehardStatus3dsResponse.
 */
public class DiehardBackendApiError(private val response: DiehardStatus3dsResponse): NetworkServiceError(
    kind = response.toExternalErrorKind(),
    trigger = ExternalErrorTrigger.diehard,
    null,
    message = "Diehard Error: status - ${response.status}, code - ${response.statusCode ?: "N/A"}, " +
            "status_3ds - ${response.status3ds ?: "N/A"}, description - ${response.statusDescription ?: "N/A"}"
)
