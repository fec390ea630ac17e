package ru.galnelio.feature_avatar.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class AvatarViewPagerCallback$onPageScrollStateChanged$$inlined$filterIsInstance$1 implements Function1<Object, Boolean> {
	public static final AvatarViewPagerCallback$onPageScrollStateChanged$$inlined$filterIsInstance$1 INSTANCE = new AvatarViewPagerCallback$onPageScrollStateChanged$$inlined$filterIsInstance$1();

	@Override
	public final Boolean invoke(Object obj) {
		// Keeps only RecyclerView instances; null and other views give false.
		return obj instanceof RecyclerView;
	}
}
