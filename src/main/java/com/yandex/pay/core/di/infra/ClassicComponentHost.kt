/*
 * Contract for an object that supplies the ClassicComponent; ComponentFinder looks for it around a
 * fragment.
 */
package com.yandex.pay.core.di.infra

import com.yandex.pay.core.di.classic.ClassicComponent

internal interface ClassicComponentHost {
    fun component(): ClassicComponent
}
