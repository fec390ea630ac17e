package ru.galnelio.core_utils.window.ktx;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsetsController;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import unnamed.SystemBarsAppearanceHelper;

public abstract class WindowKt {
    /**
     * Returns true only when bit 16 is clear.
     */
    public static final boolean isDarkStatusBar(Window window) {
        boolean isLight;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            // A null controller reads as 0, so the result is true.
            WindowInsetsController insetsController = window.getInsetsController();
            isLight = ((insetsController == null ? 0 : insetsController.getSystemBarsAppearance()) & 16) != 0;
        } else {
            // Below API 27 the window always counts as light, so the result is false.
            isLight = sdkInt < 27 || (window.getDecorView().getSystemUiVisibility() & 16) != 0;
        }
        return true ^ isLight;
    }

    public static final void setNavigationBarDarkIcons(Window window, boolean isDark) {
        try {
            // Below API 30 fall back to the system UI visibility flags.
            if (Build.VERSION.SDK_INT < 30) {
                throw new Exception();
            }
            WindowInsetsController insetsController = window.getInsetsController();
            // On API 30 and above, a null controller changes nothing and skips the fallback.
            if (insetsController != null) {
                // 16 is WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS; dark icons pass
                // 0.
                SystemBarsAppearanceHelper.setNavigationBarsAppearance(insetsController, isDark ? 0 : 16);
            }
        } catch (Throwable e) {
            // The Result is built and then dropped; only the fallback below has an effect.
            ResultKt.createFailure(e);
            if (Build.VERSION.SDK_INT >= 27) {
                // This only ORs bit 16 in, so asking for dark icons never clears a bit set
                // earlier. Below API 27 nothing changes.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | (!isDark ? 16 : 0));
            }
        }
    }

    public static final void setStatusBarDarkIcons(Window window, boolean isDark) {
        Object result;
        try {
            // Below API 30 fall back to the system UI visibility flags.
            if (Build.VERSION.SDK_INT < 30) {
                throw new Exception();
            }
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                // 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.
                SystemBarsAppearanceHelper.setStatusBarsAppearance(insetsController, isDark ? 0 : 8);
                result = Unit.INSTANCE;
            } else {
                // A null controller leaves result null, so the fallback below is skipped.
                result = null;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            // This replaces the whole visibility value, clearing other flags. 8192 is
            // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
            window.getDecorView().setSystemUiVisibility(!isDark ? 8192 : 0);
        }
    }
}
