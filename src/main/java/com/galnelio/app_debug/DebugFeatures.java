/*
 * Builds the app's debug features as static singletons: plain features on the outer holder, and
 * nested holders for in-app message and auth features. Every object is built while its class
 * initializes, so field initializers and static blocks run in the order they are written and fix
 * the order of creation. The static block in Auth assigns that holder's fields and links features
 * into a graph by filling each feature's dependencies list. Some links point at locals that no
 * field keeps, and one points at DebugFeatures.simpleFeatureTwo, which ties Auth's initialization
 * to the outer class's statics.
 */
package com.galnelio.app_debug;

import com.galnelio.app_debug.features.RandomViewBackgroundDebugFeature;
import com.galnelio.app_debug.features.RepeatShowAndHideNewCommentsNotifyButton;
import com.galnelio.app_debug.features.RepeatShowAndHideNotifyButtonFeature;
import com.galnelio.app_debug.features.ShowInAppMessage;
import com.galnelio.app_debug.features.SimpleDebugFeature;
import com.galnelio.app_debug.features.ValueDebugFeature;

import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;

public final class DebugFeatures {
    /**
     * The private constructor below keeps this the single instance; the class has only static
     * fields, so the instance holds no state of its own.
     */
    public static final DebugFeatures instance = new DebugFeatures();
    private DebugFeatures() {}

    // Some features are created without being kept in a field.
    static {
        new SimpleDebugFeature();
    }
    /**
     * The four features in this statement are created left to right, after the static block above
     * and before the two background features.
     */
    public static final SimpleDebugFeature simpleFeatureOne = new SimpleDebugFeature(),
            simpleFeatureTwo = new SimpleDebugFeature(),
            simpleFeatureThree = new SimpleDebugFeature(),
            simpleFeatureFour = new SimpleDebugFeature();
    public static final RandomViewBackgroundDebugFeature
            backgroundFeatureOne = new RandomViewBackgroundDebugFeature(),
            backgroundFeatureTwo = new RandomViewBackgroundDebugFeature();
    public static final SimpleDebugFeature simpleFeatureFive = new SimpleDebugFeature(),
            simpleFeatureSix = new SimpleDebugFeature();
    static {
        new SimpleDebugFeature();
    }
    public static final SimpleDebugFeature simpleFeatureSeven = new SimpleDebugFeature();
    static {
        new SimpleDebugFeature();
    }
    public static final RepeatShowAndHideNotifyButtonFeature
            repeatNotifyButtonFeature = new RepeatShowAndHideNotifyButtonFeature();
    public static final RepeatShowAndHideNewCommentsNotifyButton
            repeatNewCommentsNotifyButton = new RepeatShowAndHideNewCommentsNotifyButton();

    public static final SimpleDebugFeature simpleFeatureEight = new SimpleDebugFeature();
    static {
        new SimpleDebugFeature();
    }

    /**
     * A nested holder whose statics initialize on first access, apart from the outer class; its
     * one feature carries a ShowInAppMessage object as its value.
     */
    public static final class InAppMessage {
        public static final InAppMessage instance = new InAppMessage();
        private InAppMessage() {}

        public static final ValueDebugFeature<ShowInAppMessage> showInAppMessage =
                new ValueDebugFeature<>(new ShowInAppMessage());
    }

    public static final class Auth {
        public static final Auth instance = new Auth();
        private Auth() {}

