/*
 * Stores and reads tagged fields in an Android Parcel, each framed by a header of two ints: the
 * field's total size and its id. On write, startField records the header position and writes a
 * zero placeholder before the id. The next startField calls closeField, which patches that size
 * once the data is written. On read, seekToField scans headers from the cursor, stepping by each
 * size, and leaves the Parcel at the matching field's data. Sub-parcels share the same Parcel but
 * work within a narrower frame.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

class VersionedParcelImpl extends VersionedParcelBase {
    // Keeps start position of each field in the buffer.
    private final SparseIntArray offsets;

    private final Parcel parcel;
    private final int frameStart;
    private final int frameEnd;
    private final String prefix;

    // Current field to be written.
    private int pendingField = -1;

    // Current offset of the reading/writing stream.
    private int cursor;

    /**
     * Frames everything from the current data position up to the Parcel's data size, with an empty
     * prefix.
     */
    VersionedParcelImpl(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "");
    }

    VersionedParcelImpl(Parcel p, int frameStart, int frameEnd, String prefix) {
        offsets = new SparseIntArray();
        cursor = 0;
        parcel = p;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        // Use these as initial values.
        cursor = this.frameStart;
        this.prefix = prefix;
    }

    /**
     * Finds the first data field matching. This searches sequentially through all fields.
     *
     * @return position to read data or -1 if match isn't found.
     */
    private int findField(int fieldId) {
        // The cursor only moves forward and keeps its place between calls, so a field lying before
        // an earlier match is not found again.
        while (cursor < frameEnd) {
            parcel.setDataPosition(cursor);
            int size = parcel.readInt();
            int id = parcel.readInt();
            // The size counts from the start of the header, so adding it moves the cursor to the
            // next header.
            cursor += size;
            if (id == fieldId) {
                return parcel.dataPosition();
            }
        }

        return -1;
    }

    @Override
    public void closeField() {
        // Write the size of the pending field into its header
        final int value = pendingField;
        if (value >= 0) {
            final int offset = offsets.get(value);
            final int pos = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The size includes the 8-byte header: a header at 100 with data ending at 140 writes
            // 40.
            parcel.writeInt(pos - offset);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    protected VersionedParcelBase createSubParcel() {
        // After a seekToField the cursor marks the end of that field, so the child frame stops
        // there; if no search has moved the cursor yet, the parent's frame end is kept.
        return new VersionedParcelImpl(parcel, parcel.dataPosition(),
                cursor == frameStart ? frameEnd : cursor,
                prefix + "  ");
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] b = new byte[length];
        parcel.readByteArray(b);
        return b;
    }

    @Override
    public boolean seekToField(int fieldId) {
        final int offset = findField(fieldId);
        if (offset == -1) {
            return false;
        }
        parcel.setDataPosition(offset);
        return true;
    }

    @Override
    public void startField(int fieldId) {
        closeField();
        pendingField = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public Parcelable readParcelable() {
        return parcel.readParcelable(VersionedParcelImpl.class.getClassLoader());
    }
}
