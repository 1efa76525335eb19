/*
 * Gives Retrofit a string converter for enum types only.
 */
package se.velrivik.pitch.utils

import app.callbacks.AppPredicates
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EnumStringConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Any enum class gets the shared AppPredicates.FAVORITE_FILTER; other types get null, so
        // Retrofit consults its other factories.
        return if (type is Class<*>){
            val isEnum = type.isEnum
            if (isEnum) AppPredicates.FAVORITE_FILTER else null
        } else null
    }

}
