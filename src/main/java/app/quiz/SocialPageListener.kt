/*
 * Keeps the social view model in step with the pager. While a page scrolls it posts the tab type
 * at that position. Selecting page index 1 fires a scroll-to-top event and starts a refresh.
 */
package app.quiz

import androidx.viewpager.widget.ViewPager
import se.velrivik.pitch.ui.fragment.social.SocialFragment

class SocialPageListener(
  private val fragment: SocialFragment
) : ViewPager.OnPageChangeListener {

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    // This runs on every scroll callback, and position is the leftmost page shown, so the value
    // posted can change many times during one swipe.
    fragment.viewModel.currentTab.postValue(SocialFragment.tabTypes[position])
  }

  override fun onPageSelected(value: Int) {
    if(value == 1) {
      fragment.viewModel.scrollEvent.fire(MediaPresenter.scrollTop)
      fragment.viewModel.refreshing.postValue(true)
    }
  }

  override fun onPageScrollStateChanged(value: Int) {
  }

}
