/*
 * Bundles three no-argument actions on a MentionEditTextView, chosen by the number passed to the
 * constructor. Kinds 0 and 1 reach the EntryFragment model through the view's listener, which is
 * cast to EntryFragment$mentionEditTextListener$1. Kind 0 sets the model's mentionQuery to null
 * and kind 1 calls onMentionsRequested. Any other kind returns textFieldState.c().c from the view
 * instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment;
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment$mentionEditTextListener$1;
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView;

public final class MentionListenerAction implements Function0 {

    public final MentionEditTextView view;

    /**
     * Despite its name, this field holds the action selector and not a listener.
     */
    public final int listener;

    public MentionListenerAction(MentionEditTextView mentionEditTextView, int kind) {
        this.listener = kind;
        this.view = mentionEditTextView;
    }

    @Override
    public final Object invoke() {
        int i = this.listener;
        MentionEditTextView view = this.view;
        switch (i) {
            case 0: {
                MentionEditTextView.Listener value = view.listener;
                // With no listener set, this action does nothing and still returns Unit; kind 1
                // behaves the same way.
                if (value != null) {
                    EntryFragment entryFragment = ((EntryFragment$mentionEditTextListener$1) value).entryFragment;
                    KProperty[] kPropertyArray = EntryFragment.PROPERTIES;
                    entryFragment.getModel().mentionQuery.setValue(null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default label comes before case 1, but Java still matches case 1 by value,
                // so only values other than 0 and 1 reach this branch.
                return view.textFieldState.c().c;
            }
            case 1: {
                MentionEditTextView.Listener value2 = view.listener;
                if (value2 != null) {
                    EntryFragment entryFragment2 = ((EntryFragment$mentionEditTextListener$1) value2).entryFragment;
                    KProperty[] kPropertyArray = EntryFragment.PROPERTIES;
                    entryFragment2.getModel().onMentionsRequested();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
