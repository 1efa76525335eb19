package currency

import app.userproperty.UserProperty

/**
 * The currency code of a product or cart event, under the "Currency" key.
 */
class CurrencyParam(currency: String) : UserProperty("Currency", false, currency)
