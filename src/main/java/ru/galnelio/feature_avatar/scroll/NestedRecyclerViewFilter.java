/*
 * A stateless predicate, shared through INSTANCE, that accepts only RecyclerView instances, its
 * subclasses included; null and anything else give false.
 */
package ru.galnelio.feature_avatar.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class NestedRecyclerViewFilter implements Function1<Object, Boolean> {
	public static final NestedRecyclerViewFilter INSTANCE = new NestedRecyclerViewFilter();

	@Override
	public final Boolean invoke(Object obj) {
		return obj instanceof RecyclerView;
	}
}
