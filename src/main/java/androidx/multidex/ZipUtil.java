package androidx.multidex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Computes a CRC32 over the central directory of an APK, giving a cheap fingerprint of its entries
 * without reading the whole file.
 */
final class ZipUtil {
    static final int BUFFER_SIZE = 16384;

    /**
     * The file is always closed, even when the end record cannot be found.
     */
    static long getZipCrc(File apk) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(apk, "r");
        try {
            ZipEndRecord endRecord = findEndRecord(raf);
            return computeCrc(raf, endRecord);
        } finally {
            raf.close();
        }
    }

    /**
     * Reads and validates the End Of Central Directory (EOCD) record in order to locate the Central
     * Directory (CD).
     *
     * @param raf file which might contain a ZIP
     * @return end record with offset of central directory in the file
     * @throws IOException if EOCD record offset couldn't be found
     */
    static ZipEndRecord findEndRecord(RandomAccessFile raf) throws IOException {
        // End Of Central Directory (EOCD) record is the last element of the zip file.
        // Here is its format.
        // .ZIP file comment length        2 bytes
        // .ZIP file comment       (variable size)
        // We first check that file length is >= min EOCD record size.
        long fileLength = raf.length();
        // 22 bytes is the size of an end record with an empty comment, so anything shorter cannot
        // hold one.
        if (fileLength < 22) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // Scanning starts where a record with no comment would begin and moves one byte back per
        // step toward the start.
        long recordPosition = fileLength - 22;
        // place lower bound for the EOCD position 64K below the end of the file
        long searchRange = 65536L;
        // The comment length field is 2 bytes, so the record cannot begin more than about 64K
        // before that position.
        long lowerBound = recordPosition - searchRange;
        if (lowerBound < 0) {
            lowerBound = 0;
        }
        // End Of Central Directory signature, stored little-endian
        int reverseTag = Integer.reverseBytes(0x06054b50);

        do {
            raf.seek(recordPosition);

            // readInt is big-endian, so the little-endian signature is compared in reversed byte
            // order.
            if (raf.readInt() == reverseTag) {
                ZipEndRecord rec = new ZipEndRecord();

                // 2 bytes number of this disk
                raf.skipBytes(2);
                // 2 bytes number of the disk with start of central dir
                raf.skipBytes(2);
                // 2 bytes number of entries in central directory on this disk
                raf.skipBytes(2);
                // 2 bytes number of entries in central directory (total)
                raf.skipBytes(2);
                // 4 bytes size of central directory
                int rawCentralDirectoryLength = raf.readInt();
                // Masking keeps the unsigned 32-bit value, so 0xFFFFFFFF becomes 4294967295
                // instead of -1.
                rec.centralDirectorySize = Integer.reverseBytes(rawCentralDirectoryLength) & 0xffffffffL;
                // 4 bytes offset of central directory
                int rawCentralDirectoryOffset = raf.readInt();
                rec.centralDirectoryOffset = Integer.reverseBytes(rawCentralDirectoryOffset) & 0xffffffffL;

                return rec;
            }

            recordPosition--;
        } while (recordPosition >= lowerBound);

        throw new ZipException("End Of Central Directory signature not found");
    }

    static long computeCrc(RandomAccessFile raf, ZipEndRecord endRecord) throws IOException {
        CRC32 crc = new CRC32();
        long cenOffset = endRecord.centralDirectoryOffset;
        long cenLength = endRecord.centralDirectorySize;

        raf.seek(cenOffset);
        int readBytesCount;
        // Never reads past the directory: with a 40000-byte directory the reads are 16384, 16384,
        // then 7232 bytes.
        int bytesToRead = (int) Math.min(BUFFER_SIZE, cenLength);
        byte[] buffer = new byte[BUFFER_SIZE];

        readBytesCount = raf.read(buffer, 0, bytesToRead);
        while (readBytesCount != -1) {
            crc.update(buffer, 0, readBytesCount);

            cenLength -= readBytesCount;
            // Stops once exactly the directory length is hashed; an early end of file stops the
            // loop on -1 instead.
            if (cenLength == 0) break;

            bytesToRead = (int) Math.min(BUFFER_SIZE, cenLength);
            readBytesCount = raf.read(buffer, 0, bytesToRead);
        }
        return crc.getValue();
    }
}
