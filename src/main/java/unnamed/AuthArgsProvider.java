/*
 * Serves as a kind-selected no-argument callback for SignInSignUpFragment, where the int kind
 * fixed at construction picks one of seven branches in invoke. Kinds 0 and 2 build left-positioned
 * toolbar icon data whose click goes to a SignInSignUpClickHandler. Kind 1 records an analytics
 * event and then calls FragmentKt.a(fragment).h(). Kinds 3 to 5 and the default each read one
 * field of SignInSignUpFragmentArgs. Nothing is cached between calls, so each invoke reads the
 * fragment again.
 */
package unnamed;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem;
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem;
import ru.galnelio.core_utils.color.Color;
import ru.galnelio.feature_analytics.AnalyticsEvent;
import ru.galnelio.feature_analytics.AnalyticsEvent$Auth$SignIn$BackTap;
import ru.galnelio.feature_analytics.AnalyticsEvent$Auth$SignUp$CloseTap;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment$currentAuthType_delegate$lambda$0$$inlined$navArgs$1;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment$isFirstOpenOnCurrentSdk_delegate$lambda$0$$inlined$navArgs$1;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment$isNeedSlideBackByAction_delegate$lambda$0$$inlined$navArgs$1;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment$isOpenInstantly_delegate$lambda$0$$inlined$navArgs$1;
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragmentArgs;

public final class AuthArgsProvider implements Function0 {
    public final SignInSignUpFragment fragment;
    /**
     * Chooses the branch in invoke: 0 to 5 have their own cases, and any other value, negatives
     * included, reads isNeedSlideBackByAction.
     */
    public final int kind;

    public AuthArgsProvider(SignInSignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns the branch result as Object: ToolbarIconItem.Data for kinds 0 and 2, Unit for kind
     * 1, and a navigation argument value for the rest, so callers must know which kind they built.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        SignInSignUpFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int version = SignInSignUpFragment.version;
                ToolbarItem.Position position = ToolbarItem.Position.LEFT;
                Color.Resource resource = new Color.Resource(R.color.action_text);
                // Uses ic_arrow_left_24 with the action_text colour and sends the click to handler
                // kind 1, while kind 2 below pairs a different drawable with handler kind 0.
                return new ToolbarIconItem.Data(R.drawable.ic_arrow_left_24, resource, position, new SignInSignUpClickHandler(fragment, 1), 20);
            }
            case 1: {
                int version = SignInSignUpFragment.version;
                // Maps the current auth type's ordinal to an event: 0 gives SignIn BackTap, 1
                // gives SignUp CloseTap, and any further ordinal throws
                // NoWhenBranchMatchedException before anything is tracked.
                int ordinal = ((SignInSignUpFragment.AuthType) fragment.authTypeState.getValue()).ordinal();
                AnalyticsEvent event;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    event = AnalyticsEvent$Auth$SignUp$CloseTap.instance;
                } else {
                    event = AnalyticsEvent$Auth$SignIn$BackTap.instance;
                }
                // Tracking runs before FragmentKt.a(fragment).h(), so the event is already
                // recorded even if that call then throws.
                AnalyticsManager.track(fragment.getAnalyticsManager(), event);
                FragmentKt.a(fragment).h();
                return Unit.INSTANCE;
            }
            case 2: {
                int version = SignInSignUpFragment.version;
                ToolbarItem.Position position = ToolbarItem.Position.LEFT;
                Color.Resource resource = new Color.Resource(R.color.action_text);
                return new ToolbarIconItem.Data(2131231164, resource, position, new SignInSignUpClickHandler(fragment, 0), 20);
            }
            case 3: {
                int version = SignInSignUpFragment.version;
                // A new NavArgsLazy is built on every call, so the arguments are looked up from
                // the fragment each time rather than cached; kinds 4, 5 and the default follow the
                // same pattern for their own fields.
                return ((SignInSignUpFragmentArgs) new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SignInSignUpFragmentArgs.class),
                        new SignInSignUpFragment$currentAuthType_delegate$lambda$0$$inlined$navArgs$1(fragment)).getValue()).currentAuthType;
            }
            case 4: {
                int version = SignInSignUpFragment.version;
                return ((SignInSignUpFragmentArgs) new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SignInSignUpFragmentArgs.class),
                        new SignInSignUpFragment$isFirstOpenOnCurrentSdk_delegate$lambda$0$$inlined$navArgs$1(fragment))
                        .getValue()).isFirstOpenOnCurrentSdk;
            }
            case 5: {
                int version = SignInSignUpFragment.version;
                return ((SignInSignUpFragmentArgs) new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SignInSignUpFragmentArgs.class),
                        new SignInSignUpFragment$isOpenInstantly_delegate$lambda$0$$inlined$navArgs$1(fragment)).getValue()).isOpenInstantly;
            }
            default: {
                int version = SignInSignUpFragment.version;
                return ((SignInSignUpFragmentArgs) new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SignInSignUpFragmentArgs.class),
                        new SignInSignUpFragment$isNeedSlideBackByAction_delegate$lambda$0$$inlined$navArgs$1(fragment))
                        .getValue()).isNeedSlideBackByAction;
            }
        }
    }
}
