/*
 * Stand-in for the lzy ImagePicker library (com.lzy.imagepicker), which no registry serves.
 * Has no screen of its own. It opens the system picker (ACTION_GET_CONTENT, several pictures when
 * the select limit is above 1) and copies each picked picture, up to the limit, to a file of its
 * own; with EXTRAS_TAKE_PICKERS it has the camera (ACTION_IMAGE_CAPTURE) write a photo to a file.
 * The files go to getExternalFilesDir(null)/imagepicker; the camera gets the photo file through
 * the app's FileProvider, authority "<package>.fileprovider", whose paths must cover that folder.
 * Returns the ImageItems under ImagePicker.EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS, or nothing
 * (RESULT_CANCELED) when no picture was picked or taken.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final String TAG = "ImageGridActivity";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_TAKE = 2;
    private static final String STATE_PHOTO = "photo";

    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String photo = savedInstanceState.getString(STATE_PHOTO);
            mPhotoFile = photo == null ? null : new File(photo);
            return;
        }
        try {
            if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
                mPhotoFile = newFile();
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhotoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().getSelectLimit() > 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot create the photo file", e);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString(STATE_PHOTO, mPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE) {
            items.add(new ImageItem(mPhotoFile.getAbsolutePath(), "image/jpeg"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
            for (Uri uri : pickedUris(data)) {
                if (items.size() >= ImagePicker.getInstance().getSelectLimit()) {
                    break;
                }
                try {
                    items.add(copy(uri));
                } catch (IOException e) {
                    Log.e(TAG, "cannot copy " + uri, e);
                }
            }
        }
        if (!items.isEmpty()) {
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private ImageItem copy(Uri uri) throws IOException {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new ImageItem(file.getAbsolutePath(), getContentResolver().getType(uri));
    }

    private File newFile() throws IOException {
        File dir = new File(getExternalFilesDir(null), "imagepicker");
        dir.mkdirs();
        return File.createTempFile("IMG_", ".jpg", dir);
    }
}
