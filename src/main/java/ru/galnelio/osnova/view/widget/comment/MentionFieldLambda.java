package ru.galnelio.osnova.view.widget.comment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the MentionTextField content again with the stored body whenever the
 * composer re-invokes it. It ignores the incoming changed value and always passes flags computed
 * by RecomposeScopeImplKt.a(7).
 */
public final class MentionFieldLambda implements Function2 {
    public final MentionEditTextKt$MentionTextField$3 content;
    public final ComposableLambdaImpl body;

    /**
     * The int argument is accepted but never stored.
     */
    public MentionFieldLambda(MentionEditTextKt$MentionTextField$3 content, ComposableLambdaImpl body, int i) {
        this.content = content;
        this.body = body;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int changed = RecomposeScopeImplKt.a(7);
        this.content.invoke(this.body, composer, changed);
        return Unit.a;
    }
}
