/*
 * Hides an entry's adult blur by id through the entries repository.
 */
package ru.galnelio.osnova.mvvm.model

public suspend fun onHideAdultBlur(id: Int, model: SearchHashtagModel) {
    model.entriesRepo.updateAdultBlur(id)
}
