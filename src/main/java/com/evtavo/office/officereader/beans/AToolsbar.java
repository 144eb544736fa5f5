package com.evtavo.office.officereader.beans;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evtavo.office.system.IControl;

/**
 * Base of the reader's toolbars: a row of AImageButtons, each sending its action id to the control
 * when clicked. Subclasses add their buttons and enable or disable them in updateStatus.
 */
public class AToolsbar extends LinearLayout implements View.OnClickListener {
    protected IControl control;

    public AToolsbar(Context context, IControl control) {
        super(context);
        this.control = control;
        setOrientation(HORIZONTAL);
    }

    /** Adds a button with its icon, disabled icon and label (string resource), enabled or not. */
    public void addButton(int iconID, int disableIconID, int textID, int actionID, boolean enabled) {
        AImageButton button = new AImageButton(getContext(), iconID, disableIconID,
                getContext().getString(textID), actionID);
        add(button, enabled);
    }

    /** Adds a check button: checked and unchecked icons, disabled icon, and the two labels. */
    public void addCheckButton(int checkIconID, int uncheckIconID, int disableIconID,
                                       int checkTextID, int uncheckTextID, int actionID, boolean enabled) {
        AImageButton button = new AImageButton(getContext(), checkIconID, uncheckIconID, disableIconID,
                getContext().getString(checkTextID), getContext().getString(uncheckTextID), actionID);
        add(button, enabled);
    }

    private void add(AImageButton button, boolean enabled) {
        button.setEnabled(enabled);
        // All buttons share this toolbar as their listener, and onClick tells them apart by action
        // id.
        button.setOnClickListener(this);
        addView(button);
    }

    /** Enables or disables the button of that action. */
    public void setEnabled(int actionID, boolean enabled) {
        // Every button with that action id changes, not only the first one found.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AImageButton && ((AImageButton) child).getActionID() == actionID) {
                child.setEnabled(enabled);
            }
        }
    }

    /** Brings the buttons' states up to date with the document; subclasses say how. */
    public void updateStatus() {
    }

    @Override
    public void onClick(View v) {
        if (v instanceof AImageButton) {
            // The action id is sent with no data.
            control.actionEvent(((AImageButton) v).getActionID(), null);
        }
    }

    /** Lets go of the buttons and the control. */
    public void dispose() {
        // The buttons go along with the control, so no click can reach the control once it is
        // cleared.
        removeAllViews();
        control = null;
    }
}
