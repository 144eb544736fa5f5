/*
 * Stand-in for the office document engine's com.evtavo.office.wp.control.Word (the engine, a
 * document renderer, is not in the first commit): a scrolling view of the document's text, which
 * can be selected; with the members NewToolbar calls (the selection, the current view type).
 */
package com.evtavo.office.wp.control;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

public class Word extends ScrollView {
  /** The one view type of this stand-in: the text as one flowing page. */
  public static final int ROOT_TYPE_TEXT = 0;

  private final TextView textView;
  private final Highlight highlight = new Highlight();

  public Word(Context context, String text) {
    super(context);
    textView = new TextView(context);
    int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
    textView.setPadding(pad, pad, pad, pad);
    textView.setTextIsSelectable(true);
    textView.setText(text);
    addView(textView);
  }

  public Highlight getHighlight() {
    return highlight;
  }

  public int getCurrentRootType() {
    return ROOT_TYPE_TEXT;
  }

  /** The document's text. */
  public CharSequence getText() {
    return textView.getText();
  }

  /** The selected part of the text. */
  public CharSequence getSelectedText() {
    int a = textView.getSelectionStart();
    int b = textView.getSelectionEnd();
    return textView.getText().subSequence(Math.min(a, b), Math.max(a, b));
  }

  /** The selection in the document. */
  public class Highlight {
    public boolean isSelectText() {
      return textView.hasSelection();
    }
  }
}
