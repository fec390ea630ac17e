/*
 * Pushes each additional data value from the flow into the fragment's comment create view, and
 * needs the fragment's binding to be set whenever a value arrives.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.comments.CommentCreateView

internal class AdditionalDataCollector(

    private val fragment: EntryFragment,

    ) : FlowCollector<CommentCreateView.AdditionalData> {

    override suspend fun emit(value: CommentCreateView.AdditionalData) = fragment.binding!!.commentCreateView.setAdditionalData(value)
}
