package app.quiz

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.social.Quiz

/** The quiz popup of the social pages: the last dismissed quiz (Quiz.DUMMY_QUIZ once it closes). */
class PopupState {
    val dismissedPopup = MutableLiveData<Quiz>()
}
