/*
 * Opens the file named by the "filePath" extra through a MainControl and fills appFrame with that
 * control's view, with the "FileName" extra as the header title. If opening throws an IOException
 * or a RuntimeException, a toast is shown and the activity finishes before any button gets a
 * listener. Back, share and the two full-screen buttons are wired only once the view is in place.
 * Full screen swaps the toolbar for the exit button and hides the system bars. Sharing sends the
 * same path to a chooser as a FileProvider content URI.
 */
package com.evtavo.office.officereader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.evtavo.office.officereader.databinding.AppActivityBinding;
import com.evtavo.office.system.MainControl;

import java.io.File;
import java.io.IOException;

/**
 * Shows a saved document (a .txt note) given by the extras "filePath" and "FileName": the name in
 * the header, the document in appFrame, with back, share and full screen.
 */
public class AppActivity extends AppCompatActivity {
    private AppActivityBinding binding;
    /**
     * Set once in onCreate and read again by shareFile, so the file that is shared is always the
     * one the control opened.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        filePath = getIntent().getStringExtra("filePath");
        binding.headerText.setText(getIntent().getStringExtra("FileName"));
        // The reader has no ad unit of its own.
        binding.adLayout.getRoot().setVisibility(View.GONE);
        // The screen opens out of full screen, so only the enter button shows; setFullScreen swaps
        // the two buttons afterwards.
        binding.exitFullScreen.setVisibility(View.GONE);

        MainControl control = new MainControl(this);
        try {
            control.openFile(filePath);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps a finishing activity from adding a view or setting any
            // listener.
            return;
        }
        binding.appFrame.addView(control.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Routing through the dispatcher gives the header's back button the same handling as the
        // system back gesture.
        binding.backBtn.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.shareFile.setOnClickListener(v -> shareFile());
        binding.enterFullScreen.setOnClickListener(v -> setFullScreen(true));
        binding.exitFullScreen.setOnClickListener(v -> setFullScreen(false));
    }

    private void setFullScreen(boolean fullScreen) {
        binding.toolbarApp.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        binding.exitFullScreen.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        // systemBars covers both the status and the navigation bar; they stay hidden until the
        // exit button calls this with false.
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(getWindow(), binding.getRoot());
        if (fullScreen) {
            insets.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            insets.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    private void shareFile() {
        try {
            // getUriForFile throws IllegalArgumentException when the path lies outside the
            // provider's configured roots; that, or any other RuntimeException, ends in the
            // some_error toast instead of a crash.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant, the receiving app could not open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, binding.headerText.getText()));
        } catch (RuntimeException e) {
            Toast.makeText(this, getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    }
}
