/*
 * A stateless predicate, shared through INSTANCE, that accepts only ViewGroup instances; null and
 * every other object give false.
 */
package ru.galnelio.feature_avatar.scroll;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class PageItemGroupFilter implements Function1<Object, Boolean> {
	public static final PageItemGroupFilter INSTANCE = new PageItemGroupFilter();

	@Override
	public final Boolean invoke(Object obj) {
		return obj instanceof ViewGroup;
	}
}
