/*
 * Copies the five universal-box fields one to one between the SDK BoxData and the model BoxData,
 * in both directions, with no checks or defaults.
 */
package ru.galnelio.core_mapper.andropov

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto.UniversalBox.BoxData
import ru.galnelio.core_model.andropov.AndropovModel.Data.UniversalBox.BoxData as BoxDataModel

class AndropovUniversalBoxMapper
@Inject
constructor() : MapperRevert<BoxData, BoxDataModel> {
  override fun convert(data: BoxData): BoxDataModel {
    return BoxDataModel(id = data.id, src = data.src, url = data.url, type = data.type, dataEncoded = data.dataEncoded)
  }

  // A convert followed by revert gives back the same five field values.
  override fun revert(data: BoxDataModel): BoxData {
    return BoxData(id = data.id, url = data.url, src = data.src, type = data.type, dataEncoded = data.dataEncoded)
  }
}
