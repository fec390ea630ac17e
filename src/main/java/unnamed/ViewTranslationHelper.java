/*
 * Static wrappers around newer platform view calls: reading the top corners of window insets,
 * creating translation request builders, and reading or writing the text entry of translation
 * requests and responses.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewTranslationHelper {
    public static void noOp() {
    }

    /**
     * Unchecked cast: a non-callback argument throws ClassCastException, while null passes
     * through.
     */
    public static ViewTranslationCallback castToTranslationCallback(Object callback) {
        return (ViewTranslationCallback) callback;
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // getRoundedCorner returns null when the display has no rounded corner at that position.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    /**
     * Reads only the ID_TEXT entry; values stored under other keys are not looked at.
     */
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue(ViewTranslationRequest.ID_TEXT);
    }

    public static void setTranslatedValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // Stores the value under ID_TEXT, the same key getTranslatedText reads back.
        builder.setValue(ViewTranslationRequest.ID_TEXT, translationRequestValue);
    }
}
