/*
 * A disposable with two behaviours, chosen by the constructor and stored in mode. In mode 0 it
 * holds a Runnable that dispose runs at most once. In any other mode it holds a Disposable slot
 * that DisposableHelper manages and replace can swap. The atomic reference is the only mutable
 * state, and every method first switches on mode.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable
extends AtomicReference
implements Disposable {
    /**
     * 0 means the reference holds a Runnable; any other value, which the no-argument constructor
     * sets as 1, means it holds a Disposable.
     */
    public final int mode;

    public RunnableDisposable() {
        this.mode = 1;
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    public final boolean isDisposed() {
        switch (this.mode) {
            default: {
                Disposable disposable = (Disposable) this.get();
                return DisposableHelper.isDisposed(disposable);
            }
            case 0: 
        }
        // In Runnable mode, disposed means the runnable has been taken out, so an instance built
        // with a null runnable counts as disposed from the start.
        return this.get() == null;
    }

    /**
     * Puts the new disposable in the slot and disposes the one it displaced; if the slot already
     * holds DISPOSED, the incoming disposable is disposed instead and nothing is stored.
     */
    public final void replace(Disposable disposable) {
        while (true) {
            Disposable current = (Disposable) this.get();
            if (current == DisposableHelper.DISPOSED) {
                break;
            }
            boolean swapped;
            while (true) {
                if (this.compareAndSet(current, disposable)) {
                    swapped = true;
                    break;
                }
                // The inner retry repeats only while the slot still holds the value read; once
                // another thread changes it, the outer loop reads it again and rechecks for
                // DISPOSED.
                if (this.get() != current) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                if (current != null) {
                    current.dispose();
                }
                return;
            }
        }
        if (disposable == null) return;
        disposable.dispose();
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            default: {
                DisposableHelper.dispose(this);
                return;
            }
            case 0: 
        }
        if (this.get() == null) return;
        // getAndSet hands the runnable to one caller only, so two concurrent dispose calls cannot
        // both run it; the get check above only skips the write when it is already empty.
        Runnable runnable = (Runnable) this.getAndSet(null);
        if (runnable == null) return;
        runnable.run();
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 0: 
        }
        // For example, a live instance prints as "RunnableDisposable(disposed=false, " followed by
        // the runnable's text and ")", and after dispose as "RunnableDisposable(disposed=true,
        // null)".
        boolean disposed = this.isDisposed();
        String value = String.valueOf(this.get());
        StringBuilder stringBuilder = new StringBuilder("RunnableDisposable(disposed=");
        stringBuilder.append(disposed);
        stringBuilder.append(", ");
        stringBuilder.append(value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
