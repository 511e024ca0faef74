// Stand-in for Android-Image-Cropper's CropImageView: shows the image fitted to the view with a
// fixed, centred crop frame; rotation and flips are baked into the kept bitmap, and the crop is
// the largest centred rectangle of the locked ratio, or the whole image when the ratio is free.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cropRect = new Rect();
    private final RectF image = new RectF();
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        show(bm);
    }

    /** Locks the crop to aspectRatioX:aspectRatioY, e.g. the screen's width and height. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be greater than 0");
        }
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
        aspectRatioX = 1;
        aspectRatioY = 1;
        fixAspectRatio = false;
        resetCropRect();
    }

    /** Puts the crop frame back at the largest centred rectangle for the current ratio state. */
    public void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cropW = w;
            int cropH = h;
            if (fixAspectRatio) {
                if ((long) w * aspectRatioY > (long) h * aspectRatioX) {
                    cropW = (int) Math.max(1, Math.min(w, (long) h * aspectRatioX / aspectRatioY));
                } else {
                    cropH = (int) Math.max(1, Math.min(h, (long) w * aspectRatioY / aspectRatioX));
                }
            }
            int left = (w - cropW) / 2;
            int top = (h - cropH) / 2;
            cropRect.set(left, top, left + cropW, top + cropH);
        }
        invalidate();
    }

    /** Rotates clockwise by degrees (negative turns counter-clockwise). */
    public void rotateImage(int degrees) {
        if (bitmap != null && degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            transform(matrix);
        }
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

    /** The current image cut to the crop frame; null before any image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top,
                cropRect.width(), cropRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Bitmap coordinates to view coordinates, as ImageView draws it.
        image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        crop.set(cropRect);
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(crop);
        image.offset(getPaddingLeft(), getPaddingTop());
        crop.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, framePaint);
    }

    private void transform(Matrix matrix) {
        if (bitmap != null) {
            show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true));
        }
    }

    private void show(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetCropRect();
    }
}
