/*
 * Shows or hides the article toolbar's edit and delete items together from one boolean, so the two
 * always share the same visibility.
 */
package app.binding2

import se.velrivik.pitch.kbfc.R
import app.databinding.ArticleDetailsBinding

class ArticleMenuVisibilityListener(val binding: ArticleDetailsBinding) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        binding.toolbar.menu.findItem(R.id.edit_article).isVisible = visible
        binding.toolbar.menu.findItem(R.id.delete_article).isVisible = visible
    }
}
