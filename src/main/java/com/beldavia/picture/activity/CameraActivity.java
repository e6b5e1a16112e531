package com.beldavia.picture.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Card photo on Android 7+: hands the shot to the system camera through the app's FileProvider
 * (a file:// Uri is refused there), writing to the "dirAndFile" extra. Like CardCameraActivity it
 * answers 1 when the picture was saved and 0 when it was cancelled.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_SYSTEM_CAMERA = 1;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a target path there is nothing for the camera to write to, so the activity
        // answers 0 at once.
        String savePath = getIntent().getStringExtra("dirAndFile");
        if (savePath == null) {
            setResult(0);
            finish();
            return;
        }
        photoFile = new File(savePath);
        // On re-creation the camera was already started, so only photoFile is restored for
        // onActivityResult to check.
        if (savedInstanceState != null) {
            return;
        }
        // Creates the target folder before the camera writes into it. The authority must equal the
        // provider declared as package name + ".fileprovider".
        photoFile.getParentFile().mkdirs();
        Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app read and write the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_SYSTEM_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SYSTEM_CAMERA) {
            // A cancelled shot and an empty file both answer 0. Only a non-empty file counts as
            // saved.
            setResult(resultCode == RESULT_OK && photoFile.length() > 0 ? 1 : 0);
            finish();
        }
    }
}
