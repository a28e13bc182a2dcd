/*
 * Builds a framed photo. prepareImageFile creates a temporary JPEG file and records its path,
 * loadPhoto decodes the photo from that path, and compose draws it onto a scaled frame drawable
 * with a logo and caches the result. loadPhoto needs prepareImageFile first, and compose needs
 * loadPhoto and setFrame first. Without a photo, compose returns null; with a photo but no frame,
 * drawing throws, and compose logs the error and returns null. The frame's draw-below flag decides
 * whether the photo sits under or over the frame art.
 */
package app.zalrovan.feature;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.PhotoFrame;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoFrameComposer {

    private Activity activity;
    private String photoPath = null;

    private PhotoFrame frame;

    private Bitmap photo;
    private Bitmap composed;

    public PhotoFrameComposer(Activity activity) {
        this.activity = activity;
    }

    private Bitmap composeFrame(Bitmap frameBitmap, Bitmap photoBitmap, Bitmap logoBitmap) {
        // The canvas takes the frame's size and config; the photo and logo are placed on it at
        // percentage offsets.
        Bitmap result = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), frameBitmap.getConfig());
        Canvas canvas = new Canvas(result);
        // When drawBelow is set, the photo is drawn first so the frame art covers it; otherwise
        // the photo is drawn over the frame.
        if (frame.isDrawBelow()) {
            drawPhoto(canvas, photoBitmap);
            canvas.drawBitmap(frameBitmap, new Matrix(), null);
        } else {
            canvas.drawBitmap(frameBitmap, new Matrix(), null);
            drawPhoto(canvas, photoBitmap);
        }
        // The logo is drawn last, so it sits above both the photo and the frame.
        drawLogo(canvas, photoBitmap, logoBitmap);
        return result;
    }

    private Bitmap createDrawableBitmap(int drawableRes, int width, int height) {
        Drawable logoDrawable = activity.getResources().getDrawable(drawableRes);
        Bitmap logoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(logoBitmap);
        // setBounds stretches the drawable to exactly the requested width and height, whatever its
        // own aspect ratio.
        logoDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        logoDrawable.draw(canvas);
        return logoBitmap;
    }

    private void drawLogo(Canvas canvas, Bitmap photoBitmap, Bitmap logoBitmap) {
        // The logo's x offset uses the left margin plus one percent: for a photo 1000 wide with
        // margin 5, x = 1000*6/100 = 60, against 50 for the photo.
        canvas.drawBitmap(logoBitmap, photoBitmap.getWidth() * (1 + frame.getLeftMarginPercent()) / 100, photoBitmap.getHeight() * frame.getLogoTopMarginPercent() / 100, null);
    }

    private void drawPhoto(Canvas canvas, Bitmap bitmap) {
        // Offsets scale with the photo's own size, so the same frame works at any resolution.
        canvas.drawBitmap(bitmap, bitmap.getWidth() * frame.getLeftMarginPercent() / 100, bitmap.getHeight() * frame.getTopMarginPercent() / 100, null);
    }

    private Bitmap createLogoBitmap(Bitmap photoBitmap) {
        int logoHeight = photoBitmap.getHeight() * frame.getLogoHeightPercent() / 100;
        // Width keeps a fixed 1.774 ratio to height: a 1000-high photo with logo height 10 percent
        // gives 100 high and (int)177.4 = 177 wide.
        int logoWidth = (int) (1.774 * logoHeight);
        return createDrawableBitmap(R.drawable.ic_hashtag_logo_text_simple, logoWidth, logoHeight);
    }


    public File prepareImageFile() throws IOException {
        File photo = createTempImageFile();
        // Recorded so that loadPhoto can later decode the photo from this file.
        photoPath = photo.getAbsolutePath();
        return photo;
    }

    public File createTempImageFile() throws IOException {
        // The timestamp prefix groups names by capture time; createTempFile also inserts a
        // generated part, so two calls in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    public String getFrameName() {
        // Returns an empty string when no frame has been set.
        return frame != null ? frame.name() : "";
    }

    public Bitmap getComposedBitmap() {
        return composed;
    }

    public Bitmap compose() {
        try {
            if (photo != null) {
                // The framed size is the photo plus a percentage: 1000 wide with widthPercent 20
                // gives 1000 + 200 = 1200.
                int framedWidth = photo.getWidth() + photo.getWidth() * frame.getWidthPercent() / 100;
                int framedHeight = photo.getHeight() + photo.getHeight() * frame.getHeightPercent() / 100;
                Bitmap frameBitmap = createDrawableBitmap(frame.getDrawableId(), framedWidth, framedHeight);
                Bitmap logoBitmap = createLogoBitmap(photo);
                composed = composeFrame(frameBitmap, photo, logoBitmap);
                return composed;
            }
        } catch (Throwable ex) {
            BrewUtils.logException(ex);
        }
        return null;
    }


    public void loadPhoto() throws IOException {
        // photoPath is null until prepareImageFile runs, and constructing a File from null throws.
        File file = new File(photoPath);
        photo = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), Uri.fromFile(file));
    }

    public void setFrame(PhotoFrame frame) {
        this.frame = frame;
    }
}
