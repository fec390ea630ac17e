/*
 * Draws the topic chooser screen as a Compose function of (Composer, int). On each call it
 * collects the view model's state and toolbarState flows, wraps the caller's topic-click and close
 * callbacks, and builds cached method references to the view model's onFilteredTextChanged and
 * onSearchClicked. All of these go to TopicChooserScreenKt.TopicChooserScreenContent. The view
 * model and the two outer callbacks are fixed at construction; the rest is recomputed on every
 * call.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.ktx.RememberLambdaKt;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserState;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserToolbarState;

public final class TopicChooserContent implements Function2 {

  /**
   * Supplies both observed flows and is the receiver of the filter-text and search-click
   * references.
   */
  public final TopicChooserViewModel viewModel;
  public final Function1 onTopicClick;
  public final Function0 onClose;

  public TopicChooserContent(TopicChooserViewModel _viewModel, Function1 _onTopicClick, Function0 _onClose) {
    viewModel = _viewModel;
    onTopicClick = _onTopicClick;
    onClose = _onClose;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Composer composer = (Composer)obj;
    int i = (Integer)obj1;
    boolean flag;
    // flag is false only when the low two bits of i equal 2: i = 2 or 6 gives false, and i = 0, 1
    // or 3 gives true.
    if ((i & 3) != 2)
      flag = true;
    else
      flag = false;
    GapComposer gapComposer = (GapComposer)composer;
    // The screen body runs only when this call returns true; otherwise only b0 is called, and the
    // method still returns Unit.
    if (gapComposer.Y(i & 1, flag)) {
      OpaqueKey opaqueKey = ComposerKt.a;
      TopicChooserViewModel topicchooserviewmodel = viewModel;
      // Both flows are collected with the same arguments; their current values are read only when
      // the content call is made.
      State state = FlowExtKt.c(topicchooserviewmodel.state, null, gapComposer, 7);
      State state1 = FlowExtKt.c(topicchooserviewmodel.toolbarState, null, gapComposer, 7);
      Function1 function = RememberLambdaKt.rememberLambda(gapComposer, onTopicClick);
      Function0 function1 = RememberLambdaKt.rememberLambda0(onClose, gapComposer);
      boolean changed = gapComposer.i(topicchooserviewmodel);
      Function1 function_;
      Object obj2 = gapComposer.T();
      // Recreate the cached callback when the view model changed or nothing is remembered yet
      if (changed || obj2 == Composer.Companion.b) {
        // The descriptor shows the target takes one String and returns void, which matches the
        // Function1 shape of this reference.
        function_ = new TopicChooserScreenKt$TopicChooserScreen$1$1$1(1, topicchooserviewmodel, TopicChooserViewModel.class, "onFilteredTextChanged", "onFilteredTextChanged(Ljava/lang/String;)V", 0);
        gapComposer.t0(function_);
      } else
        function_ = (Function1)obj2;
      Function1 function2 = RememberLambdaKt.rememberLambda(gapComposer, function_);
      // Before the second cached reference, the check on the view model is made again, so the
      // search callback follows the same reuse rule as the filter callback.
      boolean changed1 = gapComposer.i(topicchooserviewmodel);
      Function0 function0;
      Object obj3 = gapComposer.T();
      if (changed1 || obj3 == Composer.Companion.b) {
        function0 = new TopicChooserScreenKt$TopicChooserScreen$1$2$1(0, topicchooserviewmodel, TopicChooserViewModel.class, "onSearchClicked", "onSearchClicked()V", 0);
        gapComposer.t0(function0);
      } else
        function0 = (Function0)obj3;
      Function0 function3 = RememberLambdaKt.rememberLambda0(function0, gapComposer);
      // Arguments in order: null, screen state, toolbar state, filter-text callback, topic click,
      // search click, close, composer, and 0.
      TopicChooserScreenKt.TopicChooserScreenContent(null, (TopicChooserState)state.getValue(), (TopicChooserToolbarState)state1.getValue(), function2, function, function3, function1, gapComposer, 0);
    } else
      gapComposer.b0();
    return Unit.INSTANCE;
  }
}
