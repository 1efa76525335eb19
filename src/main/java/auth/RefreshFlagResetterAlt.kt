/*
 * Posted after an email-verification 401; when run, it clears the same shared refreshing flag.
 */
package auth

class RefreshFlagResetterAlt : Runnable {
    override fun run() {
        AuthTokenInterceptor.refreshing = false
    }
}
