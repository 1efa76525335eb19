/*
 * User property "View" whose value is "LoginView"; DontHaveAccountAction reports it.
 */
package app.navigation.login

import app.userproperty.UserProperty

object LoginViewDestination : UserProperty("View", false, "LoginView")