        /**
         * These blank finals are assigned only in the static block at the end of Auth, and each is
         * assigned exactly once there.
         */
        public static final SimpleDebugFeature authFeatureOne, authFeatureTwo;
        public static final ValueDebugFeature<Long> shortTimeout, mediumTimeout, longTimeout;
        public static final SimpleDebugFeature authFeatureThree;
        public static final ValueDebugFeature<String> restoringRequests;
        public static final SimpleDebugFeature authFeatureFour, authFeatureFive;
        public static final ValueDebugFeature<String> testEmail;
        public static final SimpleDebugFeature authFeatureSix;
        public static final ValueDebugFeature<Long> delayMs, pollIntervalMs;
        /**
         * Raw type: the static block stores a list of strings as the value of each of these two
         * features.
         */
        public static final ValueDebugFeature loginCredentials, accountFields;
        /**
         * Developer shortcuts of the auth screens: each opens one auth screen or dialog at once.
         */
        public static final SimpleDebugFeature openAuthScreen = new SimpleDebugFeature();
        public static final SimpleDebugFeature openMailSignIn = new SimpleDebugFeature();
        public static final SimpleDebugFeature openMailSignUp = new SimpleDebugFeature();
        public static final SimpleDebugFeature openRestorePassword = new SimpleDebugFeature();
        /**
         * Opens the given address in the in-app web view from the auth screen.
         */
        public static final ValueDebugFeature<String> openWebView = new ValueDebugFeature<>("");

        static {
            SimpleDebugFeature authFeatureSeven = new SimpleDebugFeature();
            authFeatureOne = new SimpleDebugFeature();
            authFeatureTwo = new SimpleDebugFeature();
            // Each timeout is stored in milliseconds, so 5 seconds becomes 5000 and 10 seconds
            // becomes 10000.
            shortTimeout = new ValueDebugFeature<>(TimeUnit.SECONDS.toMillis(5L));
            mediumTimeout = new ValueDebugFeature<>(TimeUnit.SECONDS.toMillis(10L));
            longTimeout = new ValueDebugFeature<>(TimeUnit.SECONDS.toMillis(10L));

            // baseFeature is local, so it can be reached only through the dependency lists that
            // name it.
            SimpleDebugFeature baseFeature = new SimpleDebugFeature();
            // Reading simpleFeatureTwo first initializes DebugFeatures if that has not happened
            // yet, so the outer statics exist before Auth's chain refers to them.
            baseFeature.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{DebugFeatures.simpleFeatureTwo}));

            authFeatureThree = new SimpleDebugFeature();
            authFeatureThree.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{baseFeature}));

            restoringRequests = new ValueDebugFeature<>("RestoringRequestsQ2vYXsm5ZdmJffs");
            restoringRequests.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{baseFeature}));

            // Every feature is assigned before any list names it, as Java's definite-assignment
            // rules require for blank finals and locals. The order of these steps therefore cannot
            // be swapped freely.
            authFeatureFour = new SimpleDebugFeature();
            authFeatureFour.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{authFeatureThree}));

            authFeatureFive = new SimpleDebugFeature();
            authFeatureFive.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{baseFeature}));

            SimpleDebugFeature dependentFeature = new SimpleDebugFeature();
            dependentFeature.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{authFeatureThree}));

            testEmail = new ValueDebugFeature<>("example@mail.ru");
            testEmail.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{authFeatureFive}));

            // Trace: authFeatureSix depends on authFeatureFour, which depends on authFeatureThree,
            // then baseFeature, then DebugFeatures.simpleFeatureTwo, a chain of four links.
            authFeatureSix = new SimpleDebugFeature();
            authFeatureSix.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{authFeatureFour}));

            new SimpleDebugFeature().dependencies.addAll(
                    ArraysKt.asList(new SimpleDebugFeature[]{dependentFeature, authFeatureSeven}));

            SimpleDebugFeature registrationTests = new SimpleDebugFeature();
            registrationTests.dependencies.addAll(ArraysKt.asList(new SimpleDebugFeature[]{authFeatureFour, authFeatureTwo}));

            // Both values are in milliseconds: a delay of 3000 ms and a polling interval of 1500
            // ms, half the delay.
            delayMs = new ValueDebugFeature<>(3_000L);
            pollIntervalMs = new ValueDebugFeature<>(1_500L);

            // ArraysKt.toList copies each array into a list in the same order, and that list
            // becomes the feature's value.
            loginCredentials = new ValueDebugFeature<>(ArraysKt.toList(new String[]{"mail@gmail.com", "password"}));
            accountFields = new ValueDebugFeature<>(ArraysKt.toList(new String[]{
                    "Nickname",
                    "mail@gmail.com",
                    "password"
            }));
        }
    }

}
