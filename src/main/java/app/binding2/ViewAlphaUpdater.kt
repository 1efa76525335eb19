/*
 * Fades the header row as the sheet slides: offset 0 gives alpha 1, offset 1 gives 0.
 */
package app.binding2

import app.databinding.VideoDetailBinding

class ViewAlphaUpdater(private val binding: VideoDetailBinding) : (Float) -> Unit {
    override fun invoke(slideOffset: Float) {
        binding.linearLayout.alpha = 1 - slideOffset
    }
}
