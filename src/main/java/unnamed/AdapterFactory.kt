package unnamed

import ru.galnelio.osnova.adapter.ListAdapter

/**
 * Creates the empty list adapter of a preferences screen on first use.
 */
class AdapterFactory(val kind: Int) : () -> ListAdapter {
    override fun invoke(): ListAdapter = ListAdapter()
}
