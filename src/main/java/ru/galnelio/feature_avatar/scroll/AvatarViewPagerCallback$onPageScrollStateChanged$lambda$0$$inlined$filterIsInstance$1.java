package ru.galnelio.feature_avatar.scroll;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class AvatarViewPagerCallback$onPageScrollStateChanged$lambda$0$$inlined$filterIsInstance$1 implements Function1<Object, Boolean> {
	public static final AvatarViewPagerCallback$onPageScrollStateChanged$lambda$0$$inlined$filterIsInstance$1 INSTANCE = new AvatarViewPagerCallback$onPageScrollStateChanged$lambda$0$$inlined$filterIsInstance$1();

	@Override
	public final Boolean invoke(Object obj) {
		// A RecyclerView item also passes, because it is a ViewGroup; null gives false.
		return obj instanceof ViewGroup;
	}
}
