package ru.galnelio.feature_achievements.delegates;

import androidx.compose.ui.text.AnnotatedString;

public interface AchievementModelDelegate {

    /**
     * Callback for operation status listening
     */
    interface Callback {

        /**
         * The boxed Longs allow either id to be null. The preview URI arrives as an
         * AnnotatedString.
         */
        void onAchievementUpdated(
            Long androidInternalId,
            Long serverId,
            String serverUploadedHash,
            AnnotatedString localModelPreviewUri
        );

        /**
         * Called when an error occurs
         */
        void onError();

    }

}
