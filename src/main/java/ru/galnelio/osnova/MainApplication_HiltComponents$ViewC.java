/*
 * Defines the per-view scope for the custom views in its implements clause, each injected through
 * its own injector interface. It is a child of ActivityC, so these views see activity-scoped and
 * wider bindings.
 */
package ru.galnelio.osnova;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import ru.galnelio.feature_avatar.view.AnimatedAvatarView_GeneratedInjector;
import ru.galnelio.feature_subsite.view.CoverView_GeneratedInjector;
import ru.galnelio.feature_text_parser_api.views.SimpleTextView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.IconCountView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.ButtonBlockView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizResultView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizVoteView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.media.MediaView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.media.PhotoView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.media.VideoView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView_GeneratedInjector;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar_GeneratedInjector;

/**
 * This component has no modules of its own, so views get only what ActivityC and its ancestors
 * provide, plus the View bound by the builder.
 */
@Subcomponent
public abstract class MainApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent, AnimatedAvatarView_GeneratedInjector, CoverView_GeneratedInjector, SimpleTextView_GeneratedInjector, IconCountView_GeneratedInjector, AudioBlockView_GeneratedInjector, ButtonBlockView_GeneratedInjector, EmbedBlockView_GeneratedInjector, SocialBlockView_GeneratedInjector, UnsupportedBlockView_GeneratedInjector, QuizBlockView_GeneratedInjector, QuizResultView_GeneratedInjector, QuizVoteView_GeneratedInjector, MediaView_GeneratedInjector, OsnovaMediaView_GeneratedInjector, PhotoView_GeneratedInjector, VideoView_GeneratedInjector, PostMenuView_GeneratedInjector, OsnovaToolbar_GeneratedInjector {
  /**
   * Hilt builds one of these for each view that requests injection.
   */
  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {
    /**
     * Binding the view as an instance makes it injectable as View inside this scope.
     */
    @Override
    ViewComponentBuilder view(@BindsInstance View view);
  }
}
