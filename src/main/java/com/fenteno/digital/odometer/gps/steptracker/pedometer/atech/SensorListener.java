/*
 * Counts steps in a background service and keeps the stored totals and a status notification
 * current. onStartCommand registers for the hardware step counter, or for the accelerometer if
 * there is no counter, and arms an alarm that restarts the service. Counter events copy the sensor
 * total into the static steps field. Accelerometer events run a peak-and-rhythm detector that
 * increments steps itself. Both paths add the change since the last seen total, kept in the "test"
 * preference, to pendingSteps. updateIfNecessary then writes that into StepDatabase, and
 * buildNotification reads steps and the database to draw goal progress.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.PedometerActivity;

import app.location.DateProvider;
import app.location.JobHolder;
import app.location.StartTaskCoroutineKt;
import app.prefs.PrefsHelper;
import app.widget.SensorNotificationTask;
import app.widget.SensorStopTask;
import app.widget.ShutdownReceiver;
import app.widget.StepDatabase;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.FormatFlagsConversionMismatchException;
import java.util.Locale;


public class SensorListener extends Service implements SensorEventListener {
    private final static int NOTIFICATION_ID = 1;
    private final static int MICROSECONDS_IN_ONE_MINUTE = 60000000;
    /**
     * Static so that the static buildNotification can read the latest total; in counter mode it
     * holds the raw sensor value, in accelerometer mode it is incremented per detected step.
     */
    public static int steps;
    public static int lastSaveSteps;
    /**
     * Set once the accelerometer is in use; buildNotification uses it to pick a default offset for
     * today when the database has no entry.
     */
    public static boolean accelerometerMode;
    public final BroadcastReceiver shutdownReceiver = new ShutdownReceiver();
    public JobHolder backgroundScope;
    public SensorManager sensorManager;
    /**
     * Steps seen since the last database write; updateIfNecessary adds it to the stored current
     * total and resets it to 0.
     */
    public int pendingSteps = 0;
    public float[] gravity = new float[3];
    public float[] linearAcceleration = new float[3];
    public long lastStepTime;
    /**
     * Minimum absolute value of the summed linear acceleration before a sign change can count as a
     * peak.
     */
    public float stepThreshold = 0.75f;

    public float lastSign;
    public float lastDelta;
    /**
     * Last peak value per sign: slot 0 is written on negative peaks and slot 1 on positive ones,
     * and each new peak is compared with the slot of the opposite sign.
     */
    public float[] lastValues = new float[2];
    public int consecutiveSteps = 0;
    /**
     * Ring buffer of the last ten accepted step intervals in ms; the -1 fillers keep the rhythm
     * check failing until real intervals replace them.
     */
    public long[] recentIntervals = new long[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Ring buffer of recent peak-to-peak deltas, compared against lastDelta to judge how even the
     * steps are.
     */
    public float[] recentDeltas = new float[]{-1, -1, -1, -1, -1, -1};

    public int intervalIndex = 0;
    public int deltaIndex = 0;

    @SuppressLint("StringFormatInvalid")
    public static Notification buildNotification(Context c) {
        Notification notification;
        int goal = c.getSharedPreferences("pedometer", Context.MODE_PRIVATE).getInt("goal", 10000);
        final StepDatabase db = StepDatabase.getInstance(c);
        // An Integer.MIN_VALUE result is replaced below: with 0 in accelerometer mode, or with
        // -steps in counter mode, so that progress starts at 0. Example: counter at 5000 and no
        // entry gives offset -5000 and progress 0.
        int today_offset = db.getStepsForDate(DateProvider.getToday());
        if (SensorListener.steps == 0)
            SensorListener.steps = db.getCurrentSteps();

        Notification.Builder notificationBuilder;

        // Android O and later need a channel before a builder can use it; the channel is made
        // silent and of minimum importance to match the ongoing status notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("Notification",
                    "Notification", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setBypassDnd(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new Notification.Builder(c, "Notification");
        } else {
            notificationBuilder = new Notification.Builder(c);
        }
        if (SensorListener.steps > 0) {
            NumberFormat nf = null;
            if (accelerometerMode) {
                if (today_offset == Integer.MIN_VALUE) today_offset = 0;
                nf = NumberFormat.getInstance(Locale.getDefault());
            } else {
                if (today_offset == Integer.MIN_VALUE) today_offset = -SensorListener.steps;
                nf = NumberFormat.getInstance(Locale.getDefault());
            }
            try {
                // The goal test uses steps + today_offset, while the displayed numbers come from
                // db.getCurrentSteps(). Formatting errors are caught so that a bad translated
                // format string still yields a notification.
                notificationBuilder.setProgress(goal, SensorListener.steps + today_offset, false).setContentText(
                                SensorListener.steps + today_offset >= goal
                                        ? c.getString(R.string.goal_reached_notification,
                                        nf.format((db.getCurrentSteps())))
                                        : c.getString(R.string.notification_text,
                                        nf.format((goal - db.getCurrentSteps())))).
                        setContentTitle(nf.format((db.getCurrentSteps())) + " " + c.getString(R.string.steps));
            } catch (FormatFlagsConversionMismatchException | NumberFormatException | IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // Until any step has been recorded, a placeholder title and text are shown instead of
            // progress.
            notificationBuilder.setContentText(c.getString(R.string.your_progress_will_be_shown_here_soon)).setContentTitle(c.getString(R.string.notification_title));
        }

        notificationBuilder.setPriority(Notification.PRIORITY_MIN)
                .setShowWhen(false)
                .setContentIntent(PendingIntent.getActivity(c, 0, new Intent(c, PedometerActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setSmallIcon(R.drawable.ic_steps)
                .setOngoing(true);
        notification = notificationBuilder.build();
        return notification;
    }

    /**
     * Writes pendingSteps into the database whenever steps is positive, and returns whether it
     * did. The false result tells onStartCommand to post the foreground notification.
     */
    public final boolean updateIfNecessary() {
        if (steps > lastSaveSteps + 500 || steps > 0) {
            StepDatabase db = StepDatabase.getInstance(this);

            int pausedStep = db.getStepsForDate(DateProvider.getToday());
            // With no entry for today, the day is seeded from the "pauseCount" preference.
            // Example: steps 8000 and pauseCount 7500 give stepDiff 500, so today starts at 7500
            // and pauseCount becomes 8000. With no pauseCount stored, stepDiff is 0 and today
            // starts at steps.
            if (pausedStep == Integer.MIN_VALUE) {
                int stepDiff = steps - getSharedPreferences("pedometer", Context.MODE_PRIVATE).getInt("pauseCount", steps);
                db.initDateSteps(DateProvider.getToday(), steps - stepDiff);
                if (stepDiff > 0) {getSharedPreferences("pedometer", Context.MODE_PRIVATE).edit().putInt("pauseCount", steps).apply();}
            }
            // Adding and then clearing pendingSteps makes each counted delta reach the database
            // once.
            int totalSteps = db.getCurrentSteps() + pendingSteps;
            Log.d("TAG", "saveCurrentSteps-totals: " + pendingSteps);
            db.saveCurrentSteps(totalSteps);
            pendingSteps = 0;

            // Remembers the total at this save; the first half of the condition above compares
            // against it.
            lastSaveSteps = steps;

            return true;
        } else return false;
    }

    @Override public void onCreate() {
        super.onCreate();
        backgroundScope = new JobHolder();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    /**
     * Tears down the receiver, the sensor listener and the restart alarm in one try block, so a
     * failure, such as a receiver that was never registered, skips the remaining steps.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(shutdownReceiver);
            final StepDatabase db = StepDatabase.getInstance(getApplicationContext());
            sensorManager.unregisterListener(this);
            // Request code 3 matches the restart alarm set in onTaskRemoved, so cancel finds that
            // same PendingIntent.
            PendingIntent pi = PendingIntent.getService(this, 3, new Intent(this, SensorListener.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            am.cancel(pi);
            if (steps > 0)
                getSharedPreferences("pedometer", Context.MODE_PRIVATE).edit().putInt("diff", steps).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles both sensor types. Either branch first turns the change in steps into pendingSteps,
     * then the accelerometer branch detects steps while the counter branch saves and refreshes the
     * notification.
     */
    @Override public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            // "service_run" marks a fresh start: the baseline "test" is reset to the current total
            // so that the delta below is 0, not the whole count.
            if(PrefsHelper.get(this).prefs.getBoolean("service_run",false))  {
                PrefsHelper.get(this).saveInt("test",steps);
                PrefsHelper.get(this).prefs.edit().putBoolean("service_run",false).apply();
                Log.d("--->TAG", "service_run: ");
            }
            int pv=PrefsHelper.get(this).prefs.getInt("test",0);
            Log.d("--->TAG", "pV: "+pv);
            Log.d("--->TAG", "b_steps: "+steps);
            // Delta since the last event. Example: baseline 1200 and steps 1250 add 50, and the
            // baseline then becomes 1250.
            pendingSteps= pendingSteps+(steps-pv);
            Log.d("--->TAG", "final steps "+pendingSteps);
            PrefsHelper.get(this).saveInt("test",steps);
            Log.d("--->TAG", "a_onSensorChanged: "+steps);
            float[] values = event.values;
            accelerometerMode = true;
            // Low-pass filter separates gravity from the linear acceleration
            final float alpha = 0.8f;
            gravity[0] = alpha * gravity[0] + (1 - alpha) * values[0];
            gravity[1] = alpha * gravity[1] + (1 - alpha) * values[1];
            gravity[2] = alpha * gravity[2] + (1 - alpha) * values[2];
            linearAcceleration[0] = values[0] - gravity[0];
            linearAcceleration[1] = values[1] - gravity[1];
            linearAcceleration[2] = values[2] - gravity[2];

            // A signed sum of the three axes, so a swing from positive to negative flips sign and
            // marks a possible peak.
            float magnitude = linearAcceleration[0] + linearAcceleration[1] + linearAcceleration[2];
            float sign = Math.signum(magnitude);

            stepDetection:
            if (sign != lastSign && Math.abs(magnitude) > stepThreshold) {
                // Distance from the last peak of the opposite sign, in the sense used by
                // lastValues.
                float delta = Math.abs(lastValues[sign < 0 ? 1 : 0] - magnitude);

                // The new swing must be at least half the previous one, and the previous one more
                // than a third of this one, so an isolated spike is rejected while lastDelta still
                // follows the signal.
                if (delta > 0.5 * lastDelta) {
                    if (lastDelta > delta / 3) {
                        long currentTime = System.currentTimeMillis();

                        // On the first peak lastStepTime is 0, so only the timing state at the end
                        // of this block is set and nothing is counted.
                        if (lastStepTime > 0L) {
                            long timeDiff = currentTime - lastStepTime;
                            // Peaks closer than 333 ms are skipped as too fast for a step, and
                            // gaps over 3 s restart the streak without counting.
                            if (timeDiff < 333L) {
                                break stepDetection;
                            } else if (timeDiff > 3000L) {
                                lastStepTime = currentTime;
                                consecutiveSteps = 0;
                                break stepDetection;
                            } else {
                                recentIntervals[intervalIndex % recentIntervals.length] = timeDiff;
                                intervalIndex = (intervalIndex + 1) % recentIntervals.length;
                                boolean irregular = false;

                                // A step is irregular if any stored interval differs from this one
                                // by more than 200 ms. Until all ten slots hold real intervals, a
                                // -1 slot differs from any gap of at least 333 ms by over 200, so
                                // the step is treated as irregular.
                                for (long interval : recentIntervals) {
                                    if (Math.abs(interval - timeDiff) > 200) {
                                        irregular = true;
                                        break;
                                    }
                                }

                                if (!irregular) {
                                    lastStepTime = currentTime;
                                    recentDeltas[deltaIndex % recentDeltas.length] = delta;
                                    deltaIndex = (deltaIndex + 1) % recentDeltas.length;
                                    int deltaVariation = 0;

                                    for (float storedDelta : recentDeltas) {
                                        if (Math.abs(storedDelta - lastDelta) > 0.5) {
                                            deltaVariation = 1;
                                            break;
                                        }
                                    }

                                    // A change in stride strength resets the streak instead of
                                    // counting; the delta is still recorded.
                                    if (deltaVariation >= 0.2 * recentDeltas.length) {
                                        lastDelta = delta;
                                        consecutiveSteps = 0;
                                        break stepDetection;
                                    } else {
                                        lastDelta = delta;
                                        consecutiveSteps++;

                                        if (consecutiveSteps > 0) {
                                            // Each counted step is broadcast locally with the new
                                            // total so that in-app screens can update.
                                            steps++;
                                            Intent stepIntent = new Intent("com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.STEPS_DETECTED")
                                                    .putExtra("com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.TOTAL_STEPS", steps);
                                            LocalBroadcastManager.getInstance(this).sendBroadcast(stepIntent);
                                        }
                                    }
                                } else {
                                    lastStepTime = currentTime;
                                    break stepDetection;
                                }
                            }
                        }
                        // Peak state is saved only when both delta ratio checks pass and no break
                        // left the block.
                        lastStepTime = currentTime;
                        lastDelta = delta;
                        lastSign = sign;
                        lastValues[sign < 0 ? 0 : 1] = magnitude;
                    } else {
                        lastDelta = delta;
                    }
                } else {
                    lastDelta = delta;
                }
            }
            // Each accelerometer event cancels the job held from the previous event and starts a
            // new one with this service, so the holder keeps only the latest job.
            if (backgroundScope!= null) {
                if (backgroundScope.job != null) {
                    backgroundScope.job.cancel(null);
                }
                SensorStopTask funBlock = new SensorStopTask(this);
                SensorNotificationTask onMainSuccess = new SensorNotificationTask(this);
                // Runs the task in the background, then reports back on the main thread
                backgroundScope.job = StartTaskCoroutineKt.startTask(funBlock, onMainSuccess);
            }
        } else {
            // Guards the float-to-int cast; counter values above Integer.MAX_VALUE are ignored.
            if (!(event.values[0] > Integer.MAX_VALUE)) {
                steps = (int) event.values[0];
                if(PrefsHelper.get(this).prefs.getBoolean("service_run",false))  {
                    PrefsHelper.get(this).saveInt("test",steps);
                    PrefsHelper.get(this).prefs.edit().putBoolean("service_run",false).apply();
                    Log.d("--->TAG", "service_run: ");
                }
                int pv=PrefsHelper.get(this).prefs.getInt("test",0);
                Log.d("--->TAG", "pV: "+pv);
                Log.d("--->TAG", "b_steps: "+steps);
                pendingSteps= pendingSteps+(steps-pv);
                Log.d("--->TAG", "final steps "+pendingSteps);
                PrefsHelper.get(this).saveInt("test",steps);
                Log.d("--->TAG", "a_onSensorChanged: "+steps);

                // Counter mode saves and redraws the notification on every event, while
                // accelerometer mode leaves that to the background job.
                updateIfNecessary();
                NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nm.notify(NOTIFICATION_ID, SensorListener.buildNotification(this));
            }
        }
        // Sent after every event of either type, even when the counter value was rejected.
        sendBroadcast(new Intent("service receiver"));
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override public IBinder onBind(Intent intent) {return null;}

    /**
     * Sets up sensing, the foreground notification and the next restart alarm; START_STICKY asks
     * the system to recreate the service if it is killed.
     */
    @Override public int onStartCommand(final Intent intent, int flags, int startId) {
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);

        try {
            // Unregistering first keeps repeated start commands from stacking duplicate listener
            // registrations.
            sm.unregisterListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            accelerometerMode = true;
            sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // The last argument is the maximum report latency in microseconds: 5 minutes, 300,000,000,
        // which fits in an int. It lets the system batch events.
        sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, MICROSECONDS_IN_ONE_MINUTE * 5);
        try {
            IntentFilter shutdownIntentFilter = new IntentFilter();
            shutdownIntentFilter.addAction(Intent.ACTION_SHUTDOWN);
            registerReceiver(shutdownReceiver, shutdownIntentFilter);
        } catch (Exception e) {}
        // The foreground notification and broadcast happen only when nothing was saved; before
        // Android O a "notification" preference set to false skips the notification.
        if (!updateIfNecessary()) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForeground(NOTIFICATION_ID, buildNotification(this));
            } else {
                boolean notificationVisible = getSharedPreferences("pedometer", Context.MODE_PRIVATE).getBoolean("notification", true);
                if (notificationVisible) {
                    startForeground(NOTIFICATION_ID, buildNotification(this));
                }
            }
            sendBroadcast(new Intent("service receiver"));
        }
        // Computes 00:00:01 of the next day. The alarm fires at whichever comes first, that or one
        // hour from now, and starts this service again to re-register and save.
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(System.currentTimeMillis());
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 1);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DATE, 1);
        long midnightMillis = midnight.getTimeInMillis();

        long oneHourFom=System.currentTimeMillis() + (60 * 60 * 1000);

        long nextUpdate = Math.min(midnightMillis, oneHourFom);
        AlarmManager alarmManagerMidnight = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent callNewIntent = PendingIntent.getService(getApplicationContext(), 2, new Intent(this, SensorListener.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M, setAndAllowWhileIdle lets the alarm fire during Doze.
            alarmManagerMidnight.setAndAllowWhileIdle(AlarmManager.RTC, nextUpdate, callNewIntent);
        } else {
            alarmManagerMidnight.set(AlarmManager.RTC, nextUpdate, callNewIntent);
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 500, PendingIntent.getService(this, 3, new Intent(this, SensorListener.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
