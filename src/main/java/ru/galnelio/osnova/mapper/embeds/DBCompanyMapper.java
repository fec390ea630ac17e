/*
 * Turns a SubsiteV2 into a company embed, copying id, name, url and verified, and building the
 * logo through LeonardoOsnova.INSTANCE.getImageUrl from the avatar's uuid.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.leonardo.LeonardoOsnova;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.Attach;
import ru.galnelio.osnova.sdk.model.AttachData;
import ru.galnelio.osnova.sdk.model.SubsiteV2;

public final class DBCompanyMapper implements Mapper<SubsiteV2, Embeds.DBCompany> {
  @Inject
  public DBCompanyMapper() {
  }

  @Override
  public Embeds.DBCompany convert(SubsiteV2 from) {
    Long id = from == null ? null : Long.valueOf(from.getId());
    String name = from == null ? null : from.getName();
    LeonardoOsnova leonardoOsnova = LeonardoOsnova.INSTANCE;
    // Stays null when the source, its avatar or the avatar's data is missing.
    String uuid = null;
    Attach attach = from == null ? null : from.getAvatar();
    if (attach != null) {
      AttachData data = attach.getData();
      if (data != null) {
        uuid = data.getUuid();
      }
    }
    // Runs even when uuid is null, always with the fixed argument 108, so a null source still gets
    // whatever getImageUrl returns for a null uuid.
    String logo = leonardoOsnova.getImageUrl(uuid,108);
    String url = from == null ? null : from.getUrl();
    Boolean verified = from == null ? null : Boolean.valueOf(from.isVerified());
    Embeds.DBCompany dBCompany = new Embeds.DBCompany(id, name, logo, url, verified);
    return dBCompany;
  }
}
