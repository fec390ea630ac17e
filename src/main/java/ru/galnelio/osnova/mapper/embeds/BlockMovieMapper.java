/*
 * Maps an API movie attachment into the database block-movie embed, wrapping its data in a
 * thumbnail.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.Attach;
import ru.galnelio.osnova.sdk.model.AttachData;

public final class BlockMovieMapper implements Mapper<Attach, Embeds.DBBlockMovie> {
    @Inject
    public BlockMovieMapper() {}

    /**
     * A null entity, or one with null data, yields a movie whose fields are all null, inside an
     * all-null thumbnail.
     */
    public static Embeds.DBBlockMovie map(Attach entity) {
        final AttachData movieData = (entity != null) ? entity.getData() : null;
        // The last two thumbnail fields are always null; the others copy the attachment data one
        // to one.
        final Embeds.DBThumb thumb = new Embeds.DBThumb(
            (movieData != null) ? movieData.getUuid() : null,
            (movieData != null) ? movieData.getWidth() : null,
            (movieData != null) ? movieData.getHeight() : null,
            (movieData != null) ? movieData.getType() : null,
            (movieData != null) ? movieData.getColor() : null,
            (movieData != null) ? movieData.getPreviewBase64() : null,
            (movieData != null) ? movieData.getDuration() : null,
            (movieData != null) ? movieData.getHasAudio() : null,
            (movieData != null) ? movieData.getBitrate() : null,
            (movieData != null) ? movieData.getSize() : null,
            null, null);
        // Bitrate, duration and hasAudio are copied again here, so they appear both on the movie
        // and inside its thumb. The type comes from the attachment itself, not from its data.
        return new Embeds.DBBlockMovie(thumb,
            (movieData != null) ? movieData.getBitrate() : null,
            (movieData != null) ? movieData.getDuration() : null,
            (movieData != null) ? movieData.getHasAudio() : null,
            (entity != null) ? entity.getType() : null);
    }

    @Override
    public final Embeds.DBBlockMovie convert(Attach entity) {
        return map(entity);
    }
}
