package com.example.speechtotext.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.speechtotext.BR;
import com.example.speechtotext.R;
import com.example.speechtotext.presentation.ui.activities.LanguageActivity;

/**
 * Binding logic of activity_language. The layout's one expression is the done tick's click
 * handler, {@code android:onClick="@{languageActivity::onLanguageSelected}"}: executeBindings sets
 * ivDone's listener to call LanguageActivity.onLanguageSelected(View) on the current variable.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 3 is the included item_view_language row, which the runtime
        // binds itself (its root carries the tag layout/item_view_language_0).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"item_view_language"},
            new int[] {3},
            new int[] {R.layout.item_view_language});
        // Views without expressions, mapped to their slots in the bindings array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackL, 1);
        sViewsWithIds.put(R.id.ivDone, 2);
        sViewsWithIds.put(R.id.rv_languages, 4);
        sViewsWithIds.put(R.id.adLayout, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mLanguageActivityOnLanguageSelectedAndroidViewViewOnClickListener;

    /**
     * bindingComponent may be null when no default component was set.
     */
    public ActivityLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, four views and the included row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the contained currentLanguageItem binding, observed for rebinds.
        // adLayout is a plain view binding, built from the view found under its include id.
        super(bindingComponent, root, 1
            , (bindings[5] != null) ? NativeAdLayoutWithoutMediaBinding.bind((View) bindings[5]) : null
            , (ItemViewLanguageBinding) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        // Registers the row as local field 0, so its invalidation arrives in onFieldChange.
        setContainedBinding(this.currentLanguageItem);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root so it is not mistaken for a binding marker later.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where the data binding runtime looks for it.
        setRootTag(root);
        // Schedules the first full bind, so listeners are in place before the next frame draws.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x4 alone, since a full rebind covers every partial one.
        synchronized(this) {
                // 0x1: currentLanguageItem, 0x2: languageActivity, 0x4: full rebind.
                mDirtyFlags = 0x4L;
        }
        // A full rebind here also fully rebinds the row.
        currentLanguageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here too.
        if (currentLanguageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown variable ids so the caller knows the variable was not taken.
        if (BR.languageActivity == variableId) {
            setLanguageActivity((LanguageActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLanguageActivity(@Nullable LanguageActivity LanguageActivity) {
        // Stored before the flag and rebind request so executeBindings reads the new value.
        this.mLanguageActivity = LanguageActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageActivity);
        // Only schedules executeBindings. The listener does not change until that runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the row observes with the same lifecycle as this binding.
        currentLanguageItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only observed field, namely the included row.
            case 0 :
                return onChangeCurrentLanguageItem((ItemViewLanguageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentLanguageItem(ItemViewLanguageBinding CurrentLanguageItem, int fieldId) {
        // Only whole-binding changes mark the row dirty. Other field ids are left to the row
        // itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock. Changes made during this pass set fresh flags for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageActivity languageActivity = mLanguageActivity;
        android.view.View.OnClickListener languageActivityOnLanguageSelectedAndroidViewViewOnClickListener = null;

        // Runs when languageActivity changed (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (languageActivity != null) {
                // read languageActivity::onLanguageSelected; the listener object is reused and
                // only its target is replaced.
                languageActivityOnLanguageSelectedAndroidViewViewOnClickListener = (((mLanguageActivityOnLanguageSelectedAndroidViewViewOnClickListener == null) ? (mLanguageActivityOnLanguageSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLanguageActivityOnLanguageSelectedAndroidViewViewOnClickListener).setValue(languageActivity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // A null variable clears the listener, as the generated binding does.
            this.ivDone.setOnClickListener(languageActivityOnLanguageSelectedAndroidViewViewOnClickListener);
        }
        // Runs every pass, even when no flag of this binding is set.
        executeBindingsOn(currentLanguageItem);
    }
    /**
     * Method-reference listener for {@code languageActivity::onLanguageSelected}; setValue returns
     * null for a null target, so no listener is set then.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds a strong reference to the activity while attached.
         */
        private LanguageActivity value;
        public OnClickListenerImpl setValue(LanguageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because a listener is attached only when setValue returned
            // it for a non-null target.
            this.value.onLanguageSelected(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentLanguageItem
        flag 1 (0x2L): languageActivity
        flag 2 (0x4L): null (invalidateAll)
    flag mapping end*/
    //end
}
