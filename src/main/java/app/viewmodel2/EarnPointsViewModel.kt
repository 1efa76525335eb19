/*
 * Builds the earn-points screen's content from string-array resources. At construction the FAQ
 * array becomes a list of onboarding steps in pointsOverview. setLevels turns the levels array
 * into LevelEarnInfoItem rows in points, placed relative to the given level.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.ObservableArrayList

class EarnPointsViewModel(app: Application) : AppComponentViewModel(app) {
    @JvmField
    val points = ObservableArrayList<LevelEarnInfoItem>()
    @JvmField
    val pointsOverview = MutableLiveData<List<OnboardingStep2>>()

    init {
        // Each FAQ entry maps to the step whose title string equals it; an entry that matches no
        // title falls back to WHAT_ARE_THEY, so that step can appear more than once.
        appContext.resources.getStringArray(R.array.earn_points_faq).toList()
            .map { stepName ->
                OnboardingStep2.values()
                    .firstOrNull { appContext.getString(it.title) == stepName }
                    ?: OnboardingStep2.WHAT_ARE_THEY
            }
            .toMutableList()
            .also { list ->
                if (!KbfcFlavorConfig.features.badgesEnabled) list.remove(OnboardingStep2.BADGES)
                // When badges are off, remove drops only the first BADGES entry before the list is
                // posted.
                pointsOverview.postValue(list)
            }
    }

    fun setLevels(level: Int) {
        val levelNames = appContext.resources.getStringArray(R.array.levels).toList()
        // With level 2 and four names, the first flag is true for indices 2 and 3, the third only
        // for index 3 (the last), and the fourth only for index 1.
        levelNames.mapIndexed { index, s ->
            LevelEarnInfoItem(
                index >= level,
                s,
                index == levelNames.size - 1,
                index == level - 1
            )
        }.run {
            // Clearing first means each call replaces the rows, so repeated calls never grow the
            // list.
            points.clear()
            points.addAll(this)
        }
    }
}
