package checkout

/**
 * Watches the street address field: any change clears the street error shown under it. Both values
 * are ignored.
 */
class AddressFieldChangeHandler(private val owner: AddressViewModel) : (String?, String?) -> Unit {
    override fun invoke(oldValue: String?, newValue: String?) {
        owner.streetError.postValue(null)
    }
}
