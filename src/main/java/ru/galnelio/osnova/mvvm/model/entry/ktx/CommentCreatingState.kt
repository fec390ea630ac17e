/*
 * Decides from a comment widget's state whether a new comment may be written.
 */
package ru.galnelio.osnova.mvvm.model.entry.ktx

import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState.Available
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState.Disabled
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState.OnlyPlusUsers
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState.OnlySubscribers
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState.OnlyWithDonation

/**
 * As an expression without else, this when must cover every CommentState, so a new state needs its
 * own branch here; the plus-user and subscriber states take their answer from their own canEdit
 * flag.
 */
fun CommentState.canCreateComment() = when (this) {
    // The donation-gated state counts as allowed, whatever it holds.
    Available,
    is OnlyWithDonation,
    -> true

    is Disabled -> false
    is OnlyPlusUsers -> canEdit
    is OnlySubscribers -> canEdit
}
