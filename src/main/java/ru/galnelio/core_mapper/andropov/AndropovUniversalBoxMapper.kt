package ru.galnelio.core_mapper.andropov

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto.UniversalBox.BoxData
import ru.galnelio.core_model.andropov.AndropovModel.Data.UniversalBox.BoxData as BoxDataModel

/**
 * Converts box payloads between the API and model forms; Spotify and Yandex Music blocks use it
 * when mapping posts.
 */
class AndropovUniversalBoxMapper
@Inject
constructor() : MapperRevert<BoxData, BoxDataModel> {
  override fun convert(data: BoxData): BoxDataModel {
    return BoxDataModel(data.first, data.second, data.third, data.fourth, data.fifth)
  }

  override fun revert(data: BoxDataModel): BoxData {
    return BoxData(data.first, data.third, data.second, data.fourth, data.fifth)
  }
}
