/*
 * Value object that pairs a comment id with warning dialog data and an isWithThread flag.
 * Equality, hashing and the string form all cover the three fields in the same order.
 */
package ru.galnelio.osnova.delegate.commentActions.model;

import ru.galnelio.osnova.common.dialogs.WarningDialog;

public final class RemoveCommentWarningData {
    public final long commentId;
    public final boolean isWithThread;
    public final WarningDialog.Data warningDialogData;

    /**
     * The constructor takes the flag last, which differs from the field declaration order.
     */
    public RemoveCommentWarningData(long commentId, WarningDialog.Data warningDialogData, boolean isWithThread) {
        this.commentId = commentId;
        this.warningDialogData = warningDialogData;
        this.isWithThread = isWithThread;
    }

    @Override
    public final boolean equals(Object obj) {
        // All three fields must match, and a null warningDialogData throws here.
        return this == obj || ((obj instanceof RemoveCommentWarningData) && this.commentId == ((RemoveCommentWarningData) obj).commentId && this.warningDialogData.equals(((RemoveCommentWarningData) obj).warningDialogData) && this.isWithThread == ((RemoveCommentWarningData) obj).isWithThread);
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier of 31 over the id, the dialog data and then the flag. For example,
        // commentId 1, a dialog hash of 0 and true give (1*31+0)*31+1231 = 2192.
        return (((Long.hashCode(this.commentId) * 31) + this.warningDialogData.hashCode()) * 31) + Boolean.hashCode(this.isWithThread);
    }

    @Override
    public final String toString() {
        return "RemoveCommentWarningData(commentId=" + this.commentId + ", warningDialogData=" + this.warningDialogData + ", isWithThread=" + this.isWithThread + ")";
    }
}
