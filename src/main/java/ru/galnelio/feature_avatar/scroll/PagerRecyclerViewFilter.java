/*
 * A stateless predicate, shared through INSTANCE, that accepts only RecyclerView instances, its
 * subclasses included; null and anything else give false.
 */
package ru.galnelio.feature_avatar.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class PagerRecyclerViewFilter implements Function1<Object, Boolean> {
	public static final PagerRecyclerViewFilter INSTANCE = new PagerRecyclerViewFilter();

	@Override
	public final Boolean invoke(Object obj) {
		return obj instanceof RecyclerView;
	}
}
