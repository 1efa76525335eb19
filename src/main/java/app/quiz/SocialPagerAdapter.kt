/*
 * Supplies one fragment per entry of SocialFragment.tabTypes, choosing the fragment type by the
 * tab's class. Page tabs open a SocialPageFragment for that page. The forum tab opens a paged or
 * plain discuss fragment depending on the config flag, with its toolbar hidden. Any other tab
 * falls back to the ANSWERED page.
 */
package app.quiz

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import se.velrivik.pitch.ui.fragment.social.SocialFragment
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment
import app.config.AppConfig

// behavior 1: only the current fragment is resumed
class SocialPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, 1) {

    /**
     * Only called when the adapter has no fragment for the position. The config flag is therefore
     * read once per created page, and changing it does not swap pages that already exist.
     */
    override fun getItem(position: Int): Fragment {
        return when(val tab = SocialFragment.tabTypes[position]) {
            is SocialPageFragment.PageType -> SocialPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("page", tab)
                }
            }
            is SocialFragment.Companion.ForumTab -> {
                // Paged discuss fragment when enabled in the config
                if (AppConfig.current().isPagedDiscussEnabled()) {
                    PagedDiscussFragment().apply {
                        // don't show the toolbar
                        arguments = Bundle().apply {
                            putBoolean("show_toolbar", false)
                        }
                    }
                } else {
                    DiscussFragment().apply {
                        // don't show the toolbar
                        arguments = Bundle().apply {
                            putBoolean("show_toolbar", false)
                        }
                    }
                }
            }
            else -> SocialPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("page", SocialPageFragment.PageType.ANSWERED)
                }
            }
        }
    }

    /**
     * Must stay in step with the indices getItem looks up in tabTypes.
     */
    override fun getCount(): Int {
        return SocialFragment.tabTypes.size
    }
}
