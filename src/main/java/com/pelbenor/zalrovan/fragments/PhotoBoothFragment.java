/*
 * Lets the user take a camera photo, lay one of the `PhotoFrame` frames over it through
 * `PhotoFrameComposer`, preview the result, and save it to the gallery or share it.
 * `onViewCreated` builds the composer with the first frame, fills the horizontal frame list, and
 * starts the camera at once when the activity intent carries a true `afterBrew` extra. The camera
 * result (request 728) and each frame tap recompose the bitmap and refresh the preview. Saving
 * first checks storage permission; when a request is needed, saving resumes in
 * `onRequestPermissionsResult` under request 786. Tapping the preview switches between a
 * fullscreen view and the normal layout with controls.
 */
package com.pelbenor.zalrovan.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.PhotoFrame;

import app.zalrovan.feature.AnalyticsLogger;
import app.zalrovan.feature.PhotoFrameComposer;
import list.PhotoFrameAdapter;
import app.binding.PhotoBoothBinding;
import app.edit.BaseActivityFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoBoothFragment extends BaseActivityFragment<MainActivity> {

    /**
     * Inflated in `onCreateView`; every view access goes through it.
     */
    private PhotoBoothBinding binding;

    private PhotoFrameAdapter frameAdapter;
    private PhotoFrameComposer photoModel;
    private LinearLayoutManager frameLayoutManager;
    private List<PhotoFrame> frames;
    /**
     * Tells which mode the next preview tap switches to: when true, the tap goes fullscreen and
     * then sets the flag to false.
     */
    private boolean fullscreen = true;
    /**
     * Read from the `afterBrew` intent extra and passed with every save and share analytics event.
     */
    private boolean openedAfterBrew;
    /**
     * Created in `onViewCreated`; save and share log through it, so they must not run before the
     * view is created.
     */
    AnalyticsLogger analytics;

    private void onToggleClick(View view) {
        toggleFullscreen();
    }

    private void bindClickListeners() {
        binding.shareContainer.setOnClickListener(this::onShareClick);
        binding.saveContainer.setOnClickListener(this::onSaveClick);
        binding.captureContainer.setOnClickListener(this::onCameraClick);
    }

    private void setupToggleButton(@Nullable Bundle savedInstanceState) {
        try {
            binding.photoImageView.setOnClickListener(this::onToggleClick);
        } catch (Throwable e) {
            BrewUtils.showErrorToast(activity);
            BrewUtils.logException(e);
        }
    }

    /**
     * The composer returns the framed bitmap, which becomes the preview; the controls are then
     * re-evaluated because a bitmap may now exist.
     */
    private void updatePreviewImage() {
        Bitmap scaled = photoModel.compose();
        binding.photoImageView.setImageBitmap(scaled);
        updateControlVisibility();
    }

    /**
     * The frame list and action buttons are shown only while the composer holds a composed bitmap,
     * so they stay hidden until a photo has been composed.
     */
    private void updateControlVisibility() {
        try {
            int visibility = photoModel.getComposedBitmap() != null ? View.VISIBLE : View.GONE;
            binding.frameListView.setVisibility(visibility);
            binding.buttonsContainer.setVisibility(visibility);
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    /**
     * When permission is requested, saving continues from onRequestPermissionsResult. If the user
     * denies it, nothing is saved and a message says so.
     */
    private void saveImage() {
        if (! hasStoragePermission()) {
            requestStoragePermission();
        } else {
            saveAndNotify();
        }
    }

    /**
     * Runtime permissions start at API 23, so older devices already hold the permission and save
     * directly. The request code 786 must match the one checked in `onRequestPermissionsResult`.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            final int REQUEST_EXTERNAL_STORAGE = 786;
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            saveAndNotify();
        }
    }

    /**
     * The file name is the app name plus a timestamp in the form day-month-year, underscore,
     * hour-minute-second, plus `.JPG`, so two saves in the same second get the same name.
     */
    private void writeBitmapToGallery(Bitmap finalBitmap, String folderFileName) throws IOException {
        String photoLabel = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String fileName = getString(R.string.app_name) + photoLabel + ".JPG";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 shared storage is written through MediaStore, with no permission.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderFileName);
            // `insert` creates the gallery row and returns its URI, and the JPEG (quality 100) is
            // streamed into it.
            OutputStream out = activity.getContentResolver().openOutputStream(activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return;
        }
        // Before API 29 the file is written directly under the external storage root, in a folder
        // named by `folderFileName`.
        String fileFolderFullPath = Environment.getExternalStorageDirectory() + "/" + folderFileName;

        File f = new File(Environment.getExternalStorageDirectory() + "/" + folderFileName);
        if (!f.exists()) {
            f.mkdirs();
        }
        File fullFile = new File(fileFolderFullPath);
        File file = new File(fullFile, fileName);
        // A file with the same name, saved within the same second, is replaced.
        if (file.exists())
            file.delete();
        FileOutputStream out = new FileOutputStream(file);
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();

        // After the file is written, a MediaStore row pointing at its absolute path through
        // `_data` makes it visible in the gallery.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.DESCRIPTION, "description");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.getDefault()).hashCode());
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.getDefault()));
        values.put("_data", file.getAbsolutePath());
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Writes the composed bitmap into a folder named after the app. The success toast and the
     * analytics event come only after the write returns; any failure is logged and shown as an
     * error toast instead.
     */
    private void saveAndNotify() {
        try {
            writeBitmapToGallery(photoModel.getComposedBitmap(), getString(R.string.app_name));
            Toast.makeText(getAppContext(), R.string.photoSaved, Toast.LENGTH_SHORT).show();
            analytics.logPhotoSave(photoModel.getFrameName(), openedAfterBrew);
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToast(getAppContext());
        }
    }

    /**
     * `index` is an adapter position into `frames`, which is the same list the adapter displays.
     * Failures are only logged, so the preview keeps its previous frame.
     */
    private void selectFrame(int index) {
        try {
            photoModel.setFrame(frames.get(index));
            updatePreviewImage();
        } catch (Throwable e) {
            BrewUtils.logException(e);

        }
    }

    /**
     * The camera app writes the full-size image to the composer's prepared file through a
     * `FileProvider` URI. The result arrives in `onActivityResult` with request 728. If no app
     * handles the capture intent, nothing happens.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getAppContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = photoModel.prepareImageFile();
            } catch (Throwable ex) {
                BrewUtils.logException(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // `getUriForFile` needs this authority to match a provider the app declares; the
                // camera app can only write through the resulting content URI.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.pelbenor.zalrovan.fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 728);
            }
            else {
                BrewUtils.showErrorToast(getAppContext());
            }
        }
    }

    private boolean hasStoragePermission() {
        // From API 29 writes go through MediaStore and need no permission, so the check passes
        // there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void toggleFullscreen() {
        try {
            // With no composed bitmap yet, tapping the preview does nothing.
            if (photoModel.getComposedBitmap() == null) {
                return;
            }
            // Starts from the current constraints and moves only the image's bottom edge: to the
            // container bottom with no margin for fullscreen, or to the top of the frame list with
            // a 24 px margin otherwise.
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.root);
            int visibility;

            if (fullscreen) {
                set.connect(R.id.photoImageView, ConstraintSet.BOTTOM, R.id.container, ConstraintSet.BOTTOM, 0);
                binding.root.setBackgroundColor(Color.BLACK);
                activity.getSupportActionBar().hide();
                visibility = View.GONE;
            } else {
                set.connect(R.id.photoImageView, ConstraintSet.BOTTOM, R.id.frameListView, ConstraintSet.TOP, 24);
                binding.root.setBackgroundColor(ContextCompat.getColor(getAppContext(), R.color.material_primary));
                activity.getSupportActionBar().show();
                visibility = View.VISIBLE;
            }
            set.applyTo(binding.root);
            binding.buttonsContainer.setVisibility(visibility);
            // Unlike `updateControlVisibility`, this also hides the capture button while in
            // fullscreen.
            binding.captureContainer.setVisibility(visibility);
            binding.frameListView.setVisibility(visibility);
            fullscreen = ! fullscreen;
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToast(getAppContext());
        }
    }

    private void onFrameSelected(int position) {
        selectFrame(position);
    }


    private void onShareClick(View v) {
        shareImage();
    }

    private void onSaveClick(View v) {
        saveImage();
    }

    private void onCameraClick(View v) {
        takePhoto();
    }

    /**
     * The composed bitmap is written as a PNG to `images/image.png` in the cache directory and
     * shared through a content URI. `FLAG_GRANT_READ_URI_PERMISSION` lets the receiving app read
     * the file; the image reaches it through `EXTRA_STREAM` with type `image/png`.
     */
    public void shareImage() {
        try {
            File cachePath = new File(activity.getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            photoModel.getComposedBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            File imText = new File(activity.getCacheDir(), "images");
            File newFile = new File(imText, "image.png");
            Uri contentUri = FileProvider.getUriForFile(activity, "com.pelbenor.zalrovan.fileprovider", newFile);
            if (contentUri != null) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                shareIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.setType("image/png");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));

                // This is logged once the chooser opens, whether or not the user finishes sharing.
                analytics.logPhotoShare(photoModel.getFrameName(), openedAfterBrew);
            }
        }
        catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToast(getAppContext());
        }
    }



    public void takePhoto() {
        launchCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture reloads the photo; a cancelled capture keeps the previous
        // preview.
        if (requestCode == 728 && resultCode == Activity.RESULT_OK) {
            try {
                photoModel.loadPhoto();
                updatePreviewImage();
            } catch (Throwable e) {
                BrewUtils.logException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhotoBoothBinding.inflate(inflater, container, false);

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        try {
            // Shows the action bar again, because fullscreen mode may have hidden it.
            activity.getSupportActionBar().show();
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 786) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveAndNotify();
            } else {
                Toast.makeText(getAppContext(), R.string.storagePermissionDenied, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (activity.getIntent() != null) {
            Bundle extras = activity.getIntent().getExtras();
        }
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean launchAfterBrew = false;
        if (activity.getIntent().getExtras() != null) {
            openedAfterBrew = activity.getIntent().getExtras().getBoolean("afterBrew", false);
            launchAfterBrew = openedAfterBrew;
            // The extra is removed from the activity intent, so later reads of that intent in this
            // activity do not start the camera again.
            activity.getIntent().removeExtra("afterBrew");
        }

        // Frames follow the enum's declaration order, and the first one is preselected on the
        // composer.
        frames = Arrays.asList(PhotoFrame.values());

        photoModel = new PhotoFrameComposer(activity);
        photoModel.setFrame(frames.get(0));
        frameAdapter = new PhotoFrameAdapter(activity, frames, this::onFrameSelected);
        binding.frameListView.setAdapter(frameAdapter);
        frameLayoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.frameListView.setLayoutManager(frameLayoutManager);
        frameAdapter.notifyDataSetChanged();
        setupToggleButton(savedInstanceState);
        updateControlVisibility();
        analytics = new AnalyticsLogger(getAppContext());
        analytics.logPhotoBoothLaunched();
        // The camera starts last, after the composer, the list and `analytics` are ready.
        if (launchAfterBrew) {
            takePhoto();
        }
    }
}
