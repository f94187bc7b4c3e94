/*
 * Supplies image bytes through open(), which Engine calls anew for each read, plus the source
 * path.
 */
package top.zibin.luban;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface InputStreamProvider {

    InputStream open() throws FileNotFoundException;

    String getPath();
}
