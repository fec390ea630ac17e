/*
 * Opens a URI in a Custom Tab when CustomTabsHelper reports a package to use, and otherwise passes
 * it to an optional fallback. In both paths an ActivityNotFoundException is caught and shown as a
 * short toast. With no package and no fallback, the call does nothing.
 */
package ru.galnelio.osnova.util.chrome;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import ru.galnelio.osnova.common.R;

public class CustomTabActivityHelper {
	
	public interface CustomTabFallback {
		void openFallback(final Activity activity, final Uri uri);
	}

	public static void openCustomTab(final Activity activity, final CustomTabsIntent customTabsIntent, final Uri uri, final CustomTabFallback fallback) {
		String packageName = CustomTabsHelper.getPackageNameToUse(activity);
		if (packageName != null){
		try {
			Intent launchIntent = customTabsIntent.intent;
			// Setting the package on the intent that launchUrl starts pins the tab to that
			// package. This also changes the caller's CustomTabsIntent.
			launchIntent.setPackage(packageName);
			customTabsIntent.launchUrl(activity, uri);
		}
		catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.no_browser_found, Toast.LENGTH_SHORT).show();
		}
		}
		// No Custom Tabs provider available: hand the link to the fallback, if any
		else if (fallback != null) {
			try {
				fallback.openFallback(activity, uri);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, R.string.no_browser_found, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
