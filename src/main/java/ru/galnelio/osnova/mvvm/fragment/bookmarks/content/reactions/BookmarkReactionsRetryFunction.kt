package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Behaves as a no-argument function reference.
 */
internal class BookmarkReactionsRetryFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Ignores name and signature and calls loader.retry() on the receiver. The receiver must be a
     * BookmarkReactionsViewModel.
     */
    override fun invoke() {
        (receiver as BookmarkReactionsViewModel).loader.retry()
    }
}
