// Stand-in for Android-Image-Cropper's CropImageView: shows the image fitted to the view; rotation
// and flips are baked into the kept bitmap, and the crop is the largest centred rectangle of the
// locked ratio, or the whole image when the ratio is free.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private final Rect cropRect = new Rect();
    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetCropRect();
    }

    /** Locks the crop to aspectRatioX:aspectRatioY, e.g. the screen's width and height. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        resetCropRect();
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    /** Frees the ratio, so the crop becomes the whole image. */
    public void clearAspectRatio() {
        fixAspectRatio = false;
        resetCropRect();
    }

    /** Puts the crop back at the largest centred rectangle for the current ratio state. */
    public void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = h;
        if (fixAspectRatio) {
            if ((long) w * aspectRatioY > (long) h * aspectRatioX) {
                cropW = (int) Math.max(1, (long) h * aspectRatioX / aspectRatioY);
            } else {
                cropH = (int) Math.max(1, (long) w * aspectRatioY / aspectRatioX);
            }
        }
        // The crop stays centred; unlike the library, no touch moves or resizes it.
        cropRect.set((w - cropW) / 2, (h - cropH) / 2, (w + cropW) / 2, (h + cropH) / 2);
    }

    /** Rotates clockwise by degrees (negative turns counter-clockwise). */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        transform(matrix);
    }

    public void flipImageVertically() {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        transform(matrix);
    }

    /** The current image cut to the crop; null before any image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top,
                cropRect.width(), cropRect.height());
    }

    private void transform(Matrix matrix) {
        if (bitmap != null) {
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true));
        }
    }
}
