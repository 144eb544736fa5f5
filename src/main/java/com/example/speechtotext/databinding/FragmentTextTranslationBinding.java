/*
 * Holds typed references to the views of the fragment_text_translation layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and passes its root to bind, or from calling bind directly on a view tree that already exists.
 * bind looks up each required id beneath the root in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. A binding object therefore
 * exists only when all 29 child views were found, and the private constructor simply stores them
 * in final fields.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * Immutable after construction: every field is final and set once from bind, so it can be held for
 * as long as the view tree it points into.
 */
public final class FragmentTextTranslationBinding implements ViewBinding {
    /**
     * The view that was passed to bind, kept private and exposed through getRoot; bind casts it to
     * ConstraintLayout before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clOptions;

    @NonNull
    public final ConstraintLayout clPaste;

    /**
     * Unlike the ConstraintLayout fields beside it, this reference is typed LottieAnimationView,
     * so only that class's methods are available on it without a cast.
     */
    @NonNull
    public final LottieAnimationView clPremium;

    @NonNull
    public final ConstraintLayout conTransOne;

    @NonNull
    public final ConstraintLayout conTranslatedOne;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    /**
     * Kept as a plain View, so callers get only View methods here; bind asks for no narrower type.
     */
    @NonNull
    public final View dragHandle;

    /**
     * The only EditText in this binding; the other text fields are TextView.
     */
    @NonNull
    public final EditText edToBeTrans;

    @NonNull
    public final ImageView icClearAll;

    @NonNull
    public final ImageView icPaste;

    @NonNull
    public final ImageView icPlayerBg;

    @NonNull
    public final ImageView icSpinnerArrowDown;

    @NonNull
    public final ImageView icSpinnerArrowUp;

    @NonNull
    public final ImageView imgBackTT;

    @NonNull
    public final ImageView imgCopyT;

    @NonNull
    public final ImageView imgCopyTranslated;

    @NonNull
    public final ImageView imgListenTrans;

    @NonNull
    public final ImageView imgShareT;

    @NonNull
    public final ImageView imgShareTranslated;

    @NonNull
    public final ImageView imgVolUpT;

    @NonNull
    public final ImageView imgVolUpTranslated;

    @NonNull
    public final ImageView ivInvert;

