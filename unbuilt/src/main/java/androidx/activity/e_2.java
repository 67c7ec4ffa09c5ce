/*
 * Routes a ContextListener callback to one of two activity hooks, chosen by the integer given to
 * the constructor.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import listener.ContextListener;

public final class e_2 implements ContextListener {
    public final int a;
    public final ComponentActivity b;

    public e_2(ComponentActivity componentActivity, int i) {
        this.a = i;
        this.b = componentActivity;
    }

    @Override // listener.ContextListener
    public final void onContextAvailable(Context context) {
        // Selector 0 ignores the context and calls ComponentActivity.b. Any other value needs the
        // held activity to be a FragmentActivity, or the cast throws.
        switch (this.a) {
            case 0:
                ComponentActivity.b(this.b);
                return;
            default:
                FragmentActivity.g((FragmentActivity) this.b, context);
                return;
        }
    }
}
