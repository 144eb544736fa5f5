/*
 * Builds a toolbar of image buttons for the word-processing view, each tagged with a numeric
 * action id, and routes clicks and enable states through the shared control. The constructor calls
 * init once to register the buttons. Later, updateStatus reads the control's current view and
 * toggles buttons by the same ids, and onClick forwards a pressed button's id to the control's
 * actionEvent.
 */
package com.evtavo.office.officereader.beans;

import android.content.Context;
import android.view.View;

import com.evtavo.office.officereader.R;
import com.evtavo.office.system.IControl;
import com.evtavo.office.wp.control.Word;

/**
 * Toolbar UI
 */
public class NewToolbar extends AToolsbar {

    public NewToolbar(Context content, IControl control) {
        super(content, control);
        init();
    }

    private void init() {
        // Each button is registered under an action id that later calls must repeat exactly; for
        // example, 268435458 here is the id that updateStatus enables only while text is selected.
        addButton(R.drawable.file_copy, R.drawable.file_copy_disable,
                R.string.file_toolsbar_copy, 268435458,
                true);
        addButton(R.drawable.app_find, R.drawable.app_find_disable,
                R.string.app_toolsbar_find, 536870912,
                true);
        addButton(R.drawable.wp_switch_view, R.drawable.wp_switch_view_disable,
                R.string.wp_toolsbar_switch_view, 805306369,
                true);

        addButton(R.drawable.app_print_n, R.drawable.app_print_d,
                R.string.wp_toolsbar_print_mode, 805306375,
                true);
        addButton(R.drawable.file_share, R.drawable.file_share_disable,
                R.string.file_toolsbar_share, 536870913,
                true);
        addButton(R.drawable.app_internet_search, R.drawable.app_internet_search_disable,
                R.string.app_toolsbar_internet_search, 536870914,
                true);
        // Unlike the plain buttons, this one is registered with three drawables and two label
        // strings rather than two drawables and one label.
        addCheckButton(R.drawable.file_star_check, R.drawable.file_star_uncheck,
                R.drawable.file_star_disable, R.string.file_toolsbar_mark_star,
                R.string.file_toolsbar_unmark_star, 268435464,
                true);

        addButton(R.drawable.app_drawing, R.drawable.app_drawing_disable,
                R.string.app_toolsbar_draw, 536870937,
                true);

    }

    @Override
    public void updateStatus() {
        // The cast assumes the control's view is a Word or null; any other view type throws
        // ClassCastException here.
        Word view = (Word) control.getView();
        // Each check tests the view for null before using it, so buttons stay disabled until a
        // view exists.
        setEnabled(536870914,
                view != null && view.getHighlight().isSelectText());
        setEnabled(268435458,
                view != null && view.getHighlight().isSelectText());
        // The button registered under 536870937 is enabled only when the view's current root type
        // equals 2.
        setEnabled(536870937,
                view != null && view.getCurrentRootType() == 2);
    }

    public void onClick(View v) {
        if (v instanceof AImageButton) {
            // Only AImageButton views carry an action id; other clicked views are ignored, and the
            // id is sent to the control with null data.
            int actionID = ((AImageButton) v).getActionID();

            if (actionID != 805306368) {
                control.actionEvent(actionID, null);
            } else {
                control.actionEvent(actionID, null);
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
