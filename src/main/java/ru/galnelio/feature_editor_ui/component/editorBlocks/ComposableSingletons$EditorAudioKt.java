/*
 * Keeps one shared ComposableLambdaImpl, editorAudioLambda, created once when the class
 * initializes from a ComposableLambdaDispatcher, so all callers read that same instance through a
 * static field.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$EditorAudioKt {
    public static final ComposableSingletons$EditorAudioKt INSTANCE;
    public static final ComposableLambdaImpl editorAudioLambda;
    
    static {
        INSTANCE = new ComposableSingletons$EditorAudioKt();
        ComposableLambdaDispatcher composableLambdaDispatcher = new ComposableLambdaDispatcher(22);
        editorAudioLambda = new ComposableLambdaImpl(-1659866203, composableLambdaDispatcher, false);
    }
}
