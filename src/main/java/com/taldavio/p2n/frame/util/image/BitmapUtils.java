package com.taldavio.p2n.frame.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Loading of picture files: decoding at a size fit for the screen, and the rotation that the
 * camera wrote into the file's EXIF data.
 */
public class BitmapUtils {
    /** Longest side, in pixels, that a decoded picture keeps at most (halved until it fits). */
    private static final int MAX_SIDE = 2048;

    /**
     * Decodes the picture at path; null when the file is missing or not a picture.
     */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division; e.g. a 5000x3000 picture tests 5000, 2500, 1250, so sample becomes 4
        // and the bitmap is about 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Cleared for the second pass, which would otherwise again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) that makes the picture upright; 0 when
     * the file has no orientation or can't be read.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as upright rather than failing the caller.
            return 0;
        }
    }

    /**
     * Returns a copy of bitmap turned clockwise by degree; the bitmap itself when there is nothing
     * to turn.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // A multiple of 360, negative ones included, needs no turn.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the result; a 90 or 270 turn swaps width and height. The source
        // bitmap is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
