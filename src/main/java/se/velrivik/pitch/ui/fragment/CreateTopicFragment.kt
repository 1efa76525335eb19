/*
 * Runs the screen for writing a new topic or editing an existing one: if the navigation arguments
 * carry a topic, the fields start with its title and text. Two combined streams of the title text,
 * the body text, the view model's bad-word list and its loading state drive the visibility setter
 * and the post menu item's enabled state. The view model lives in the activity's store, so its
 * event streams are subscribed from onCreate to onDestroy. A feed event navigates back, and an
 * error event is logged and shown in a dialog.
 */
package se.velrivik.pitch.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import app.viewmodel2.DiscussViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.errorTitle
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.setSelectionToEnd
import se.velrivik.pitch.utils.toLiveData
import app.pipeline.LogUtils
import ui.click.FragmentClickListener
import app.binding2.BadWordsCheck3
import app.binding2.BadWordsValidator
import app.binding2.MenuItemEnabler
import app.binding2.TopicFragmentArgs
import app.binding2.TopicSaveMenuListener
import app.binding2.VisibilitySetter
import app.databinding.CreateTopicBinding

class CreateTopicFragment : BindingFragment<CreateTopicBinding>(R.layout.fragment_create_topic) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * The model comes from the activity's store, so other fragments of the same activity share it.
   * The `!!` throws if this is first read while the fragment is detached.
   */
  private val viewModel: DiscussViewModel by lazy {
    val activity = activity!!
    ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
        .get(DiscussViewModel::class.java)
  }

  override fun onBindingCreated(binding: CreateTopicBinding, savedInstanceState: Bundle?) {
    binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this))

    /*
     * Processing navigation arguments
     */
    val args = arguments?.let { TopicFragmentArgs.fromBundle(it).topic }

    // This one menu item gets both the save click listener and the enabled state worked out below.
    val postButton = binding.toolbar.menu.findItem(R.id.post)

    val spans = arrayOf<Any>(
        BackgroundColorSpan(Color.RED), ForegroundColorSpan(Color.WHITE)
    )

    // A null topic means create mode. In that mode setText(null) leaves both fields empty.
    binding.toolbar.setTitle(if (args == null) R.string.create_topic else R.string.edit_topic)
    binding.title.setText(args?.title?.value)
    binding.topicText.setText(args?.text?.value)
    // Puts the cursor after any prefilled title so the user can keep typing.
    binding.title.setSelectionToEnd()

    postButton.setOnMenuItemClickListener(TopicSaveMenuListener(args, this, binding))

    // combineLatest waits until all three sources have emitted, then emits on any change. ofType
    // drops text that is not Spannable. share() lets the visibility observer and the second
    // combine use one upstream subscription instead of two.
    val firstObservable = Observable.combineLatest(
        binding.title.textChanges().ofType(Spannable::class.java),
        binding.topicText.textChanges().ofType(Spannable::class.java),
        model.badWords.toObservable(),
        BadWordsCheck3<Spannable, Spannable, List<String>, Boolean>(spans)
    ).share()

    // The Boolean result reaches the visibility setter only while the fragment's view exists.
    firstObservable.toLiveData().observeInFragmentView(this, VisibilitySetter(binding))

    // The post item's enabled state is worked out again each time either text, the first stream's
    // result or the loading flag changes.
    Observable.combineLatest(
        binding.title.textChanges(),
        binding.topicText.textChanges(),
        firstObservable,
        model.loadingObservable,
        BadWordsValidator<CharSequence, CharSequence, Boolean, Boolean, Boolean>()
    ).toLiveData().observeInFragmentView(this, MenuItemEnabler(postButton))
  }

  val model: DiscussViewModel get() = viewModel

  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // These subscriptions are made in onCreate and their disposables are held by this fragment
    // until onDestroy. Results are moved to the main thread before navigating or
    // showing a dialog.
    model.feedEvents
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { findNavController().navigateUp() }
        .let(disposables::add)

    model.errorEvents
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { handleTopicPostError(it) }
        .let(disposables::add)
  }

  override fun onDestroy() {
    // clear() disposes both event subscriptions and leaves the container usable.
    disposables.clear()
    super.onDestroy()
  }

  private fun handleTopicPostError(e: Throwable) {
    LogUtils.logError(e, "Error creating topic: ", logger.error, e)

    // With no context, no dialog is shown, but the error has already been logged.
    context?.let {
      val title = e.errorTitle(it)
      val message = e.errorMessage(it)
      val positiveButton: String? = getString(R.string.ok)
      MaterialAlertDialogBuilder(it).apply {
        setTitle(title)
        setMessage(message)
        // The only button just closes the dialog, and it needs no further handling.
        setPositiveButton(positiveButton ?: it.getString(R.string.close)) { d, _ -> d.dismiss() }
      }.show()
    }
  }
}
