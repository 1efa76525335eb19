package app.jobs.commerce

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import app.databinding.ShopLoginDialogBinding
import app.start.AppStart
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** What a user does in the commerce jobs: start the app, tap a tab, tap a text; and the backend's data. */
object CommerceSteps {

    /**
     * The stand-in backend's content with the preset user "confirmed" changed by [edit] (e.g. an
     * e-mail address not yet confirmed), written to a file of the test's own.
     */
    fun dataWithUser(edit: (JsonObject) -> Unit): File = data(user = edit)

    /** The same, with the shop's data changed by [shop] too (saved carts and addresses). */
    fun data(user: (JsonObject) -> Unit = {}, shop: (JsonObject) -> Unit = {}): File {
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        data.getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("preset")?.asString == "confirmed" }.let(user)
        shop(data.getAsJsonObject("shop"))
        return File.createTempFile("content", ".json").apply {
            deleteOnExit()
            writeText(data.toString())
        }
    }

    /** Signs the preset user in, launches the app and waits for the feed. */
    fun startOnFeed(app: ForzaApplication): MainActivity {
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        check(AppStart.currentDestination(activity) == R.id.feed) { AppStart.describe(activity) }
        return activity
    }

    /** Taps the bottom navigation item of [destination] (the menu item ids are the destinations). */
    fun tapTab(activity: MainActivity, destination: Int) {
        val item = views(activity.window.decorView).firstOrNull { (it as? MenuView.ItemView)?.itemData?.itemId == destination }
            ?: error("no bottom navigation item ${activity.resources.getResourceEntryName(destination)}: ${AppStart.describe(activity)}")
        item.performClick()
    }

    /** The shown view (activity or open dialog) that displays exactly [text]. */
    fun shownText(activity: MainActivity, text: String): TextView? = roots(activity)
        .flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.toString() == text }

    fun shows(activity: MainActivity, text: String) = shownText(activity, text) != null

    fun shopLogin(activity: MainActivity): ShopLoginDialogFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ShopLoginDialogFragment>()?.firstOrNull()
            ?: activity.supportFragmentManager.fragments.filterIsInstance<ShopLoginDialogFragment>().firstOrNull()

    /** Waits for the shop sign-in the app asks for, and signs in there with [email] and [password]. */
    fun signInToShop(activity: MainActivity, email: String, password: String) {
        AppStart.settle(activity) { shopLogin(activity)?.view != null }
        val login = shopLogin(activity) ?: error("no shop sign-in: ${AppStart.describe(activity)}")
        val fields = login.getBinding() as ShopLoginDialogBinding
        fields.emailField.setText(email)
        fields.passwordField.setText(password)
        fields.loginButton.performClick()
        AppStart.settle(activity) { shopLogin(activity) == null }
    }

    /** From the feed: the shop tab, its floating cart, and the shop sign-in the cart asks for. */
    fun openCartSignedIn(activity: MainActivity) {
        tapTab(activity, R.id.shop)
        AppStart.settle(activity) { shows(activity, "Hemmatröja 2025") }
        openCartFromShop(activity)
    }

    /** In the shop: its floating cart, and the shop sign-in the cart asks for. */
    fun openCartFromShop(activity: MainActivity) {
        views(activity.window.decorView)
            .first { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is app.databinding.ProductCardBinding }
            .performClick()
        signInToShop(activity, "elin.sjoberg@example.se", "strandvallen")
    }

    /** The shown product page. */
    fun details(activity: MainActivity): se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments
            ?.filterIsInstance<se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment>()?.lastOrNull()

    /** The shown card of the product [name] in the shop's grid. */
    fun card(activity: MainActivity, name: String): app.databinding.ProductItemBinding {
        AppStart.settle(activity) { shows(activity, name) }
        return views(activity.window.decorView).filter { it.isShown }
            .mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.ProductItemBinding }
            .first { it.labelText.text.toString() == name }
    }

    /** From the shop's grid: the product [name] opened, its page's buy button, and the add-to-cart sheet it opens. */
    fun openAddToCart(activity: MainActivity, name: String): app.databinding.AddToCartSheetBinding {
        AppStart.settle(activity) { shows(activity, name) }
        tapText(activity, name)
        AppStart.settle(activity) { details(activity)?.viewModel?.product?.value?.name == name }
        details(activity)!!.binding.buyButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.addToCart }
        return views(AppStart.shownDialog()!!.window!!.decorView)
            .firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.AddToCartSheetBinding }
    }

    /** A customizable product's sheet: its first page, the inscription, filled with [name] and [number] and applied. */
    fun applyInscription(activity: MainActivity, sheet: app.databinding.AddToCartSheetBinding, name: String, number: String) {
        AppStart.settle(activity) { sheet.inscriptionView.isShown }
        sheet.inscriptionView.binding.emailField.setText(name)
        sheet.inscriptionView.binding.passwordField.setText(number)
        AppStart.settle(activity) { sheet.editButton.isEnabled }
        sheet.editButton.performClick()
        AppStart.settle(activity) { sheet.sizeList.isShown && sheet.sizeList.childCount > 0 }
    }

    /** The saved cart of the preset user: [lines] as (product id, size id or null, quantity). */
    fun savedCart(shop: JsonObject, vararg lines: Triple<Int, Int?, Int>) {
        val cart = JsonObject().apply {
            addProperty("account", "u-confirmed")
            add("lines", com.google.gson.JsonArray().apply {
                lines.forEach { (product, size, quantity) ->
                    add(JsonObject().apply {
                        addProperty("product_id", product)
                        size?.let { addProperty("product_size_id", it) }
                        addProperty("quantity", quantity)
                    })
                }
            })
        }
        shop.add("carts", com.google.gson.JsonArray().apply { add(cart) })
    }

    /** Taps the shown view with [text] (or its nearest clickable parent). */
    fun tapText(activity: MainActivity, text: String) {
        var view: View? = shownText(activity, text) ?: error("\"$text\" is not shown: ${AppStart.describe(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable around \"$text\"" }.performClick()
    }

    /** Taps the shown view with the resource id [id]. */
    fun tapId(activity: MainActivity, id: Int) {
        val view = roots(activity).flatMap { views(it) }.firstOrNull { it.id == id && it.isShown }
            ?: error("${activity.resources.getResourceEntryName(id)} is not shown: ${AppStart.describe(activity)}")
        view.performClick()
    }

    private fun roots(activity: MainActivity): Sequence<View> =
        sequenceOf(activity.window.decorView) + listOfNotNull(AppStart.shownDialog()?.window?.decorView)

    /** Prints the view tree under [root] (class, visibility, size, text) for a failing test's report. */
    fun dump(root: View, depth: Int = 0) {
        val text = (root as? TextView)?.text?.toString()?.take(40)
        val vis = when (root.visibility) { View.VISIBLE -> "V"; View.INVISIBLE -> "I"; else -> "G" }
        val extra = (root as? androidx.recyclerview.widget.RecyclerView)?.let { " items=${it.adapter?.itemCount}" } ?: ""
        println("DUMP " + "  ".repeat(depth) + "${root.javaClass.simpleName} $vis ${root.width}x${root.height}$extra ${text ?: ""}")
        if (root is ViewGroup) for (i in 0 until root.childCount) dump(root.getChildAt(i), depth + 1)
    }

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * A finger on [wheel]: pressed, moved by [rows] rows (up for positive, to later items; the wheel
     * shows seven), held still and let go, so the wheel comes to rest [rows] rows on.
     */
    fun dragWheel(wheel: com.aigestudio.wheelpicker.WheelPicker, rows: Int) {
        check(wheel.height > 0) { "the wheel is not laid out" }
        val row = wheel.height / 7f
        val x = wheel.width / 2f
        var y = wheel.height / 2f + rows * row / 2
        val down = android.os.SystemClock.uptimeMillis()
        var time = down
        fun send(action: Int) {
            val event = android.view.MotionEvent.obtain(down, time, action, x, y, 0)
            wheel.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN)
        repeat(kotlin.math.abs(rows) * 3) {
            time += 40
            y -= (if (rows > 0) row else -row) / 3
            send(android.view.MotionEvent.ACTION_MOVE)
        }
        repeat(8) {
            time += 40
            send(android.view.MotionEvent.ACTION_MOVE)
        }
        send(android.view.MotionEvent.ACTION_UP)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }
}
