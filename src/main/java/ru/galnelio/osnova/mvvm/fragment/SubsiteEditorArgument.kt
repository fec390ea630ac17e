/*
 * Provides a lazily read SubsiteEditorPojo fragment argument, looked up under the property's name.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.argument.LazyProvider
import ru.galnelio.osnova.db.pojo.SubsiteEditorPojo
import kotlin.reflect.KProperty

class SubsiteEditorArgument : LazyProvider<Any?, SubsiteEditorPojo?> {
    /**
     * The lookup happens on first access and casts the stored value; a missing arguments bundle or
     * a value of another type throws.
     */
    override fun provideLazy(thisRef: Any?, prop: KProperty<*>): Lazy<SubsiteEditorPojo?> = lazy {
        (thisRef as Fragment).requireArguments().get(prop.name) as SubsiteEditorPojo?
    }
}
