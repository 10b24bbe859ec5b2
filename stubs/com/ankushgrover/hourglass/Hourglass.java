// Stand-in for the Hourglass library's countdown timer: ticks on the main looper, then finishes.
package com.ankushgrover.hourglass;

import android.os.Handler;
import android.os.Looper;

public abstract class Hourglass {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long totalMillis;
    private final long intervalMillis;
    private long remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                onTimerFinish();
                return;
            }
            onTimerTick(remaining);
            long step = Math.min(intervalMillis, remaining);
            remaining -= step;
            handler.postDelayed(this, step);
        }
    };

    public Hourglass(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    /** Called on each tick with the time still remaining, starting with the full time. */
    public abstract void onTimerTick(long millisRemaining);

    /** Called once when the countdown ends. */
    public abstract void onTimerFinish();

    /** Starts the countdown. */
    public void startTimer() {
        remaining = totalMillis;
        handler.post(tick);
    }
}
