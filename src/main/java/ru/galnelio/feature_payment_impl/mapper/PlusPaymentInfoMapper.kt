package ru.galnelio.feature_payment_impl.mapper

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_payment_api.model.PlusPaymentInfoModel
import ru.galnelio.osnova.sdk.model.PlusPaymentInfoDTO

class PlusPaymentInfoMapper : Mapper<PlusPaymentInfoDTO, PlusPaymentInfoModel> {
    override fun convert(o: PlusPaymentInfoDTO) = map(o)

    companion object {
        // data is passed on as its toString() text, so the model
        // holds a string, not the structured object.
        fun map(data: PlusPaymentInfoDTO) = PlusPaymentInfoModel(
            accountId = data.accountId,
            amount = data.amount,
            currency = data.currency,
            description = data.description,
            publicId = data.publicId,
            email = data.email,
            data = data.data.toString()
        )
    }
}
