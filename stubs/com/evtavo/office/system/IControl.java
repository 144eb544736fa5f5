/*
 * Stand-in for the office document engine's com.evtavo.office.system.IControl (the engine, a
 * document renderer, is not in the first commit): the control of one open document, with only the
 * members the reader's code calls: the document's view and the toolbar's actions.
 */
package com.evtavo.office.system;

import android.view.View;

public interface IControl {
  View getView();

  void actionEvent(int actionID, Object obj);
}
