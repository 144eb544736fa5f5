package com.example.speechtotext.core.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * This data class holds a collection of [RemoteAdDetails] objects,
 * each representing a specific ad placement or type that can be configured remotely.
 */
data class RemoteAdSettings(
    @SerializedName("native_dictionary") var nativeDictionary: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("appOpen") var appOpen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSplash") var nativeSplash: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splashInterstitial") var splashInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("mainInterstitial") var mainInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("timeBasedAds") val timeBasedAds: RemoteAdDetails = RemoteAdDetails(),

    // --- Setting for UI Customization ---
    @SerializedName("nativeAdColor") val nativeAdColor: RemoteAdDetails = RemoteAdDetails(color = "#326BFF"),

    @SerializedName("bannerHome") var bannerHome: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("nativeWriteNote") var nativeWriteNote: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeConvertVideoToAudio") var nativeConvertVideoToAudio: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("nativeHome") var nativeHome: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeTranslateText") var nativeTranslateText: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSavedNote") var nativeSavedNote: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeTranslateVoice") var nativeTranslateVoice: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeRecordAudio") var nativeRecordAudio: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("nativeMore") var nativeMore: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSettings") var nativeSettings: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSpeakToText") var nativeSpeakToText: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSaveAudio") var nativeSaveAudio: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeTranscribedAudio") var nativeTranscribedAudio: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("enableSubscriptionScreenStrategy") var enableSubscriptionScreenStrategy: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerTranscribeOptions") val bannerTranscribeOptions: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("bannerStartTranscription") val bannerStartTranscription: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("bannerTranscriptionResult") val bannerTranscriptionResult: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("bannerWriteNote") val bannerWriteNote: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("nativeViewAllNotes") val nativeViewAllNotes: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeLanguageScreen") val nativeLanguageScreen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("onBoardingFullScreenNativeAd") val onBoardingFullScreenNativeAd: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("onBoardingSmallNativeAd") val onBoardingSmallNativeAd: RemoteAdDetails = RemoteAdDetails()
)
