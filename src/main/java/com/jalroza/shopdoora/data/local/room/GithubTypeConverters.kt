/*
 * Room type converters that store ConfigBenefit, its PercentageDiscount and ShippingFeeDiscount
 * parts, and UserInfo as JSON text columns using Gson. Each type has a to-string and from-string
 * pair, and Room picks the pair whose types match the entity field. Every call creates a new Gson
 * instance.
 */
package com.jalroza.shopdoora.data.local.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalroza.shopdoora.model.response.UserInfo
import com.jalroza.shopdoora.ui.member.model.ConfigBenefit

class GithubTypeConverters {

    @TypeConverter
    fun fromString(value: String): ConfigBenefit {
        // The anonymous TypeToken subclass captures the full type for Gson.
        val type = object : TypeToken<ConfigBenefit>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromObjectToString(configBenefit: ConfigBenefit): String {
        return Gson().toJson(configBenefit)
    }
    @TypeConverter
    fun fromStringPercentageDiscount(value: String): ConfigBenefit.PercentageDiscount {
        val type = object : TypeToken<ConfigBenefit.PercentageDiscount>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromObjectPDToString(persentDiscount: ConfigBenefit.PercentageDiscount): String {
        return Gson().toJson(persentDiscount)
    }
    @TypeConverter
    fun fromStringShippingFeeDiscount(value: String): ConfigBenefit.ShippingFeeDiscount {
        val type = object : TypeToken<ConfigBenefit.ShippingFeeDiscount>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromObjectSDToString(shippingDiscount: ConfigBenefit.ShippingFeeDiscount): String {
        return Gson().toJson(shippingDiscount)
    }

    /**
     * For a non-generic type, passing the class directly works the same as a TypeToken.
     */
    @TypeConverter
    fun fromStringUserInfo(value: String): UserInfo = Gson().fromJson(value, UserInfo::class.java)

    @TypeConverter
    fun fromUserInfoToString(userInfo: UserInfo): String = Gson().toJson(userInfo)
}