    /**
     * One of two Spinner references; bind looks this one up before spinnerTranslated, so if both
     * are missing the error names this one.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinnerTranslated;

    @NonNull
    public final TextView tvActivityTitle;

    @NonNull
    public final TextView tvLanToBe;

    @NonNull
    public final TextView tvLanToBeTranslated;

    @NonNull
    public final TextView tvToBeTranslated;

    private FragmentTextTranslationBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clOptions, @NonNull ConstraintLayout clPaste,
                                           @NonNull LottieAnimationView clPremium,
                                           @NonNull ConstraintLayout conTransOne,
                                           @NonNull ConstraintLayout conTranslatedOne,
                                           @NonNull ConstraintLayout constraintLayout2,
                                           @NonNull ConstraintLayout constraintLayout8, @NonNull View dragHandle,
                                           @NonNull EditText edToBeTrans, @NonNull ImageView icClearAll,
                                           @NonNull ImageView icPaste, @NonNull ImageView icPlayerBg,
                                           @NonNull ImageView icSpinnerArrowDown,
                                           @NonNull ImageView icSpinnerArrowUp, @NonNull ImageView imgBackTT,
                                           @NonNull ImageView imgCopyT, @NonNull ImageView imgCopyTranslated,
                                           @NonNull ImageView imgListenTrans, @NonNull ImageView imgShareT,
                                           @NonNull ImageView imgShareTranslated, @NonNull ImageView imgVolUpT,
                                           @NonNull ImageView imgVolUpTranslated, @NonNull ImageView ivInvert,
                                           @NonNull Spinner spinner, @NonNull Spinner spinnerTranslated,
                                           @NonNull TextView tvActivityTitle, @NonNull TextView tvLanToBe,
                                           @NonNull TextView tvLanToBeTranslated,
                                           @NonNull TextView tvToBeTranslated) {
        // Plain field copies with no checks; their order has no effect.
        this.rootView = rootView;
        this.clOptions = clOptions;
        this.clPaste = clPaste;
        this.clPremium = clPremium;
        this.conTransOne = conTransOne;
        this.conTranslatedOne = conTranslatedOne;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout8 = constraintLayout8;
        this.dragHandle = dragHandle;
        this.edToBeTrans = edToBeTrans;
        this.icClearAll = icClearAll;
        this.icPaste = icPaste;
        this.icPlayerBg = icPlayerBg;
        this.icSpinnerArrowDown = icSpinnerArrowDown;
        this.icSpinnerArrowUp = icSpinnerArrowUp;
        this.imgBackTT = imgBackTT;
        this.imgCopyT = imgCopyT;
        this.imgCopyTranslated = imgCopyTranslated;
        this.imgListenTrans = imgListenTrans;
        this.imgShareT = imgShareT;
        this.imgShareTranslated = imgShareTranslated;
        this.imgVolUpT = imgVolUpT;
        this.imgVolUpTranslated = imgVolUpTranslated;
        this.ivInvert = ivInvert;
        this.spinner = spinner;
        this.spinnerTranslated = spinnerTranslated;
        this.tvActivityTitle = tvActivityTitle;
        this.tvLanToBe = tvLanToBe;
        this.tvLanToBeTranslated = tvLanToBeTranslated;
        this.tvToBeTranslated = tvToBeTranslated;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a parent and must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always attaches false: LayoutInflater then uses parent only to build
        // the root's layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_text_translation, parent, false);
        if (attachToParent) {
            // Adds the inflated root to parent before binding; bind works the same either way
            // because it only searches beneath root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextTranslationBinding bind(@NonNull View rootView) {
        // Each lookup records its id, so a missing view breaks out and is named in the error.
        int id;
        // Labeled block: each failed lookup breaks out of it, skipping the return and landing on
        // the throw below, so the code after the block runs only on failure.
        missingId: {
            // Each step first stores the id it is about to look up, so id always holds the one
            // that failed; for example, if clOptions and clPaste are found but clPremium is not,
            // the break leaves id equal to R.id.clPremium and the error names it.
            id = R.id.clOptions;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself, and returns null when nothing carries the id.
            ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
            if (clOptions == null) {
                break missingId;
            }

            id = R.id.clPaste;
            ConstraintLayout clPaste = ViewBindings.findChildViewById(rootView, id);
            if (clPaste == null) {
                break missingId;
            }

            id = R.id.clPremium;
            LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
            if (clPremium == null) {
                break missingId;
            }

            id = R.id.conTransOne;
            ConstraintLayout conTransOne = ViewBindings.findChildViewById(rootView, id);
            if (conTransOne == null) {
                break missingId;
            }

            id = R.id.conTranslatedOne;
            ConstraintLayout conTranslatedOne = ViewBindings.findChildViewById(rootView, id);
            if (conTranslatedOne == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.dragHandle;
            // Looked up as a plain View, matching the field's type, so any view class with this id
            // is accepted.
            View dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R.id.edToBeTrans;
            EditText edToBeTrans = ViewBindings.findChildViewById(rootView, id);
            if (edToBeTrans == null) {
                break missingId;
            }

            id = R.id.icClearAll;
            ImageView icClearAll = ViewBindings.findChildViewById(rootView, id);
            if (icClearAll == null) {
                break missingId;
            }

            id = R.id.icPaste;
            ImageView icPaste = ViewBindings.findChildViewById(rootView, id);
            if (icPaste == null) {
                break missingId;
            }

            id = R.id.icPlayerBg;
            ImageView icPlayerBg = ViewBindings.findChildViewById(rootView, id);
            if (icPlayerBg == null) {
                break missingId;
            }

            id = R.id.icSpinnerArrowDown;
            ImageView icSpinnerArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (icSpinnerArrowDown == null) {
                break missingId;
            }

            id = R.id.icSpinnerArrowUp;
            ImageView icSpinnerArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (icSpinnerArrowUp == null) {
                break missingId;
            }

            id = R.id.imgBackTT;
            ImageView imgBackTT = ViewBindings.findChildViewById(rootView, id);
            if (imgBackTT == null) {
                break missingId;
            }

            id = R.id.imgCopyT;
            ImageView imgCopyT = ViewBindings.findChildViewById(rootView, id);
            if (imgCopyT == null) {
                break missingId;
            }

            id = R.id.imgCopyTranslated;
            ImageView imgCopyTranslated = ViewBindings.findChildViewById(rootView, id);
            if (imgCopyTranslated == null) {
                break missingId;
            }

            id = R.id.imgListenTrans;
            ImageView imgListenTrans = ViewBindings.findChildViewById(rootView, id);
            if (imgListenTrans == null) {
                break missingId;
            }

            id = R.id.imgShareT;
            ImageView imgShareT = ViewBindings.findChildViewById(rootView, id);
            if (imgShareT == null) {
                break missingId;
            }

            id = R.id.imgShareTranslated;
            ImageView imgShareTranslated = ViewBindings.findChildViewById(rootView, id);
            if (imgShareTranslated == null) {
                break missingId;
            }

            id = R.id.imgVolUpT;
            ImageView imgVolUpT = ViewBindings.findChildViewById(rootView, id);
            if (imgVolUpT == null) {
                break missingId;
            }

            id = R.id.imgVolUpTranslated;
            ImageView imgVolUpTranslated = ViewBindings.findChildViewById(rootView, id);
            if (imgVolUpTranslated == null) {
                break missingId;
            }

            id = R.id.ivInvert;
            ImageView ivInvert = ViewBindings.findChildViewById(rootView, id);
            if (ivInvert == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinnerTranslated;
            Spinner spinnerTranslated = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTranslated == null) {
                break missingId;
            }

            id = R.id.tvActivityTitle;
            TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTitle == null) {
                break missingId;
            }

            id = R.id.tvLanToBe;
            TextView tvLanToBe = ViewBindings.findChildViewById(rootView, id);
            if (tvLanToBe == null) {
                break missingId;
            }

            id = R.id.tvLanToBeTranslated;
            TextView tvLanToBeTranslated = ViewBindings.findChildViewById(rootView, id);
            if (tvLanToBeTranslated == null) {
                break missingId;
            }

            // Last lookup; once it passes, every reference is known to be non-null and the binding
            // can be built.
            id = R.id.tvToBeTranslated;
            TextView tvToBeTranslated = ViewBindings.findChildViewById(rootView, id);
            if (tvToBeTranslated == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments
            // must follow the constructor's parameter order exactly; many share a type, so
            // swapping two of them would still compile but bind the wrong views.
            return new FragmentTextTranslationBinding((ConstraintLayout) rootView, clOptions, clPaste,
                    clPremium, conTransOne, conTranslatedOne, constraintLayout2, constraintLayout8,
                    dragHandle, edToBeTrans, icClearAll, icPaste, icPlayerBg, icSpinnerArrowDown,
                    icSpinnerArrowUp, imgBackTT, imgCopyT, imgCopyTranslated, imgListenTrans, imgShareT,
                    imgShareTranslated, imgVolUpT, imgVolUpTranslated, ivInvert, spinner, spinnerTranslated,
                    tvActivityTitle, tvLanToBe, tvLanToBeTranslated, tvToBeTranslated);
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name, so the message shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means no half-filled binding is ever returned to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
