/*
 * Subclasses TextHelper, passing the SSL socket class up, with an empty companion object.
 */
package net.selladex

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class SocketPlatform(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramsClass: Class<*>
) : TextHelper(sslSocketClass) {

    companion object
}
