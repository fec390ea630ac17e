/*
 * A stateless predicate, shared through INSTANCE, that accepts only ViewGroup instances; null and
 * every other object give false.
 */
package ru.galnelio.feature_avatar.scroll;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ChildViewGroupFilter implements Function1<Object, Boolean> {
	public static final ChildViewGroupFilter INSTANCE = new ChildViewGroupFilter();

	@Override
	public final Boolean invoke(Object obj) {
		return obj instanceof ViewGroup;
	}
}
