/*
 * Copies an old-style likes record into the comment-likes embed, in the order sum, counter, liked,
 * hidden.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.LikesOld;

public final class CommentLikesOldMapper implements Mapper<LikesOld, Embeds.CommentLikes> {
  @Inject
  public CommentLikesOldMapper() {
  }

  @Override
  public Embeds.CommentLikes convert(LikesOld likesOld) {
    // A null input yields all four fields null; the isLiked value is boxed as an Integer and the
    // isHidden value as a Boolean.
    Embeds.CommentLikes commentLikes = new Embeds.CommentLikes(likesOld == null ? null : Integer.valueOf(likesOld.getSumm()), likesOld == null ? null : Integer.valueOf(likesOld.getCounter()), likesOld == null ? null : Integer.valueOf(likesOld.isLiked()), likesOld == null ? null : Boolean.valueOf(likesOld.isHidden()));
    return commentLikes;
  }
}
