/*
 * Reduces nullable API permission flags to five plain booleans for the database entry embed.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.EtcControls;

public final class EntryEtcControlsMapper implements Mapper<EtcControls, Embeds.EntryEtcControls> {
    @Inject
    public EntryEtcControlsMapper() {}

    // Each flag is set when either the legacy or the V2 control is present and true
    public static Embeds.EntryEtcControls map(EtcControls controls) {
        // Because && binds tighter than ||, each flag reads as (non-null and legacy true) or
        // (non-null and V2 true). A null controls object makes every flag false.
        final boolean edit = (controls != null) && Boolean.TRUE.equals(controls.getEditEntry()) ||
            (controls != null) && Boolean.TRUE.equals(controls.getEditEntryV2());
        final boolean pin = (controls != null) && Boolean.TRUE.equals(controls.getPinContent()) ||
            (controls != null) && Boolean.TRUE.equals(controls.getPinContentV2());
        final boolean publish = (controls != null) && Boolean.TRUE.equals(controls.getUnpublishEntry()) ||
            (controls != null) && Boolean.TRUE.equals(controls.getUnpublishEntryV2());
        final boolean hide = (controls != null) && Boolean.TRUE.equals(controls.getBanSubsite()) ||
            (controls != null) && Boolean.TRUE.equals(controls.getBanSubsiteV2());
        // Remove has no V2 counterpart, so only this single getter decides it.
        final boolean remove = (controls != null) && Boolean.TRUE.equals(controls.getRemove());
        // The argument order must match the constructor's order of edit, pin, publish, hide,
        // remove.
        return new Embeds.EntryEtcControls(edit, pin, publish, hide, remove);
    }

    @Override
    public final Embeds.EntryEtcControls convert(EtcControls controls) {
        return map(controls);
    }
}
