/*
 * Maps an API external-service embed into its database form, copying the name both to the top
 * level and into the nested Data.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.ExternalService;

public final class ExternalServiceMapper implements Mapper<ExternalService, Embeds.DBExtService> {
    @Inject
    public ExternalServiceMapper() {}

    public static Embeds.DBExtService map(ExternalService externalService) {
        // A null service gives null name, id and mp4, plus a Data whose four fields are all null.
        return new Embeds.DBExtService(
            (externalService != null) ? externalService.getName() : null,
            (externalService != null) ? externalService.getId() : null,
            (externalService != null) ? externalService.getMp4() : null,
            new Embeds.DBExtService.Data(
                (externalService != null) ? externalService.getName() : null,
                (externalService != null) && (externalService.getAdditionalData() != null) ? externalService.getAdditionalData().getOId() : null,
                (externalService != null) && (externalService.getAdditionalData() != null) ? externalService.getAdditionalData().getVId() : null,
                (externalService != null) && (externalService.getAdditionalData() != null) ? externalService.getAdditionalData().getHash() : null));

    }

    @Override
    public final Embeds.DBExtService convert(ExternalService externalService) {
        return map(externalService);
    }
}
