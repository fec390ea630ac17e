package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings;

/**
 * The comment access dialog's rows: each reports the choice it stands for.
 */
public interface CommentAccessCallbacks {
    void onNoone();

    void onSubscribers();

    void onAll();
}
