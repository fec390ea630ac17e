/*
 * Contract for a view that renders one comment builder element and exposes both.
 */
package ru.galnelio.osnova.view.listitem.comment.view;

import android.view.View;

import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder;

public interface CommentView<T extends CommentBuilder.Element> {
    CommentBuilder.Element getElement();

    View getView();
}
