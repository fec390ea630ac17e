/*
 * Starts loading the next news page when the news footer is clicked.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeChildModelEntryNewsFooterListener(val model: HomeChildModel) : EntryNewsFooterListener {

    override fun onClickItem() {
        // Runs on the main dispatcher within the model's scope.
        model.viewModelScope.launch(Dispatchers.Main) {
            PaginationNewsLoader(model).run()
        }
    }

}
