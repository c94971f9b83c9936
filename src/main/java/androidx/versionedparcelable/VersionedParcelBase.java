package androidx.versionedparcelable;

import android.os.Parcelable;

/**
 * A stream of fields, each found again by its id: the members that an implementation writes and
 * reads them with.
 */
abstract class VersionedParcelBase {

    /**
     * Opens the field with the given id; what is written next belongs to it.
     */
    public abstract void startField(int fieldId);

    /**
     * Ends the field that startField opened.
     */
    public abstract void closeField();

    /**
     * Moves to the field with the given id, or tells that there is none.
     */
    public abstract boolean seekToField(int fieldId);

    /**
     * A parcel for the fields nested in the current one.
     */
    protected abstract VersionedParcelBase createSubParcel();

    /**
     * Each write goes into the field that startField opened last; reads return values in the order
     * they were written.
     */
    public abstract void writeInt(int val);

    public abstract void writeString(String s);

    public abstract void writeByteArray(byte[] b);

    public abstract void writeParcelable(Parcelable p);

    public abstract int readInt();

    public abstract String readString();

    /**
     * An array written as null must read back as null, not as an empty array.
     */
    public abstract byte[] readByteArray();

    public abstract Parcelable readParcelable();
}
