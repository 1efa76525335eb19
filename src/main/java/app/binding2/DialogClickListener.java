/*
 * Handles a dialog button click for one of two screens, chosen by the constructor that built it.
 * Type 0 asks the article editor to request permissions and pick an image. Type 1 finishes the
 * splash fragment's activity and every activity below it with the same affinity. The button index
 * is not consulted, so any button triggers the action.
 */
package app.binding2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.ui.fragment.ManageArticleFragment;
import se.velrivik.pitch.ui.fragment.SplashFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(ManageArticleFragment manageArticleFragment) {
        this.type = 0;
        this.target = manageArticleFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.type == 0) {
            ManageArticleFragment manageArticleFragment = (ManageArticleFragment) this.target;
            Intrinsics.checkNotNullParameter(manageArticleFragment, "this$0");
            manageArticleFragment.requestPermissionsAndPickImage();
        } else {
            Fragment splashFragment = (SplashFragment) this.target;
            Intrinsics.checkNotNullParameter(splashFragment, "this$0");
            Activity activity = splashFragment.getActivity();
            if (activity != null) {
                activity.finishAffinity();
            }
        }
    }

    public DialogClickListener(SplashFragment splashFragment) {
        this.type = 1;
        this.target = splashFragment;
    }
}
