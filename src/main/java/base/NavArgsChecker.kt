package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the screens started outside the navigation graph (document viewer, 3-D Secure
 * page).
 */
open class NavArgsChecker : AppCompatActivity()
