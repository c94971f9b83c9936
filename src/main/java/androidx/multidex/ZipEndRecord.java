package androidx.multidex;

/**
 * Where a zip's central directory lies, as its end record tells.
 */
final class ZipEndRecord {
    /**
     * Offset from the start of the file and length in bytes of the central directory.
     */
    long centralDirectoryOffset;
    long centralDirectorySize;
}
