/*
 * Address and its nested Country, City, District and Quarter classes are Gson-mapped response
 * records that can also be passed between Android components as Parcelables. Each class writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly that order, so
 * the two must always be edited together. Address encodes its nullable Int and Boolean fields as a
 * presence flag followed by the value. The nested classes hold only non-null fields and write them
 * flat, one call per field.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address(

        @SerializedName("id")
        val id: Int,

        @SerializedName("address_name")
        val addressName: String?,

        @SerializedName("full_name")
        val fullName: String,

        @SerializedName("mobile_phone")
        val mobilePhone: String,

        @SerializedName("zip_code")
        val zipCode: String,

        @SerializedName("country_id")
        val countryId: Int,

        @SerializedName("country_name")
        val countryName: String,

        @SerializedName("use_dictionaries")
        val useDictionaries: Boolean?,

        @SerializedName("address")
        val address: String?,

        @SerializedName("city_id")
        val cityId: Int?,

        @SerializedName("city_name")
        val cityName: String,

        @SerializedName("district_id")
        val districtId: Int?,

        @SerializedName("district_name")
        val districtName: String?,

        @SerializedName("corporate_fl")
        val isCorporate: Boolean
): Parcelable {
    /**
     * Keeps only the non-null, non-blank parts in district, city, country, zip order and joins
     * them with joinToString's default ", " separator. For example, a null district with "Lund",
     * "Sweden" and "" gives "Lund, Sweden". If every part is blank, the result is an empty string.
     */
    val districtCityCountryInfo: String
        get() = listOf(districtName, cityName, countryName, zipCode)
                .filter { !it.isNullOrBlank() }
                .joinToString()

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so nullable Strings such as addressName need no flag. Only the
     * nullable primitives below need the extra presence int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.addressName)
        out.writeString(this.fullName)
        out.writeString(this.mobilePhone)
        out.writeString(this.zipCode)
        out.writeInt(this.countryId)
        out.writeString(this.countryName)
        // A null Boolean writes a single 0. A present value writes 1 and then 1 or 0, so false is
        // written as 1,0. The reader relies on the first int to decide whether a second one
        // follows.
        if (this.useDictionaries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.useDictionaries) 1 else 0)
        }
        out.writeString(this.address)
        // This uses the same flag scheme as useDictionaries: a cityId of 42 writes 1,42, and null
        // writes only 0.
        if (this.cityId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.cityId)
        }
        out.writeString(this.cityName)
        if (this.districtId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.districtId)
        }
        out.writeString(this.districtName)
        // isCorporate is non-null, so it takes one int with no presence flag.
        out.writeInt(if (this.isCorporate) {
            1
        } else {
            0
        })
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Kotlin evaluates named arguments in the order they are written at the call site, so
         * these reads consume the parcel in the same sequence writeToParcel produced. Reordering
         * any argument shifts every later read. Each flagged field reads its value int only when
         * the flag is nonzero, mirroring the writer.
         */
        override fun createFromParcel(parcel: Parcel): Address = Address(
                id = parcel.readInt(),
                addressName = parcel.readString(),
                fullName = parcel.readString(),
                mobilePhone = parcel.readString(),
                zipCode = parcel.readString(),
                countryId = parcel.readInt(),
                countryName = parcel.readString(),
                useDictionaries = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                address = parcel.readString(),
                cityId = if (parcel.readInt() == 0) null else parcel.readInt(),
                cityName = parcel.readString(),
                districtId = if (parcel.readInt() == 0) null else parcel.readInt(),
                districtName = parcel.readString(),
                isCorporate = parcel.readInt() != 0)

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    /**
     * Because useDictionaries is non-null here, unlike in Address, it is written as a single 1/0
     * int with no presence flag.
     */
    data class Country(
            @SerializedName("id")
            val id: Int,

            @SerializedName("name")
            val name: String,

            @SerializedName("use_dictionaries")
            val useDictionaries: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Field order here must match createFromParcel below: id, name, useDictionaries.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeInt(if (useDictionaries) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country = Country(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    useDictionaries = parcel.readInt() != 0)

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)

            /**
             * This is a compile-time constant on the companion, reachable as
             * Address.Country.DEFAULT_COUNTRY_ID.
             */
            const val DEFAULT_COUNTRY_ID = 1
        }
    }

    /**
     * All fields are non-null and written in declaration order: id, name, countryId, countryName.
     */
    data class City(
            @SerializedName("id")
            val id: Int,

            @SerializedName("name")
            val name: String,

            @SerializedName("country_id")
            val countryId: Int,

            @SerializedName("country_name")
            val countryName: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * This writes ints and strings alternately, and the CREATOR reads them back with the
         * matching readInt or readString call at each position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeInt(countryId)
            out.writeString(countryName)
        }

        companion object CREATOR : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City = City(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    countryId = parcel.readInt(),
                    countryName = parcel.readString())

            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }

    /**
     * This repeats City's fields and adds its own id and name in front, giving six fields written
     * in declaration order.
     */
    data class District(
            @SerializedName("id")
            val id: Int,

            @SerializedName("name")
            val name: String,

            @SerializedName("city_id")
            val cityId: Int,

            @SerializedName("city_name")
            val cityName: String,

            @SerializedName("country_id")
            val countryId: Int,

            @SerializedName("country_name")
            val countryName: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeInt(cityId)
            out.writeString(cityName)
            out.writeInt(countryId)
            out.writeString(countryName)
        }

        companion object CREATOR : Parcelable.Creator<District> {
            /**
             * Read order mirrors writeToParcel: id, name, cityId, cityName, countryId,
             * countryName.
             */
            override fun createFromParcel(parcel: Parcel): District = District(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    cityId = parcel.readInt(),
                    cityName = parcel.readString(),
                    countryId = parcel.readInt(),
                    countryName = parcel.readString())

            override fun newArray(size: Int): Array<District?> = arrayOfNulls(size)
        }
    }

    /**
     * Quarter is the smallest record, with only an id and a name, written and read in that order.
     */
    data class Quarter(
            @SerializedName("id")
            val id: Int,

            @SerializedName("name")
            val name: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Quarter> {
            override fun createFromParcel(parcel: Parcel): Quarter = Quarter(
                    id = parcel.readInt(),
                    name = parcel.readString())

            override fun newArray(size: Int): Array<Quarter?> = arrayOfNulls(size)
        }
    }
}
