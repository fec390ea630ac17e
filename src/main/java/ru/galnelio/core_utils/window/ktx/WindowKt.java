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
     * Returns true only when the light status bar bit is clear.
     */
    public static final boolean isDarkStatusBar(Window window) {
        boolean isLight;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            // A null controller reads as 0, so the result is true.
            WindowInsetsController insetsController = window.getInsetsController();
            isLight = ((insetsController == null ? 0 : insetsController.getSystemBarsAppearance()) & 8) != 0;
        } else {
            // Below API 27 the window always counts as light, so the result is false.
            isLight = sdkInt < 27 || (window.getDecorView().getSystemUiVisibility() & 8192) != 0;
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
                // Bit 16 is set for light icons and cleared for dark icons. Below API 27
                // nothing changes.
                window.getDecorView().setSystemUiVisibility((window.getDecorView().getSystemUiVisibility() & ~16) | (!isDark ? 16 : 0));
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
            // Only bit 8192 is changed; other flags are kept. 8192 is
            // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
            window.getDecorView().setSystemUiVisibility((window.getDecorView().getSystemUiVisibility() & ~8192) | (!isDark ? 8192 : 0));
        }
    }
}
