/*
 * Gives navigation code one place to build the intent that launches MainActivity.
 */
package com.yandex.pay.core.navigation

import android.content.Context
import android.content.Intent
import com.yandex.pay.core.ui.MainActivity

internal object ActivityRoutes {

    fun createIntent(context: Context): Intent = MainActivity.createIntent(context)

}
