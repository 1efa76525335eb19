package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.utils.BindingFragment2

internal class ImagePickResultHandler(private val fragment: ManageArticleFragment): (BindingFragment2.ActivityResult) -> Unit {

    override fun invoke(result: BindingFragment2.ActivityResult) {
        val intent = result.data
        // A result with no intent is ignored, so nothing is picked and no error is shown.
        if (intent != null) {
            // Loads the picked image from the intent's uri, or else from its "data" bitmap extra
            fragment.viewModel.onImagePicked(intent)
        }
    }
}
