package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings;

/**
 * Declares no methods, so implementers take on no obligations through it.
 */
public interface CommentAccessCallbacks {
}
