/*
 * Always returns the same wrapped fragment; ViewModelStoreOwnerProducer consumes it.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

class FragmentOwnerProducer(
    private val fragment: EntryFragment
) : Function0<EntryFragment> {
    override fun invoke(): EntryFragment {
        return fragment
    }
}
