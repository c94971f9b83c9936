/*
 * Checks ZipUtil.getZipCrc against a CRC32 computed here over the central directory of zips built
 * in memory. It covers a zip with a trailing comment, one without, and files that are no zip.
 */
package androidx.multidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a zip and returns the CRC32 of its central directory, found by counting bytes. */
    private long writeZip(File file, String comment) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (int i = 0; i < 3; i++) {
            ZipEntry entry = new ZipEntry("entry" + i + ".txt");
            // A fixed time, so both zips hold the same directory whenever they are written.
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("content " + i).getBytes());
            zip.closeEntry();
        }
        // Flushing after the last closeEntry puts all entry data in the buffer, so its size marks
        // where close starts writing the central directory.
        zip.flush();
        int directoryStart = bytes.size();
        if (comment != null) {
            // The comment is written only by close, into the end record that follows the
            // directory.
            zip.setComment(comment);
        }
        zip.close();
        byte[] data = bytes.toByteArray();
        Files.write(file.toPath(), data);
        // The end record takes 22 bytes plus the comment, so the directory ends that far before
        // the file's end. With the 30-character comment used below, the CRC covers data up to 52
        // bytes from the end.
        int directoryEnd = data.length - 22 - (comment == null ? 0 : comment.length());
        CRC32 crc = new CRC32();
        crc.update(Arrays.copyOfRange(data, directoryStart, directoryEnd));
        return crc.getValue();
    }

    @Test
    public void crcCoversTheCentralDirectoryWithOrWithoutComment() throws Exception {
        File plain = folder.newFile("plain.zip");
        File commented = folder.newFile("commented.zip");
        long expected = writeZip(plain, null);

        assertEquals(expected, ZipUtil.getZipCrc(plain));
        assertEquals(writeZip(commented, "a comment after the end record"), ZipUtil.getZipCrc(commented));
        // The same names, contents and fixed time give both files the same directory, so the
        // comment must not change the CRC.
        assertEquals(expected, ZipUtil.getZipCrc(commented));
    }

    @Test
    public void fileTooShortOrWithoutEndRecordIsNoZip() throws Exception {
        File tiny = folder.newFile("tiny.zip");
        // 21 bytes is one short of the smallest end record; 1000 zero bytes are long enough but
        // hold no end-record signature.
        Files.write(tiny.toPath(), new byte[21]);
        File zeros = folder.newFile("zeros.zip");
        Files.write(zeros.toPath(), new byte[1000]);

        ZipException tooShort = assertThrows(ZipException.class, () -> ZipUtil.getZipCrc(tiny));
        assertTrue(tooShort.getMessage().contains("too short"));
        ZipException noRecord = assertThrows(ZipException.class, () -> ZipUtil.getZipCrc(zeros));
        assertTrue(noRecord.getMessage().contains("signature not found"));
    }
}
