/*
 * An ImageView that keeps a fixed action id and picks its icon and content description from its
 * enabled and checked state. showState recomputes both: after construction, after each setEnabled,
 * and after each click that flips a check button. Both public constructors go through the private
 * one. The plain one passes checkable as false, so its checked flag stays false and only the
 * normal icon and label are ever shown.
 */
package com.evtavo.office.officereader.beans;

import android.content.Context;
import android.widget.ImageView;

/**
 * A toolbar button: an icon that stands for one control action. Disabled, it shows its disabled
 * icon. A check button also has a checked icon and label, and flips between them on each click.
 */
public class AImageButton extends ImageView {
    private final int actionID;
    private final int normalIconID;
    private final int disableIconID;
    private final int checkIconID;
    private final String normalText;
    private final String checkText;
    private final boolean checkable;
    /**
     * Starts false, so a check button first shows its unchecked icon and text; only an enabled
     * click changes it.
     */
    private boolean checked;

    public AImageButton(Context context, int iconID, int disableIconID, String text, int actionID) {
        this(context, iconID, disableIconID, text, actionID, false, 0, null);
    }

    public AImageButton(Context context, int checkIconID, int uncheckIconID, int disableIconID,
                        String checkText, String uncheckText, int actionID) {
        this(context, uncheckIconID, disableIconID, uncheckText, actionID, true, checkIconID, checkText);
    }

    private AImageButton(Context context, int iconID, int disableIconID, String text, int actionID,
                         boolean checkable, int checkIconID, String checkText) {
        super(context);
        this.normalIconID = iconID;
        this.disableIconID = disableIconID;
        this.normalText = text;
        this.actionID = actionID;
        this.checkable = checkable;
        this.checkIconID = checkIconID;
        this.checkText = checkText;
        setClickable(true);
        showState();
    }

    public int getActionID() {
        return actionID;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        showState();
    }

    @Override
    public boolean performClick() {
        if (checkable && isEnabled()) {
            checked = !checked;
            showState();
        }
        // The flip happens before super.performClick, so the click listener that runs inside it
        // already sees the new state.
        return super.performClick();
    }

    private void showState() {
        if (!isEnabled()) {
            setImageResource(disableIconID);
        } else {
            setImageResource(checked ? checkIconID : normalIconID);
        }
        // The label follows checked even while the button is disabled, though the icon has
        // switched to the disabled one.
        setContentDescription(checked ? checkText : normalText);
    }
}
