/*
 * Holds typed references to the views of the fragment_transcription_result layout, including a
 * nested binding for an embedded banner layout. inflate builds the layout and passes its root to
 * bind, which can also be called directly on an existing view tree. bind looks up each required id
 * beneath the root in a fixed order; the first missing one ends the search and is named in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor,
 * which stores the references in final fields.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.speechtotext.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once from bind, so the references stay tied to the view tree that
 * was bound.
 */
public final class FragmentTranscriptionResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a View; its inner views are reached through this object,
     * and the root of the embedded layout through its own getRoot.
     */
    @NonNull
    public final BannerNativeAdLayoutBinding bannerNativeAd;

    @NonNull
    public final ConstraintLayout clDate;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clSpinner;

    @NonNull
    public final ConstraintLayout clTimer;

    @NonNull
    public final ConstraintLayout descText;

    @NonNull
    public final ImageView icAiFeedBack;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView icRecordedDate;

    @NonNull
    public final ImageView icRecordedTimer;

    @NonNull
    public final ImageView icSpinnerArrow;

    /**
     * The only Spinner in this binding.
     */
    @NonNull
    public final Spinner inputLanguageSpinner;

    /**
     * Material TabLayout and the ViewPager2 below are separate references; bind only finds them
     * and does not connect them to each other.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAudioName;

    @NonNull
    public final TextView tvRecordedDate;

    @NonNull
    public final TextView tvRecordedTimer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private: bind is the only caller, and only after every lookup succeeded, so no field
     * receives null.
     */
    private FragmentTranscriptionResultBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
                                               @NonNull ConstraintLayout clDate,
                                               @NonNull ConstraintLayout clHeader,
                                               @NonNull ConstraintLayout clSpinner,
                                               @NonNull ConstraintLayout clTimer,
                                               @NonNull ConstraintLayout descText,
                                               @NonNull ImageView icAiFeedBack, @NonNull ImageView icBack,
                                               @NonNull ImageView icRecordedDate,
                                               @NonNull ImageView icRecordedTimer,
                                               @NonNull ImageView icSpinnerArrow,
                                               @NonNull Spinner inputLanguageSpinner,
                                               @NonNull TabLayout tabLayout, @NonNull TextView tvAudioName,
                                               @NonNull TextView tvRecordedDate,
                                               @NonNull TextView tvRecordedTimer,
                                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerNativeAd = bannerNativeAd;
        this.clDate = clDate;
        this.clHeader = clHeader;
        this.clSpinner = clSpinner;
        this.clTimer = clTimer;
        this.descText = descText;
        this.icAiFeedBack = icAiFeedBack;
        this.icBack = icBack;
        this.icRecordedDate = icRecordedDate;
        this.icRecordedTimer = icRecordedTimer;
        this.icSpinnerArrow = icSpinnerArrow;
        this.inputLanguageSpinner = inputLanguageSpinner;
        this.tabLayout = tabLayout;
        this.tvAudioName = tvAudioName;
        this.tvRecordedDate = tvRecordedDate;
        this.tvRecordedTimer = tvRecordedTimer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTranscriptionResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller must place the returned root in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTranscriptionResultBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here because attaching is false; the root is added to
        // parent afterwards if requested.
        View root = inflater.inflate(R.layout.fragment_transcription_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTranscriptionResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id, so a missing view breaks out and is named in the error.
        int id;
        // Any break jumps past the return to the throw, so the code after this block runs only
        // when a lookup failed.
        missingId: {
            // Storing the id before each lookup leaves id naming the failed view; for example, if
            // the banner view is found but clDate is not, id stays R.id.clDate.
            id = R.id.bannerNativeAd;
            // Found as a plain View because the field holds a nested binding built from it, not
            // the view itself.
            View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerNativeAd == null) {
                break missingId;
            }
            // Builds the nested binding from the found view; if that call throws, the exception
            // leaves this method directly instead of taking the missing-id path.
            BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

            id = R.id.clDate;
            ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
            if (clDate == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clSpinner;
            ConstraintLayout clSpinner = ViewBindings.findChildViewById(rootView, id);
            if (clSpinner == null) {
                break missingId;
            }

            id = R.id.clTimer;
            ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
            if (clTimer == null) {
                break missingId;
            }

            id = R.id.descText;
            ConstraintLayout descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.icAiFeedBack;
            ImageView icAiFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (icAiFeedBack == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.icRecordedDate;
            ImageView icRecordedDate = ViewBindings.findChildViewById(rootView, id);
            if (icRecordedDate == null) {
                break missingId;
            }

            id = R.id.icRecordedTimer;
            ImageView icRecordedTimer = ViewBindings.findChildViewById(rootView, id);
            if (icRecordedTimer == null) {
                break missingId;
            }

            id = R.id.icSpinnerArrow;
            ImageView icSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
            if (icSpinnerArrow == null) {
                break missingId;
            }

            id = R.id.inputLanguageSpinner;
            Spinner inputLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (inputLanguageSpinner == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // Looked up with the Material TabLayout type, so only that class, or a subclass,
            // stored under this id fits the variable.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAudioName;
            TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioName == null) {
                break missingId;
            }

            id = R.id.tvRecordedDate;
            TextView tvRecordedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordedDate == null) {
                break missingId;
            }

            id = R.id.tvRecordedTimer;
            TextView tvRecordedTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordedTimer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. The
            // arguments must keep the constructor's order, since several share a type and a swap
            // would still compile.
            return new FragmentTranscriptionResultBinding((ConstraintLayout) rootView, binding_bannerNativeAd,
                    clDate, clHeader, clSpinner, clTimer, descText, icAiFeedBack, icBack, icRecordedDate,
                    icRecordedTimer, icSpinnerArrow, inputLanguageSpinner, tabLayout, tvAudioName,
                    tvRecordedDate, tvRecordedTimer, viewPager);
        }
        // Reached only through a break; converts the failed id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
