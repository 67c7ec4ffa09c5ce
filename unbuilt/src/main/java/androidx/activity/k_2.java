/*
 * Runs a pending task on the next draw of an activity's decor view and then detaches its draw
 * listener. execute stores the task and forces a redraw, and g attaches the listener only once.
 * onDraw runs the stored task, and when the reporter's d flag (read under its c lock) is set, or a
 * deadline has passed, it posts run(), which removes the listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class k_2 implements j_2, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity e;
    public final long b;
    public Runnable c;
    public boolean d;

    public k_2(ComponentActivity componentActivity) {
        this.e = componentActivity;
        // The deadline is 10 s after construction: an instance created at uptime 5000 ms detaches
        // on any draw after 15000 ms that finds no task pending.
        this.b = SystemClock.uptimeMillis() + 10000;
        this.d = false;
    }

    @Override // androidx.activity.j_2
    public final void execute(Runnable runnable) {
        this.c = runnable;
        View decorView = this.e.getWindow().getDecorView();
        if (this.d) {
            // With the listener attached, invalidate is called directly only on the main thread;
            // postInvalidate covers calls made from other threads.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new b_2(this, 1));
        }
    }

    @Override // androidx.activity.j_2
    public final void g(View view) {
        if (!this.d) {
            this.d = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean reported;
        Runnable runnable = this.c;
        if (runnable != null) {
            runnable.run();
            this.c = null;
            FullyDrawnReporter fullyDrawnReporter = this.e.mFullyDrawnReporter;
            synchronized (fullyDrawnReporter.c) {
                reported = fullyDrawnReporter.d;
            }
            if (reported) {
                this.d = false;
                // Removal is posted to run() because an OnDrawListener may not be removed from
                // inside onDraw.
                this.e.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.b) {
            this.d = false;
            this.e.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.e.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
