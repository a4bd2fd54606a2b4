/*
 * SQLite helper behind the pedometer and trip screens, kept as one instance per application
 * context. The steps table has one row per local midnight plus a running-count row under key -1. A
 * day's row first holds minus the running total at the day's start, and initDateSteps later closes
 * it to that day's count. The distance table stores trips under a "yyyy-MM-dd" text date. The trip
 * queries filter or group on that text.
 */
package app.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.location.DateProvider;

/**
 * The app's database: daily step rows for the pedometer and one "distance" row per recorded trip.
 */
public final class StepDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "steps.db";
    /**
     * onUpgrade does nothing, so raising this number leaves the existing tables as they are.
     */
    private static final int DB_VERSION = 1;
    /** Date key of the row that holds the running step count. */
    private static final long CURRENT_ROW = -1;

    /**
     * Replaced only when a different application context is passed. Access goes through the
     * synchronized getInstance.
     */
    private static StepDatabase instance;
    private final Context appContext;

    private StepDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Always an application context, because getInstance passes getApplicationContext().
        appContext = context;
    }

    /**
     * One helper per application. A null context (no view yet) returns the helper already made.
     */
    public static synchronized StepDatabase getInstance(Context context) {
        // Compares by identity with the application context. Within one process that is the same
        // object on every call, so the helper is normally built once.
        if (context != null && (instance == null || instance.appContext != context.getApplicationContext())) {
            instance = new StepDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With date INTEGER PRIMARY KEY the date becomes the rowid. Each day and the -1 row
        // therefore exist at most once, and CONFLICT_REPLACE overwrites them.
        db.execSQL("CREATE TABLE steps (date INTEGER PRIMARY KEY, steps INTEGER)");
        // speed_date holds "yyyy-MM-dd" text. That form sorts as text in date order, which makes =
        // and BETWEEN on it work as date tests.
        db.execSQL("CREATE TABLE distance (id INTEGER PRIMARY KEY AUTOINCREMENT, start_time INTEGER, end_time INTEGER, "
                + "distance REAL, speed REAL, speed_date TEXT, total_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Steps

    /**
     * The steps stored for the day starting at date, or Integer.MIN_VALUE when there is no row.
     */
    public int getStepsForDate(long date) {
        // Integer.MIN_VALUE marks a missing row, because a real row can hold any ordinary value,
        // negatives included.
        try (Cursor cursor = getReadableDatabase().query("steps", new String[]{"steps"}, "date = ?",
                new String[]{String.valueOf(date)}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : Integer.MIN_VALUE;
        }
    }

    /**
     * Adds the row for a new day holding minus the running total at its start, so total + row is
     * that day's count, and closes the last earlier day by adding the total to its row (that day's
     * count). An existing row keeps its value.
     */
    public void initDateSteps(long date, int steps) {
        SQLiteDatabase db = getWritableDatabase();
        // The check, the close and the insert run in one transaction. Without
        // setTransactionSuccessful, endTransaction rolls back, so an exception leaves both rows
        // unchanged.
        db.beginTransaction();
        try {
            // Only the first call for a given date changes anything. Later calls for that date
            // find the row and do nothing.
            if (getStepsForDate(date) == Integer.MIN_VALUE) {
                // The subquery picks the latest day before date and skips the -1 row through date
                // >= 0. Example: yesterday holds -1,000 and the total is now 6,500. Yesterday
                // becomes 5,500, today's new row is -6,500, and a later total of 8,000 gives 1,500
                // for today. With no earlier day, nothing is updated.
                db.execSQL("UPDATE steps SET steps = steps + ? WHERE date = (SELECT MAX(date) FROM steps WHERE date >= 0 AND date < ?)",
                        new Object[]{steps, date});
                ContentValues values = new ContentValues();
                values.put("date", date);
                values.put("steps", -steps);
                db.insert("steps", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Today's count from the running total (SensorListener.steps); 0 while today has no row or
     * the total is behind the day's start.
     */
    public int getTodaySteps(int total) {
        int start = getStepsForDate(DateProvider.getToday());
        // A total smaller than minus the row, such as 6,000 against -6,500, clamps to 0 instead of
        // going negative.
        return start == Integer.MIN_VALUE ? 0 : Math.max(0, total + start);
    }

    /**
     * The day rows from the day starting at from on, oldest first, as (date, steps) pairs.
     */
    public List<Pair<Long, Integer>> getDays(long from) {
        List<Pair<Long, Integer>> days = new ArrayList<>();
        // The bound is inclusive and there is no upper bound, so today's row is returned while it
        // still holds its negative start.
        try (Cursor cursor = getReadableDatabase().query("steps", new String[]{"date", "steps"}, "date >= ?",
                new String[]{String.valueOf(from)}, null, null, "date")) {
            while (cursor.moveToNext()) {
                days.add(new Pair<>(cursor.getLong(0), cursor.getInt(1)));
            }
        }
        return days;
    }

    /**
     * The running step count, 0 before anything is saved.
     */
    public int getCurrentSteps() {
        // Reads the -1 row, which saveCurrentSteps overwrites in place.
        int steps = getStepsForDate(CURRENT_ROW);
        return steps == Integer.MIN_VALUE ? 0 : steps;
    }

    public void saveCurrentSteps(int steps) {
        ContentValues values = new ContentValues();
        values.put("date", CURRENT_ROW);
        values.put("steps", steps);
        // CONFLICT_REPLACE replaces the row that has the same primary key, so at most one running
        // row exists.
        getWritableDatabase().insertWithOnConflict("steps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Trips

    /**
     * Sum of the trips' total_time on a "yyyy-MM-dd" date, 0 with no trips.
     */
    public long getTotalTime(String date) {
        return queryLong("SUM(total_time)", date);
    }

    /**
     * Average trip total_time on a "yyyy-MM-dd" date, 0 with no trips.
     */
    public long getAverageTotalTime(String date) {
        // AVG yields a real and getLong truncates it, so trips of 1,000 and 1,501 ms average to
        // 1,250.
        return queryLong("AVG(total_time)", date);
    }

    /**
     * The trips of a "yyyy-MM-dd" date in start order.
     */
    public java.util.List<app.model.Distance> getTrips(String date) {
        java.util.List<app.model.Distance> trips = new java.util.ArrayList<>();
        // Columns are read by position. This projection order must match the Distance constructor:
        // start, end, speed, distance, date, total time.
        try (Cursor cursor = getReadableDatabase().query("distance", new String[]{"start_time", "end_time", "speed",
                "distance", "speed_date", "total_time"}, "speed_date = ?", new String[]{date}, null, null, "start_time")) {
            while (cursor.moveToNext()) {
                trips.add(new app.model.Distance(cursor.getLong(0), cursor.getLong(1), cursor.getDouble(2), cursor.getDouble(3),
                        cursor.getString(4), cursor.getLong(5)));
            }
        }
        return trips;
    }

    /**
     * One row per date from "from" to "to" ("yyyy-MM-dd", both included) that has trips, in date
     * order: the day's first trip with the day's sums and averages of time, distance and speed.
     */
    public java.util.List<app.model.DistanceTotal> getDayTotals(String from, String to) {
        java.util.List<app.model.DistanceTotal> days = new java.util.ArrayList<>();
        // Grouped by date. With MIN present, SQLite takes the bare columns such as end_time and
        // speed from the row that holds the minimum start_time. BETWEEN includes both ends.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MIN(start_time), end_time, speed, distance, "
                + "speed_date, total_time, SUM(total_time), AVG(total_time), SUM(distance), AVG(distance), SUM(speed), "
                + "AVG(speed) FROM distance WHERE speed_date BETWEEN ? AND ? GROUP BY speed_date ORDER BY speed_date",
                new String[]{from, to})) {
            while (cursor.moveToNext()) {
                // Twelve columns are read by position in the order of the SELECT list, so a new
                // column must be added in both places.
                days.add(new app.model.DistanceTotal(cursor.getLong(0), cursor.getLong(1), cursor.getDouble(2), cursor.getDouble(3),
                        cursor.getString(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7), cursor.getDouble(8),
                        cursor.getDouble(9), cursor.getDouble(10), cursor.getDouble(11)));
            }
        }
        return days;
    }

    /**
     * column is an SQL expression, not a column name, so any aggregate over one day's trips can be
     * read back as a long.
     */
    private long queryLong(String column, String date) {
        try (Cursor cursor = getReadableDatabase().query("distance", new String[]{column}, "speed_date = ?",
                new String[]{date}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
