/*
 * Value holder with Kotlin data-class style equals, hashCode and toString over an index, a byte
 * array and four strings, all set once in the constructor.
 */
package com.zalderix.tilepuzzles.app.android;

import java.util.Arrays;
import java.util.Objects;

/**
 * Class used for holding various data to facilitate saving and sharing.
 */
public final class SaveAndShareData {
    private final int index;
    /**
     * The array is stored as given and getBytes returns that same array, so changes made by a
     * caller are seen by every holder of the object.
     */
    private final byte[] bytes;
    /**
     * ErrorToastTask puts toastFail at the start of its message; ToastTask shows toastSuccess.
     */
    private final String toastFail;
    private final String toastSuccess;
    private final String text;
    private final String title;

    public final int getIndex() {
        return this.index;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final String getToastFail() {
        return this.toastFail;
    }

    public final String getToastSuccess() {
        return this.toastSuccess;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public SaveAndShareData(int index, byte[] bytes, String toastFail, String toastSuccess, String text, String title) {
        super();
        this.index = index;
        this.bytes = bytes;
        this.toastFail = toastFail;
        this.toastSuccess = toastSuccess;
        this.text = text;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SaveAndShareData) {
                SaveAndShareData data = (SaveAndShareData)other;
                // All six fields must match; the strings compare with Objects.equals, so two null
                // fields count as equal.
                if (this.index == data.index && Objects.equals(this.bytes, data.bytes) && Objects.equals(this.toastFail, data.toastFail) && Objects.equals(this.toastSuccess, data.toastSuccess) && Objects.equals(this.text, data.text) && Objects.equals(this.title, data.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: each field's hash is added and the sum multiplied by 31
        // before the next, and null counts as 0. For example, index 1 with all other fields null
        // gives 31^5 = 28629151. Overflow wraps silently in int arithmetic.
        int result = this.index * 31;
        result = (result + (this.bytes != null ? Arrays.hashCode(this.bytes) : 0)) * 31;
        result = (result + (this.toastFail != null ? this.toastFail.hashCode() : 0)) * 31;
        result = (result + (this.toastSuccess != null ? this.toastSuccess.hashCode() : 0)) * 31;
        result = (result + (this.text != null ? this.text.hashCode() : 0)) * 31;
        return result + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Array contents are printed element by element, e.g. bytes=[1, 2], and null fields print
        // as null.
        return "SaveAndShareData(index=" + this.index + ", bytes=" + Arrays.toString(this.bytes) + ", toastFail=" + this.toastFail
                + ", toastSuccess=" + this.toastSuccess + ", text=" + this.text + ", title=" + this.title + ")";
    }
}
