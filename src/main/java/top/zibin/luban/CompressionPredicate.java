package top.zibin.luban;

/** Decides from its path whether an image is compressed at all. */
public interface CompressionPredicate {
    /**
     * True to compress; false hands the image back unchanged.
     */
    boolean apply(String path);
}
