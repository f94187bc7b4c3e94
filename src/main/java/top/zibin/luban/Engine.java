package top.zibin.luban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads an image from an InputStreamProvider source and writes a downsampled, re-encoded copy to
 * the target file.
 */
class Engine {

    // source image stream provider
    private InputStreamProvider srcImg;

    // output file
    private File tagImg;

    // source width
    private int srcWidth;

    // source height
    private int srcHeight;

    // write PNG instead of JPEG
    private boolean focusAlpha;

    /**
     * The size is read at once; a source that cannot be opened throws FileNotFoundException here.
     */
    Engine(InputStreamProvider source, File target, boolean focusAlpha) throws FileNotFoundException {
        this.tagImg = target;
        this.srcImg = source;
        this.focusAlpha = focusAlpha;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels. The stream is requested
        // again for each later read.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeStream(source.open(), null, options);
        this.srcWidth = options.outWidth;
        this.srcHeight = options.outHeight;
    }

    /**
     * Calculating Zoom Rate
     */
    private int computeSize() {
        //先强制设置偶数
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        // Odd sizes round up to even: 1001x3001 becomes 1002x3002. Even sizes stay, so calling
        // this again changes nothing.
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;

        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);

        // Examples after rounding up to even sizes: 3000x4000 gives scale 0.75 and sample 2;
        // 1000x3000 gives scale 0.333 and ceil(3000 / 3840) = 1.
        float scale = ((float) shortSide / longSide);
        //图片长宽比例不超出 16:9 的比例
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                //不足 1664 像素, 不压缩
                return 1;

            } else if (longSide < 4990) {
                //1664 - 4989 像素, 压缩至长宽的 1/2
                return 2;

            } else if (longSide > 4990 && longSide < 10240) {
                //4991 - 10239 像素, 压缩至长宽的 1/4
                return 4;

            } else {
                // Also covers longSide exactly 4990, because neither branch above includes it:
                // 4990 / 1280 = 3. For 12800 the result is 10.
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        }

        //图片长宽比例超出 16:9 的比例
        else if (scale <= 0.5625 && scale > 0.5) {
            //没超过宽度 1280 的, 不压缩
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            //忽略不合理的比例, 直接用 1280 进行压缩
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    /**
     * Rotation uses filtering and returns a new bitmap. The input bitmap is not recycled here.
     */
    private Bitmap rotatingImage(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();

        // Clockwise about the origin; createBitmap moves the result back into view.
        matrix.postRotate(angle);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    File compress() throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder rounds the sample size down to a power of two: 3 decodes at half, 10 at an
        // eighth.
        options.inSampleSize = computeSize();

        Bitmap tagBitmap = BitmapFactory.decodeStream(srcImg.open(), null, options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Rotation is applied only to JPEG sources, and each check opens its own stream from the
        // source.
        if (Checker.SINGLE.isJPG(srcImg.open())) {
            // Rotates the already-downsampled bitmap, so the smaller image is the one turned.
            tagBitmap = rotatingImage(tagBitmap, Checker.SINGLE.getOrientation(srcImg.open()));
        }
        // focusAlpha selects PNG to keep transparency. PNG is lossless, so quality 60 affects only
        // JPEG output.
        tagBitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
        // The encoded bytes are already in the stream, so the bitmap can be released before the
        // file is written.
        tagBitmap.recycle();
        // An existing target file is overwritten.
        FileOutputStream fos = new FileOutputStream(tagImg);
        try {
            // The whole encoded image is held in memory until it is written here.
            fos.write(stream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        stream.close();

        return tagImg;
    }
}
