/*
 * Stand-in for the office document engine's control (the engine, a document renderer, is not in
 * the first commit): openFile reads a plain text file (UTF-8) and shows its text in a Word view.
 * Of the toolbar's actions it carries out only copy (the selected text to the clipboard).
 */
package com.evtavo.office.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.evtavo.office.wp.control.Word;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MainControl implements IControl {
  /** The toolbar's copy action. */
  public static final int COPY = 268435458;

  private final Context context;
  private Word word;

  public MainControl(Context context) {
    this.context = context;
  }

  /** Opens the file; throws IOException when it cannot be read. */
  public void openFile(String filePath) throws IOException {
    String text = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
    word = new Word(context, text);
  }

  @Override
  public View getView() {
    return word;
  }

  @Override
  public void actionEvent(int actionID, Object obj) {
    if (actionID == COPY && word != null && word.getHighlight().isSelectText()) {
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText("text", word.getSelectedText()));
    }
  }
}
