/*
 * Thin static wrappers over Android framework calls, each doing one thing: building a flags object
 * from a fixed raw value, registering a back-invoked callback at a fixed priority, querying
 * package info for a given or fixed package name, or forwarding arguments to text-layout and
 * Bundle APIs. The methods share no state and can be called in any order, and the package-info
 * ones propagate NameNotFoundException when the package is not found.
 */
package androidx.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import java.util.HashMap;

public abstract class m_2 {
    public static PackageManager.PackageInfoFlags A() {
        return PackageManager.PackageInfoFlags.of(128L);
    }

    public static void C(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Registers with priority argument 0; y registers the same way but with 1000000.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static PackageManager.PackageInfoFlags D() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static PackageInfo b(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // Looks up a hard-coded package name with caller-supplied flags, for example from A, D or
        // e; z does the same for another fixed name.
        return packageManager.getPackageInfo("com.google.android.webview", packageInfoFlags);
    }

    public static PackageManager.ApplicationInfoFlags d() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags e() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags g() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics j(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes useFallbackLineSpacing as true and no Metrics to reuse, so a fresh Metrics comes
        // back when the text can be laid out as boring, and null otherwise.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout k(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2, boolean z2) {
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }

    public static Serializable r(Bundle bundle) {
        // Uses the class-checked overload, asking for a HashMap stored under the key
        // permissionMap.
        return bundle.getSerializable("permissionMap", HashMap.class);
    }

    public static void u(PackageManager packageManager, String str, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // The PackageInfo is discarded, so the only outcome the caller sees is whether
        // NameNotFoundException is thrown.
        packageManager.getPackageInfo(str, packageInfoFlags);
    }

    public static void v(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void y(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static PackageInfo z(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.google.android.gms", packageInfoFlags);
    }
}
