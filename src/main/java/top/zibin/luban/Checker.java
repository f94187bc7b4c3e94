package top.zibin.luban;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads what the engine needs to know of an image stream: whether it is a JPEG, and its rotation. */
enum Checker {
    SINGLE;

    /**
     * JPEG files start with the FF D8 marker followed by the FF of the next marker.
     */
    private static final byte[] JPEG_SIGNATURE = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};

    /** Whether the stream starts with the JPEG signature; the stream is read and closed. */
    boolean isJPG(InputStream is) {
        // The caller's stream is closed here.
        try (InputStream in = is) {
            byte[] head = new byte[JPEG_SIGNATURE.length];
            // A single read may return fewer than three bytes; that also counts as not a JPEG.
            int n = in.read(head);
            if (n < head.length) return false;
            for (int i = 0; i < head.length; i++) if (head[i] != JPEG_SIGNATURE[i]) return false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The clockwise rotation in degrees (0, 90, 180 or 270) that the image's EXIF asks for. */
    int getOrientation(InputStream is) {
        try (InputStream in = is) {
            // A missing tag reads as normal; flipped and transposed values also give 0.
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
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
            // Unreadable EXIF gives no rotation.
            return 0;
        }
    }
}
