/*
 * Clears AuthTokenInterceptor's shared refreshing flag when run, ending the token-error
 * suppression window.
 */
package auth

class RefreshFlagResetter : Runnable {
    override fun run() {
        AuthTokenInterceptor.refreshing = false
    }
}
