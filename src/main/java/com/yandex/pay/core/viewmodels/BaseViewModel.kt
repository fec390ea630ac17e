/*
 * Shared base for the SDK's view models: it supplies application context, resources and the
 * library's ComponentsHolder, and maps thrown errors to actions on the parent MainViewModel's
 * store. Every accessor is a getter, so each access reads the Application or YandexPayLib.instance
 * again.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.data.Error
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.di.ComponentsHolder
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ErrorDescriptor
import com.yandex.pay.core.utils.ValidationException

internal open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    protected val context: Context
        get() = getApplication<Application>().applicationContext

    protected val componentsHolder: ComponentsHolder
        get() = YandexPayLib.instance.componentsHolder

    protected val resources: Resources
        get() = getApplication<Application>().resources

    /**
     * AuthorizationException resets authorization, and ValidationException becomes a fatal error
     * carrying its ValidationResult. Anything else becomes a recoverable error built from
     * localizedMessage, which may be null. The specific exception types are matched before the
     * catch-all branch.
     */
    protected fun handleError(error: Throwable, parentViewModel: MainViewModel) {
        when (error) {
            is AuthorizationException -> parentViewModel.resetAuthorization()
            is ValidationException -> {
                parentViewModel.store.process(
                    GeneralActions.SetError(
                        ErrorType.Fatal(error = Error(error.validationResult))
                    )
                )
            }
            else -> {
                parentViewModel.store.process(
                    GeneralActions.SetError(
                        ErrorType.Recoverable(
                            errorDescriptor = ErrorDescriptor(error.localizedMessage)
                        )
                    )
                )
            }
        }
    }
}
