package ru.galnelio.feature_avatar.scroll;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class AvatarViewPagerCallback$findRecyclerViewAndCalculate$$inlined$filterIsInstance$2 implements Function1<Object, Boolean> {
	public static final AvatarViewPagerCallback$findRecyclerViewAndCalculate$$inlined$filterIsInstance$2 INSTANCE = new AvatarViewPagerCallback$findRecyclerViewAndCalculate$$inlined$filterIsInstance$2();

	@Override
	public final Boolean invoke(Object obj) {
		// A RecyclerView also passes, because it is a ViewGroup; null gives false.
		return obj instanceof ViewGroup;
	}
}
