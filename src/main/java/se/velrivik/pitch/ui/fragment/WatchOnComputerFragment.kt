/*
 * A fragment for the watch-on-computer layout. Once its binding exists, it calls
 * prependLinkClickText on the message view, passing the colorMain resource and a click handler
 * that holds this fragment.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import app.databinding.WatchOnComputerBinding
import app.binding2.WatchOnComputerClickHandler
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.prependLinkClickText

class WatchOnComputerFragment : BindingFragment2<WatchOnComputerBinding>(
  R.layout.fragment_watch_on_computer
) {
  override fun onBindingCreated(binding: WatchOnComputerBinding, savedInstanceState: Bundle?) {
    binding.message.prependLinkClickText(R.color.colorMain, WatchOnComputerClickHandler(this@WatchOnComputerFragment))
  }
}
