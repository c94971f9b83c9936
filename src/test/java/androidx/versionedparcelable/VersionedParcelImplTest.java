/*
 * Writes fields by id into an Android Parcel through VersionedParcelImpl, rewinds that parcel and
 * reads the fields back, under Robolectric so Parcel works off a device. The tests cover each
 * value kind, a null byte array, a Parcelable, a sub-parcel nested in a field and ids that were
 * never written.
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelImplTest {

    /**
     * Writing leaves the parcel's position at its end, so reading starts again from 0 on a new
     * VersionedParcelImpl over the same parcel.
     */
    private static VersionedParcelImpl reader(Parcel parcel) {
        parcel.setDataPosition(0);
        return new VersionedParcelImpl(parcel);
    }

    @Test
    public void fieldsAreReadBackByIdInWrittenOrder() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelImpl out = new VersionedParcelImpl(parcel);
        out.startField(1);
        out.writeInt(42);
        out.startField(2);
        out.writeString("name");
        out.startField(3);
        out.writeByteArray(new byte[]{1, 2, 3});
        out.startField(4);
        out.writeByteArray(null);
        out.startField(5);
        out.writeParcelable(new Rect(1, 2, 3, 4));
        // Only the last field is closed; each earlier one is followed straight by the next
        // startField.
        out.closeField();

        VersionedParcelImpl in = reader(parcel);
        assertTrue(in.seekToField(1));
        assertEquals(42, in.readInt());
        assertTrue(in.seekToField(2));
        assertEquals("name", in.readString());
        assertTrue(in.seekToField(3));
        assertArrayEquals(new byte[]{1, 2, 3}, in.readByteArray());
        assertTrue(in.seekToField(4));
        // The null array written in field 4 comes back as null, not as an empty array.
        assertNull(in.readByteArray());
        assertTrue(in.seekToField(5));
        assertEquals(new Rect(1, 2, 3, 4), in.readParcelable());
    }

    @Test
    public void subParcelIsBoundedByItsFieldAndMissingIdsAreNotFound() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelImpl out = new VersionedParcelImpl(parcel);
        out.startField(1);
        // The sub-parcel writes inside field 1 of the outer parcel, so its field 7 lies within
        // that field.
        VersionedParcelBase inner = out.createSubParcel();
        inner.startField(7);
        inner.writeString("inner");
        inner.closeField();
        out.startField(2);
        out.writeInt(9);
        out.closeField();

        VersionedParcelImpl in = reader(parcel);
        assertTrue(in.seekToField(1));
        VersionedParcelBase sub = in.createSubParcel();
        assertTrue(sub.seekToField(7));
        assertEquals("inner", sub.readString());
        // The outer field 2 lies past the sub-parcel's end.
        assertFalse(sub.seekToField(2));
        assertTrue(in.seekToField(2));
        assertEquals(9, in.readInt());
        // Id 3 was never written, so seeking it reports false rather than failing.
        assertFalse(in.seekToField(3));
    }
}
