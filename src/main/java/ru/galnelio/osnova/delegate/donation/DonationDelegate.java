/*
 * Contract for the donation flow. Callers describe what is being donated to with a DonationContent
 * that holds an id and a user id. They can show the donation dialog, handle a donate click, pass
 * back the chosen amount and start a donation with a Callback. Results come back as events on a
 * flow. The Callback lets the delegate show snackbars and, optionally, report completion.
 */
package ru.galnelio.osnova.delegate.donation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.core_common.view.snackbar.SnackbarData;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult;

public interface DonationDelegate {
    Flow getEvents();

    void onAmountSelected(DonationAmountResult result);

    /**
     * This method and the next two take a DonationDelegate as their first argument in addition to
     * the receiver.
     */
    void onDonateClick(DonationDelegate delegate, DonationContent donationContent);

    void showDonationDialog(DonationDelegate delegate, DonationContent donationContent);

    void startDonation(DonationDelegate delegate, Callback callback);

    interface Callback {
        void showSnackbar(SnackbarData snackbarData);

        /**
         * The default does nothing, so an implementer only has to provide showSnackbar.
         */
        default void onComplete() {
        }
    }

    /**
     * Content is identified by a long id and an int user id; Comment and Post are its two
     * implementations here.
     */
    interface DonationContent {
        int getUserId();

        long getId();

        /**
         * Same shape as Post, but the two are never equal to each other because each equals checks
         * its own class.
         */
        final class Comment implements DonationContent {
            public final long id;
            public final int userId;

            public Comment(long id, int userId) {
                this.id = id;
                this.userId = userId;
            }

            @Override
            public final int getUserId() {
                return userId;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof DonationContent.Comment)) {
                    return false;
                }
                DonationContent.Comment comment = (DonationContent.Comment) o;
                if (id != comment.id) {
                    return false;
                }
                return userId == comment.userId;
            }

            @Override
            public final long getId() {
                return id;
            }

            @Override
            public final int hashCode() {
                // hash = Long.hashCode(id)*31 + userId. For example, id 5 and userId 7 give 155+7
                // = 162.
                int result = Long.hashCode(id) * 31;
                return Integer.hashCode(userId) + result;
            }

            @Override
            public final String toString() {
                return "Comment(id=" + id + ", userId=" + userId + ")";
            }
        }

        /**
         * Mirrors Comment field for field. A Post and a Comment with the same values share a hash
         * but still compare unequal.
         */
        final class Post implements DonationContent {
            public final long id;
            public final int userId;

            public Post(long id, int userId) {
                this.id = id;
                this.userId = userId;
            }

            @Override
            public final int getUserId() {
                return userId;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof DonationContent.Post)) {
                    return false;
                }
                DonationContent.Post post = (DonationContent.Post) o;
                if (id != post.id) {
                    return false;
                }
                return userId == post.userId;
            }

            @Override
            public final long getId() {
                return id;
            }

            @Override
            public final int hashCode() {
                // Same formula as Comment: id 5 and userId 7 again give 162.
                int result = Long.hashCode(id) * 31;
                return Integer.hashCode(userId) + result;
            }

            @Override
            public final String toString() {
                return "Post(id=" + id + ", userId=" + userId + ")";
            }
        }
    }
}
