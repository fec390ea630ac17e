package ru.galnelio.osnova.focus.base

import android.view.View
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog

interface SingleViewFocusOwner<V : View> : FocusStateSaver<SingleFocusTag>,
    FocusStateOwner<V, SingleFocusTag> {
    /**
     * The implementer must be AuthRequestDialog with its view created, otherwise the cast or the
     * binding throws.
     */
    override val focusTags: List<FocusPack<V, SingleFocusTag>>
        get() = listOf(FocusPack((this as AuthRequestDialog).binding.editText as V, SingleFocusTag.Tag.INSTANCE))
}
