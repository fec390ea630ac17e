package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.argument.LazyProvider
import ru.galnelio.osnova.db.pojo.SubsiteEditorPojo
import kotlin.reflect.KProperty

class SubsiteEditorArgument : LazyProvider<SubsiteEditorPojo?> {
    /**
     * Bundle key is the property name; read once on first access, then cached.
     */
    override fun createLazy(thisRef: Any?, prop: KProperty<*>) = lazy {
        (thisRef as Fragment).requireArguments().get(prop.name) as SubsiteEditorPojo?
    }
}
