/*
 * A bound no-argument function reference that casts its receiver to DiscoverySearchViewModel on
 * each call and runs launchPostsSearch on it.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LaunchPostsSearchReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (() -> Unit) {
    /**
     * A receiver of any other type throws ClassCastException here.
     */
    override fun invoke() = (receiver as DiscoverySearchViewModel).launchPostsSearch()
}
