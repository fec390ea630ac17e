/*
 * Builds the text-parser component from a TextParserApiModule; build() fails unless module(...)
 * was called first. Its inject(SimpleTextView) asks the held module for a TextParser and then a
 * MovementMethodFactory, and passes each to SimpleTextView_MembersInjector in that order.
 */
package ru.galnelio.feature_text_parser_api.di;

import dagger.internal.Preconditions;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.feature_text_parser_api.views.SimpleTextView_MembersInjector;

public final class DaggerTextParserApiComponent {
  private DaggerTextParserApiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TextParserApiModule module;

    private Builder() {
    }

    public TextParserApiComponent build() {
      // checkBuilderRequirement throws while module is still null, which is the state every new
      // Builder starts in.
      Preconditions.checkBuilderRequirement(this.module, TextParserApiModule.class);
      return new TextParserApiComponentImpl(this.module);
    }

    public Builder module(TextParserApiModule module) {
      this.module = Preconditions.b(module);
      return this;
    }
  }

  private static final class TextParserApiComponentImpl implements TextParserApiComponent {
    private final TextParserApiComponentImpl componentImpl = this;

    private final TextParserApiModule module;

    TextParserApiComponentImpl(TextParserApiModule module) {
      this.module = module;
    }

    private SimpleTextView injectSimpleTextView(SimpleTextView instance) {
      // Both values are requested from the module anew on every injection; the parser is handed
      // over before the movement-method factory.
      SimpleTextView_MembersInjector.injectTextParser(instance, TextParserApiModule_ProvideTextParserFactory.provideTextParser(module));
      SimpleTextView_MembersInjector.injectMovementMethodFactory(instance, TextParserApiModule_ProvideMovementMethodFactoryFactory.provideMovementMethodFactory(module));
      return instance;
    }

    @Override
    public void inject(SimpleTextView view) {
      injectSimpleTextView(view);
    }
  }
}
