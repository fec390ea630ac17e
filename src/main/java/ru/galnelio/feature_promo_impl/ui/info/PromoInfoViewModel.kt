/*
 * Holds one ad model that is loaded by id and exposed as a flow, and can show a success snackbar
 * on older Android versions. provideConfiguration runs in viewModelScope, looks the model up
 * through the injected booster and emits the result into stateFlow. nonNullFlow drops the initial
 * null, so collectors see only models that have been loaded. The snackbar calls go through the
 * delegated SnackbarDelegate.
 */
package ru.galnelio.feature_promo_impl.ui.info

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.galnelio.core_common.R as coreCommonR
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.BoosterImpl

class PromoInfoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val booster: Booster,
    private val snackbarDelegate: SnackbarDelegate
) : ViewModel(), SnackbarDelegate by snackbarDelegate {

    /**
     * Starts as null until provideConfiguration emits. A null lookup result also ends up here.
     */
    val stateFlow = MutableStateFlow<DataModel.AdModel?>(null)
    /**
     * Skips every null value, including the initial one, so subscribers wait until a model has
     * been loaded.
     */
    val nonNullFlow = stateFlow.filterNotNull()

    fun provideConfiguration(id: Long) {
        viewModelScope.launch {
            // The ad model lookup is only available on the implementation
            val configuration = (booster as BoosterImpl).getAdModelById(id)
            stateFlow.emit(configuration)
        }
    }

    fun showSnackbarWithData() {
        // On API 33 (TIRAMISU) and above this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val list = context.createSnackbarItems(
                Text.Resource(coreCommonR.string.som_core_common_snackbar_booster_success_message),
                coreCommonR.drawable.ic_close
            ).filterNotNull()
            // Runs in viewModelScope, so it is tied to the view model's lifetime.
            viewModelScope.launch { showSnackbar(list, CustomSnackbarDuration.Short) }
        }
    }
}
