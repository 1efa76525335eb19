package checkout

/**
 * Watches the zip code field: any change clears the zip error shown under it. Both values are
 * ignored.
 */
class ZipCodeFieldChangeHandler(private val owner: AddressViewModel) : (String?, String?) -> Unit {
    override fun invoke(oldValue: String?, newValue: String?) {
        owner.zipError.postValue(null)
    }
}
