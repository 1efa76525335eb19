/*
 * Enables pull-to-refresh on the topic details screen only while the app bar's vertical offset is
 * exactly zero, that is, fully expanded. Any collapse, such as an offset of -1, disables it.
 */
package app.binding2;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.TopicDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BindingOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final TopicDetailsBinding binding;

    public BindingOffsetListener(TopicDetailsBinding topicDetailsBinding) {
        this.binding = topicDetailsBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        TopicDetailsBinding topicDetailsBinding = this.binding;
        Intrinsics.checkNotNullParameter(topicDetailsBinding, "$binding");
        topicDetailsBinding.pullToRefresh.setEnabled(offset == 0);
    }
}
