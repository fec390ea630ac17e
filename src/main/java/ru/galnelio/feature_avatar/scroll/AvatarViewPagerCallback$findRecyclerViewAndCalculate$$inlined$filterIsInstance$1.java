package ru.galnelio.feature_avatar.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class AvatarViewPagerCallback$findRecyclerViewAndCalculate$$inlined$filterIsInstance$1 implements Function1<Object, Boolean> {
	public static final AvatarViewPagerCallback$findRecyclerViewAndCalculate$$inlined$filterIsInstance$1 INSTANCE = new AvatarViewPagerCallback$findRecyclerViewAndCalculate$$inlined$filterIsInstance$1();

	@Override
	public final Boolean invoke(Object obj) {
		// Keeps only RecyclerView instances; null and other views give false.
		return obj instanceof RecyclerView;
	}
}
