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
 * Reads an image from a c_2 source and writes a downsampled, re-encoded copy to the target file.
 */
class b_2 {

    // source image stream provider
    private c_2 a;

    // output file
    private File b;

    // source width
    private int c;

    // source height
    private int d;

    // write PNG instead of JPEG
    private boolean e;

    b_2(c_2 source, File target, boolean focusAlpha) throws FileNotFoundException {
        this.b = target;
        this.a = source;
        this.e = focusAlpha;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels. The stream is requested
        // again for each later read.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeStream(source.b(), null, options);
        this.c = options.outWidth;
        this.d = options.outHeight;
    }

    /**
     * Calculating Zoom Rate
     */
    private int b() {
        //先强制设置偶数
        c = c % 2 == 1 ? c + 1 : c;
        d = d % 2 == 1 ? d + 1 : d;

        int longSide = Math.max(c, d);
        int shortSide = Math.min(c, d);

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
    private Bitmap c(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();

        matrix.postRotate(angle);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    File a() throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = b();

        Bitmap tagBitmap = BitmapFactory.decodeStream(a.b(), null, options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Rotation is applied only to JPEG sources, and each check opens its own stream from the
        // source.
        if (Checker.SINGLE.isJPG(a.b())) {
            tagBitmap = c(tagBitmap, Checker.SINGLE.getOrientation(a.b()));
        }
        // e selects PNG to keep transparency. PNG is lossless, so quality 60 affects only JPEG
        // output.
        tagBitmap.compress(e ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
        // The encoded bytes are already in the stream, so the bitmap can be released before the
        // file is written.
        tagBitmap.recycle();
        FileOutputStream fos = new FileOutputStream(b);
        try {
            fos.write(stream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        stream.close();

        return b;
    }
}
