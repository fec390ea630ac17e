package ru.galnelio.osnova.util.chrome;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;

/**
 * Finds the browser package that serves Custom Tabs: the user's default browser when it supports
 * them, else another installed one; null when none does.
 */
public class CustomTabsHelper {

	@Nullable
	public static String getPackageNameToUse(Context context) {
		return CustomTabsClient.getPackageName(context, null);
	}
}
