/*
 * Checks that localApi moves a URL onto the address in API_URL_PROPERTY with its escaped path and
 * query unchanged, then restores the earlier setting.
 */
package app.config

import org.junit.Assert.assertEquals
import org.junit.Test

class LocalApiTest {

    @Test
    fun escapedQueryAndPathKeepTheirMeaningOnTheLocalServer() {
        val given = System.getProperty(API_URL_PROPERTY)
        System.setProperty(API_URL_PROPERTY, "http://127.0.0.1:8080/")
        try {
            assertEquals(
                "http://127.0.0.1:8080/shop/a%2Fb?q=rock%26roll&x=1",
                localApi("https://shop.app.example/shop/a%2Fb?q=rock%26roll&x=1")
            )
        } finally {
            // A null means it was unset, so it is cleared.
            if (given == null) System.clearProperty(API_URL_PROPERTY) else System.setProperty(API_URL_PROPERTY, given)
        }
    }
}
