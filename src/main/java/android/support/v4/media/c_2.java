/*
 * Static helpers that return a MediaDescription's media URI, which may be null, and pass a
 * possibly null URI to a builder's setMediaUri.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

import androidx.annotation.Nullable;

public abstract class c_2 {
    @Nullable
    public static Uri a(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void b(MediaDescription.Builder builder, @Nullable Uri uri) {
        builder.setMediaUri(uri);
    }
}
