/*
 * Lets the user compose an article from a title, a description and a list of image strings kept in
 * a view model. Whenever the text fields or the view model's word list change, the first listed
 * word found in each field is highlighted, and the post menu item is enabled only when both fields
 * are non-blank, no listed word is present and canSend emits true. A success result from the view
 * model navigates back. Picking an image first asks for storage and camera permissions, then opens
 * a chooser.
 */
package se.velrivik.pitch.ui.fragment

import app.adapter.ItemBinding
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.navigation.fragment.findNavController
import app.databinding.ManageArticleBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.handlers.FragmentPositiveHandler
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import actions.ObjectLambdaAdapter
import androidx.fragment.app.viewModels
import app.binding2.ArticleSaveMenuListener
import app.binding2.DialogClickListener
import app.binding2.ManageArticleFragmentArgs
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.toLiveData
import app.viewmodel2.CommentsViewModel2

class ManageArticleFragment : BindingFragment2<ManageArticleBinding>(R.layout.fragment_manage_article) {

	/**
	 * Falls back to -1 when the fragment was created without an arguments bundle.
	 */
	val articleId: Long
		get() = arguments?.let { ManageArticleFragmentArgs.fromBundle(it).articleId } ?: -1L

	override val instanceVariableId: Int = 51

	val viewModel by viewModels<CommentsViewModel2>()

	private fun removeImage(image: String) {
		// toMutableList gives a copy to edit; if no list has been set yet, nothing happens.
		val list = viewModel.comments.value?.toMutableList() ?: return
		// The new value is posted only when an entry was actually removed, so observers are not
		// notified about a missing image.
		if (list.remove(image)) {
			viewModel.comments.postValue(list)
		}
	}

	// 66 and 105 are data binding variable ids of the item layout
	@JvmField
	val itemBinding = ItemBinding.create<String>(R.layout.item_manage_article_image)
			.setItemVariableId(66)
			.setLifecycleOwner(this)
			.putExtra(105, ObjectLambdaAdapter<String> { removeImage(it) })
			.build()

	override fun onBindingCreated(binding: ManageArticleBinding, savedInstanceState: Bundle?) {
		// This item is also captured by the last stream below, which toggles whether it is
		// enabled.
		val item = binding.toolbar.menu.findItem(R.id.post)
		item.setOnMenuItemClickListener(ArticleSaveMenuListener(this))

		val errorHighlightSpan = BackgroundColorSpan(Color.RED)
		val bigErrorHighlightSpan = ForegroundColorSpan(Color.WHITE)
		// Both span objects are shared by the two fields and reused on every call, so each call
		// moves the highlight instead of adding another one.
		val errorHighlightSpans = arrayOf<Any>(errorHighlightSpan, bigErrorHighlightSpan)

		// Moves the highlight onto the first bad word found in the text and reports whether one was found
		fun highlightBadWords(spannable: Spannable, badWords: List<String>): Boolean {
			// Spans are cleared before searching, so text with no listed word ends up with no
			// highlight. Empty entries are skipped because every text contains the empty string.
			// Example: with words ["", "foo"] and text "A Foo", "foo" matches at index 2, so both
			// spans cover 2 to 5.
			errorHighlightSpans.forEach { spannable.removeSpan(it) }
			val word = badWords.firstOrNull { it.isNotEmpty() && spannable.contains(it, ignoreCase = true) }
					?: return false
			// Only the first occurrence of the matched word is marked.
			val start = spannable.indexOf(word, ignoreCase = true)
			errorHighlightSpans.forEach {
				spannable.setSpan(it, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			return true
		}

		val badWordsFound = Observable.combineLatest(
				binding.titleInput.textChanges().ofType(Spannable::class.java),
				binding.descriptionInput.textChanges().ofType(Spannable::class.java),
				viewModel.commentsFlow.toObservable(),
				Function3 { title: Spannable,
				            text: Spannable,
				            badWords: List<String> ->
					val titleHasBadWords = highlightBadWords(title, badWords)
					// Both calls are stored before combining so the description is still
					// highlighted when the title already matched; writing the calls inside ||
					// would skip the second one.
					val textHasBadWords = highlightBadWords(text, badWords)
					titleHasBadWords || textHasBadWords
				}
		)
				.distinctUntilChanged()
		// The spans change the field contents in place, so both views are redrawn;
		// distinctUntilChanged limits this to changes between found and not found.
		badWordsFound
				.toLiveData()
				.observeInFragmentView(this) {
					binding.titleInput.invalidate()
					binding.descriptionInput.invalidate()
				}

		// combineLatest emits nothing until all four sources have emitted, so the item keeps its
		// layout state until then.
		Observable.combineLatest(
				binding.titleInput.textChanges(),
				binding.descriptionInput.textChanges(),
				badWordsFound,
				viewModel.canSend.map { !it },
				Function4 { title: CharSequence, text: CharSequence,
							hasBadWords: Boolean, isLoading: Boolean ->
					title.isNotBlank() && text.isNotBlank() && !hasBadWords && !isLoading
				}
		)
				.toLiveData()
				.observeInFragmentView(this) {
					item.isEnabled = it
				}
	}

	companion object {

		const val REQUEST_CODE = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel.subscribeSuccess { _: Feed ->
			findNavController().navigateUp()
		}
	}

	fun requestPermissionsAndPickImage() {
		checkPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) { result ->
			if (result.denied.isEmpty() && result.neverAsk.isEmpty()) {
				startActivityForResultWithCallback(REQUEST_CODE,
				                                   Intent(Intent.ACTION_GET_CONTENT).apply {
					                                   type = "image/*"
				                                   }
						                                   .let {
							                                   Intent.createChooser(it, getString(R.string.pick_image))
						                                   }
						                                   .apply {
							                                   // Adds camera capture as an extra choice next to the
							                                   // content pickers.
							                                   putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
						                                   },
				                                   ImagePickResultHandler(this)
				)
			} else if (result.neverAsk.isEmpty()) {
				context?.let {
					MaterialAlertDialogBuilder(it)
							.setMessage(it.getString(R.string.permissions_warning))
							.setPositiveButton(it.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
							.setPositiveButton(R.string.ok, DialogClickListener(this))
							.setNegativeButton(R.string.cancel, null)
							.show()
				}
			} else {
				// At least one permission was denied with never ask again.
				context?.let {
					MaterialAlertDialogBuilder(it)
							.setMessage(it.getString(R.string.permissions_warning))
							.setPositiveButton(it.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
							.setPositiveButton(R.string.ok, FragmentPositiveHandler(this))
							.setNegativeButton(R.string.cancel, null)
							.show()
				}
			}
		}
	}

}
