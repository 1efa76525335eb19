/*
 * Provider identified only by the name LoginOnOnboarding, with all behaviour left to the base
 * class.
 */
package app.onboarding4

import app.userproperty.AbstractPropertyProvider

object LoginOnOnboarding : AbstractPropertyProvider("LoginOnOnboarding")
