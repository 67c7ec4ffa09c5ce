/*
 * Translates Bidon SDK objects into the mediation layer's own types. A loaded ad becomes
 * impression-level revenue data, and a Bidon error becomes a loading-error category.
 */
package com.appodeal.ads.adapters.bidon.ext

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.revenue.RevenuePrecision
import com.appodeal.ads.utils.Log
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.config.BidonError

/**
 * The price field keeps the raw ecpm, while the ecpm field gets it divided by 1000; for example,
 * 2.5 becomes 0.0025. The demand source falls back to the network name when dsp is null.
 */
internal fun Ad.toImpressionLevelData(): ImpressionLevelData? {
    return try {
        ImpressionLevelData(
            price = ecpm,
            ecpm = ecpm.toDouble() / 1000,
            currency = currencyCode,
            precision = RevenuePrecision.Estimated,
            demandSource = dsp ?: networkName,
        )
    } catch (exception: Exception) {
        // Any exception while building the data is logged and turned into null, so callers must
        // accept a null result.
        Log.log(exception)
        null
    }
}

internal fun BidonError.toLoadingError(): LoadingError {
    // With no else branch, this when has to cover every BidonError case.
    return when (this) {
        is BidonError.AdFormatIsNotSupported -> LoadingError.AdTypeNotSupportedInAdapter
        is BidonError.BidTimedOut, is BidonError.FillTimedOut -> LoadingError.TimeoutError
        is BidonError.Expired -> LoadingError.RequestVerificationFailed
        is BidonError.InternalServerSdkError -> LoadingError.ServerError
        is BidonError.NetworkError -> LoadingError.ConnectionError
        // Bare names match single-instance errors by equality, while "is" matches error classes
        // that carry data.
        BidonError.NoAppropriateAdUnitId, BidonError.AppKeyIsInvalid -> LoadingError.IncorrectAdunit
        BidonError.NoRoundResults, BidonError.NoAuctionResults, is BidonError.NoFill,
        is BidonError.NoBid -> LoadingError.NoFill

        is BidonError.Unspecified, BidonError.NoContextFound, BidonError.SdkNotInitialized,
        BidonError.AdNotReady, BidonError.AuctionInProgress -> LoadingError.InternalError

        BidonError.AuctionCancelled -> LoadingError.Canceled
    }
}
