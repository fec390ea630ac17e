/*
 * Wraps a call to EntryFragment.applyEntryPojo as a one-argument function reference bound to a
 * fragment receiver.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.galnelio.osnova.db.pojo.EntryPOJO

internal class SetupObserversFunctionRef(

    arity: Int,

    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,

    flags: Int,

) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<EntryPOJO, Unit> {

    /**
     * The bound receiver must be an EntryFragment or the cast throws ClassCastException, and the
     * pojo is passed through unchanged.
     */
    override fun invoke(pojo: EntryPOJO) = EntryFragment.applyEntryPojo((receiver as EntryFragment), pojo)
}
