/*
 * Maps layout ids to binding classes in two steps. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id
 * into a small local constant, then getDataBinder switches on that constant and checks the root
 * view's tag before constructing the binding. getLayoutId goes the other way, from a tag string
 * back to the resource id, and convertBrIdToString turns BR ids into names. Each tag string
 * appears both in the switch and in InnerLayoutIdLookup, and the two must match.
 */
package com.example.speechtotext;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.speechtotext.databinding.ActivityLanguageBindingImpl;
import com.example.speechtotext.databinding.DialogPermissionBindingImpl;
import com.example.speechtotext.databinding.ItemViewFontBindingImpl;
import com.example.speechtotext.databinding.ItemViewLanguageBindingImpl;
import com.example.speechtotext.databinding.ItemViewRateUsBindingImpl;

import java.util.HashMap;

/**
 * The app module's data binding mapper, written as the data binding compiler generates it: it
 * creates the binding class of each data-binding layout (the ones whose root carries the tag
 * layout/NAME_0) and answers the runtime's layout-id and BR-id lookups. Layouts not listed here
 * get null, which tells DataBindingUtil they have no data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a data-binding layout".
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  private static final int LAYOUT_DIALOGPERMISSION = 2;

  private static final int LAYOUT_ITEMVIEWFONT = 3;

  private static final int LAYOUT_ITEMVIEWLANGUAGE = 4;

  private static final int LAYOUT_ITEMVIEWRATEUS = 5;

  /**
   * Sized for the five data-binding layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.speechtotext.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.speechtotext.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.speechtotext.R.layout.item_view_font, LAYOUT_ITEMVIEWFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.speechtotext.R.layout.item_view_language, LAYOUT_ITEMVIEWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.speechtotext.R.layout.item_view_rate_us, LAYOUT_ITEMVIEWRATEUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in the table, for example a plain layout's id, gives 0. That fails the check
    // below and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag tells which layout (and which configuration) the view was inflated from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout whose root tag names a different layout does not return null: it throws,
      // because the view does not match the layout id passed in.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWFONT: {
          if ("layout/item_view_font_0".equals(tag)) {
            return new ItemViewFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLANGUAGE: {
          if ("layout/item_view_language_0".equals(tag)) {
            return new ItemViewLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWRATEUS: {
          if ("layout/item_view_rate_us_0".equals(tag)) {
            return new ItemViewRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_rate_us is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only <merge>-rooted layouts bind several root views; the app has none.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, a root without a tag still throws; in every other case this method
    // returns null, since no case builds a binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The map sits in a nested holder class, so it is built only when the first lookup loads that
    // class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put below, for example 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two BR ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.languageActivity, "languageActivity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_language_0", com.example.speechtotext.R.layout.activity_language);
      sKeys.put("layout/dialog_permission_0", com.example.speechtotext.R.layout.dialog_permission);
      sKeys.put("layout/item_view_font_0", com.example.speechtotext.R.layout.item_view_font);
      sKeys.put("layout/item_view_language_0", com.example.speechtotext.R.layout.item_view_language);
      sKeys.put("layout/item_view_rate_us_0", com.example.speechtotext.R.layout.item_view_rate_us);
    }
  }
}
