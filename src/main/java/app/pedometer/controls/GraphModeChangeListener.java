/*
 * Reacts to the graph-type radio group by highlighting the chosen button and filling today's total
 * and average labels. Each of the three branches recolors the time, distance and speed buttons.
 * Each one also asks the fragment to redraw its graph for the matching TrackingMetric and reads
 * today's figures from the StepDatabase. Time figures come from the database's own total and
 * average helpers. Distance and speed use direct SUM and AVG queries on the distance table,
 * filtered by today's formatted date. The fragment, root view and database are fixed at
 * construction and shared by every callback.
 */
package app.pedometer.controls;

import android.database.Cursor;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import app.widget.StepDatabase;
import app.location.DateFormatter;
import app.location.DateProvider;
import app.location.TrackingMetric;
import app.util.MathUtil;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class GraphModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The Fragment object to fetch details from.
     */
    public final GraphFragment fragment;
    /**
     * The current view.
     */
    public final View view;

    /**
     * Source of the per-day time figures and of the readable database that the distance and speed
     * queries run against.
     */
    public final StepDatabase database;

    /**
     * Primary constructor of this class.
     *
     * @param fragment a {@link GraphFragment}.
     * @param view     a {@link android.view.View} .
     * @param database the {@link StepDatabase} to read the values from.
     */
    public GraphModeChangeListener(final GraphFragment fragment, final View view, StepDatabase database) {
        // The fragment is kept for cached button lookups and graph redraws, and the root view for
        // label lookups and as the context for resolving colors.
        this.fragment = fragment;
        this.view = view;
        this.database = database;
    }

    /**
     * Updates graph on the basis of changed selection.
     *
     * @param group     The group in which the checked radio button has changed.
     * @param checkedId The unique identifier of the newly checked radio button.
     */
    @Override
    public final void onCheckedChanged(final RadioGroup group,
                                       final int checkedId) {
        // Resolves the checked id to a button so it can be compared against the fragment's cached
        // time, distance and speed buttons; Objects.equals also copes with a null lookup result.
        final MaterialRadioButton radioButton = group.findViewById(checkedId);
        // In each branch the chosen button's text turns white and the other two turn black, so
        // only one reads as selected.
        if (Objects.equals(radioButton, (MaterialRadioButton) fragment
                .findViewCached(R.id.time_graph))) {
            ((MaterialRadioButton) fragment.findViewCached(R.id.time_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.white));
            ((MaterialRadioButton) fragment.findViewCached(R.id.distance_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.black));
            ((MaterialRadioButton) fragment.findViewCached(R.id.speed_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.black));
            // Both time figures are keyed by today's date rendered with the "date" pattern, the
            // same key the distance and speed queries match against speed_date.
            long time = database.getTotalTime(DateFormatter.format(DateProvider.getToday(), "date"));
            long timeAverage = database.getAverageTotalTime(DateFormatter.format(DateProvider.getToday(), "date"));
            final TextView txtTotalValue = this.view.findViewById(R.id.total_value);
            final TextView txtAverage = this.view.findViewById(R.id.average_value);
            // Values of 999 or below show the fixed text "00" instead of going through
            // formatDuration, so 999 shows "00" while 1000 is formatted.
            txtTotalValue.setText(time <= 999 ? "00" : DateFormatter.formatDuration(time));
            txtAverage.setText((timeAverage <= 999 ? "00" : DateFormatter.formatDuration(timeAverage)));
            fragment.updateGraph(database, view, TrackingMetric.TIME);


        } else if (Objects.equals(radioButton, (MaterialRadioButton) fragment
                .findViewCached(R.id.distance_graph))) {
            ((MaterialRadioButton) fragment.findViewCached(R.id.time_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.black));
            ((MaterialRadioButton) fragment.findViewCached(R.id.distance_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.white));
            ((MaterialRadioButton) fragment.findViewCached(R.id.speed_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.black));

            // Here the graph is redrawn before the labels are filled, whereas the time branch
            // fills its labels first.
            fragment.updateGraph(database, view, TrackingMetric.DISTANCE);

            final TextView txtTotalValue = this.view.findViewById(R.id.total_value);
            StringBuilder totalText = new StringBuilder();
            String totalDate = DateFormatter.format(DateProvider.getToday(), "date");
            // SUM(distance) covers every row whose speed_date equals today; with no matching rows
            // the SQL sum is NULL rather than zero.
            Cursor totalCursor = database.getReadableDatabase()
                    .query("distance", new String[]{"SUM(distance)"}, "speed_date = ?", new String[]{totalDate},
                            null, null, null, null);
            // An aggregate query without grouping returns exactly one row, so moving to the first
            // row positions the cursor on it before column 0 is read.
            totalCursor.moveToFirst();
            double totalDistance = totalCursor.getDouble(0);
            String.format("Total Distance is: %s", Double.valueOf(totalCursor.getDouble(0)));
            // The cursor is closed as soon as the value has been copied out, before any formatting
            // happens.
            totalCursor.close();
            // Scaling by 100, rounding and dividing by 100 keeps two decimals when MathUtil.round
            // yields a whole number: 3.14159 becomes 314.159, then 314, then 3.14.
            double scaledTotal = totalDistance * 100.0;
            double roundedTotal = 0.0;
            // If MathUtil.round throws, the value stays 0.0 and the label reads "0.0 km".
            try {
                roundedTotal = MathUtil.round(scaledTotal) / 100.0;
            } catch (Exception e) {}
            totalText.append(roundedTotal);
            totalText.append(" km");
            txtTotalValue.setText(totalText.toString());

            final TextView txtAverage = this.view.findViewById(R.id.average_value);
            StringBuilder averageText = new StringBuilder();
            String averageDate = DateFormatter.format(DateProvider.getToday(), "date");
            // This query has the same shape as the total query, with AVG(distance) giving the mean
            // distance per row recorded today instead of the sum.
            Cursor averageCursor = database.getReadableDatabase()
                    .query("distance", new String[]{"AVG(distance)"}, "speed_date = ?", new String[]{averageDate},
                            null, null, null, null);
            averageCursor.moveToFirst();
            double averageDistance = averageCursor.getDouble(0);
            String.valueOf(averageCursor.getDouble(0));
            averageCursor.close();
            double scaledAverage = averageDistance * 100.0;
            double roundedAverage = 0.0;
            try {
                roundedAverage = MathUtil.round(scaledAverage) / 100.0;
            } catch (Exception e) {}
            averageText.append(roundedAverage);
            averageText.append(" km");
            txtAverage.setText(averageText.toString());
        } else if (Objects.equals(radioButton, (MaterialRadioButton) fragment
                .findViewCached(R.id.speed_graph))) {
            ((MaterialRadioButton) fragment.findViewCached(R.id.time_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.black));
            ((MaterialRadioButton) fragment.findViewCached(R.id.distance_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.black));
            ((MaterialRadioButton) fragment.findViewCached(R.id.speed_graph))
                    .setTextColor(ContextCompat.getColor(view.getContext(),
                            R.color.white));
            // The speed branch mirrors the distance branch but aggregates the speed column of the
            // same distance table and labels the results in km/h.
            fragment.updateGraph(database, view, TrackingMetric.SPEED);

            final TextView txtTotalValue = this.view.findViewById(R.id.total_value);
            StringBuilder totalText = new StringBuilder();
            String totalDate = DateFormatter.format(DateProvider.getToday(), "date");
            // SUM(speed) adds the speed value of every row recorded today.
            Cursor totalCursor = database.getReadableDatabase()
                    .query("distance", new String[]{"SUM(speed)"}, "speed_date = ?", new String[]{totalDate},
                            null, null, null, null);
            totalCursor.moveToFirst();
            double totalSpeed = totalCursor.getDouble(0);
            String.format("Total Speed is: %s", Double.valueOf(totalCursor.getDouble(0)));
            totalCursor.close();
            double scaledTotal = totalSpeed * 100.0;
            double roundedTotal = 0.0;
            try {
                roundedTotal = MathUtil.round(scaledTotal) / 100.0;
            } catch (Exception e) {}
            totalText.append(roundedTotal);
            totalText.append(" km/h");
            txtTotalValue.setText(totalText.toString());

            final TextView txtAverage = this.view.findViewById(R.id.average_value);
            StringBuilder averageText = new StringBuilder();
            String averageDate = DateFormatter.format(DateProvider.getToday(), "date");
            // AVG(speed) gives the mean speed over today's rows; it is rounded like the other
            // figures, so 12.3449 becomes 1234.49, then 1234, then 12.34.
            Cursor averageCursor = database.getReadableDatabase()
                    .query("distance", new String[]{"AVG(speed)"}, "speed_date = ?", new String[]{averageDate},
                            null, null, null, null);
            averageCursor.moveToFirst();
            double averageSpeed = averageCursor.getDouble(0);
            String.valueOf(averageCursor.getDouble(0));
            averageCursor.close();
            double scaledAverage = averageSpeed * 100.0;
            double roundedAverage = 0.0;
            // A rounding failure leaves 0.0, shown as "0.0 km/h".
            try {
                roundedAverage = MathUtil.round(scaledAverage) / 100.0;
            } catch (Exception e) {}
            averageText.append(roundedAverage);
            averageText.append(" km/h");
            txtAverage.setText(averageText.toString());
        }
    }
}
