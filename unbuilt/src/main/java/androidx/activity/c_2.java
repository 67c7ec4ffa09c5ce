/*
 * Wraps one target object and an integer selector as a Kotlin Function0, so that one class can
 * stand for several no-argument actions. invoke casts the stored object to the type the selector
 * implies, calls one method with it and returns that method's result.
 */
package androidx.activity;

import android.content.Context;

import com.renlarix.sdk.AdService;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.vast.VastAdRenderer;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    public final int b;
    public final Object c;

    public c_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.b;
        Object obj = this.c;
        // Selectors 0 to 6 each pick one cast, and every other value falls to the default branch.
        // An object of the wrong type raises ClassCastException.
        switch (i) {
            case 0:
                ((ComponentActivity) obj).reportFullyDrawn();
                return null;
            case 1:
                return ((com.criteo.publisher.s_2.a_2) obj).a();
            case 2:
                return AdService.b((Context) obj);
            case 3:
                return RenlaRixBannerAd.d((RenlaRixBannerAd) obj);
            case 4:
                return RenlaRixInterstitialAd.a((RenlaRixInterstitialAd) obj);
            case 5:
                return RenlaRixOmniAd.b((RenlaRixOmniAd) obj);
            case 6:
                return RenlaRixRewardedAd.d((RenlaRixRewardedAd) obj);
            default:
                return VastAdRenderer.i((VastAdRenderer) obj);
        }
    }
}
