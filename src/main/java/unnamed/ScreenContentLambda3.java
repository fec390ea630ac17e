/*
 * A callable that runs one of three screen-content composables again: a donation amount form, a
 * quiz option editor or a topic chooser. Each constructor fixes kind and stores its arguments in
 * shared slots, and invoke casts those slots back in the same order before calling the matching
 * composable with the composer it was given. The flags passed on are always updateChangedFlags(1),
 * so the caller's Integer is unboxed but never used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountScreenKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserState;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserToolbarState;

public final class ScreenContentLambda3 implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final Function0 onDone;
    /**
     * thirdArg and fourthArg change type with kind. They hold a list and a done button for 0, two
     * Function0 callbacks for 1, and a toolbar state and a Function1 for 2.
     */
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Kind 0: user info, a String, a list and a done button fill the four object slots, and the
     * three callbacks follow in the order that DonationAmountContent expects.
     */
    public ScreenContentLambda3(final UserInfo firstArg, final String secondArg, final ImmutableList thirdArg, final DonationAmountParam.DoneButton fourthArg, final Function1 onNavigate, final Function0 onBack, final Function0 onDone, final int mask) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onDone = onDone;
    }
    
    /**
     * Kind 1: thirdArg and fourthArg hold two extra Function0 callbacks, which EditQuizOption
     * receives after onDone.
     */
    public ScreenContentLambda3(final Modifier firstArg, final EditQuizButtonsState.Option secondArg, final Function1 onNavigate, final Function0 onBack, final Function0 onDone, final Function0 thirdArg, final Function0 fourthArg, final int mask) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onDone = onDone;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
    
    /**
     * Kind 2: fourthArg holds a Function1, which goes between onNavigate and onBack in the
     * TopicChooserContent call.
     */
    public ScreenContentLambda3(final Modifier firstArg, final TopicChooserState secondArg, final TopicChooserToolbarState thirdArg, final Function1 onNavigate, final Function1 fourthArg, final Function0 onBack, final Function0 onDone, final int mask) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.onNavigate = onNavigate;
        this.fourthArg = fourthArg;
        this.onBack = onBack;
        this.onDone = onDone;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kinds 0 and 1 have their own branch. Kind 2 and any other value reach the topic
        // chooser branch, which needs the types from the kind-2 constructor or the casts fail.
        switch (this.kind) {
            default: {
                final Modifier modifier = (Modifier)this.firstArg;
                final TopicChooserState topicChooserState = (TopicChooserState)this.secondArg;
                final TopicChooserToolbarState topicChooserToolbarState = (TopicChooserToolbarState)this.thirdArg;
                final Function1 navigateCallback = this.onNavigate;
                final Function1 fourthCallback = (Function1)this.fourthArg;
                final Function0 backCallback = this.onBack;
                final Function0 doneCallback = this.onDone;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The flags are a fixed 1, the force bit, so the content runs again whatever the
                // caller reported as changed.
                TopicChooserScreenKt.TopicChooserContent(modifier, topicChooserState, topicChooserToolbarState, navigateCallback, fourthCallback, backCallback, doneCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Modifier modifier = (Modifier)this.firstArg;
                final EditQuizButtonsState.Option option = (EditQuizButtonsState.Option)this.secondArg;
                final Function1 navigateCallback = this.onNavigate;
                final Function0 backCallback = this.onBack;
                final Function0 doneCallback = this.onDone;
                final Function0 thirdCallback = (Function0)this.thirdArg;
                final Function0 fourthCallback = (Function0)this.fourthArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The two extra callbacks from thirdArg and fourthArg come last, after the shared
                // onNavigate, onBack and onDone.
                EditQuizScreenKt.EditQuizOption(modifier, option, navigateCallback, backCallback, doneCallback, thirdCallback, fourthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final UserInfo userInfo = (UserInfo)this.firstArg;
                final String s = (String)this.secondArg;
                final ImmutableList list = (ImmutableList)this.thirdArg;
                final DonationAmountParam.DoneButton doneButton = (DonationAmountParam.DoneButton)this.fourthArg;
                final Function1 navigateCallback = this.onNavigate;
                final Function0 backCallback = this.onBack;
                final Function0 doneCallback = this.onDone;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The String in secondArg is passed as the second argument, between the user info
                // and the list.
                DonationAmountScreenKt.DonationAmountContent(userInfo, s, list, doneButton, navigateCallback, backCallback, doneCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
