/*
 * When run, makes GraphFragment2's container visible and then has the fragment draw the STEP
 * metric from StepDatabase into its view.
 */
package app.pedometer.controls;

import android.view.View;
import android.view.ViewGroup;

import app.widget.StepDatabase;
import app.location.TrackingMetric;

import kotlin.jvm.internal.Intrinsics;

public final class ShowStepRunnable implements Runnable {
    public final GraphFragment2 fragment;

    public ShowStepRunnable(GraphFragment2 graphFragment2) {
        this.fragment = graphFragment2;
    }

    @Override
    public final void run() {
        GraphFragment2 graphFragment2 = this.fragment;
        ViewGroup container = graphFragment2.container;
        // A null container is skipped, and the metric is still drawn.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        View view = graphFragment2.mView;
        // mView must be set before this runs. Otherwise Kotlin's uninitialized-property exception
        // is thrown and nothing is drawn, although the container is already visible.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        StepDatabase instance = StepDatabase.getInstance(view.getContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(mView.context)");
        View view2 = graphFragment2.mView;
        // mView is a field and is read again here, so it is checked again before being passed to
        // showMetric.
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        graphFragment2.showMetric(instance, view2, TrackingMetric.STEP);
    }
}
