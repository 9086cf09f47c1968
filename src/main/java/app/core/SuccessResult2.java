/*
 * Represents a successful work result with empty output data, and gives it value-based equality,
 * hashing and string form.
 */
package app.core;

import androidx.work.Data;

// 描述成功状态的Result类。
public final class SuccessResult2 extends WorkResult {
    public final Data mOutputData;

    /**
     * The output is always Data.EMPTY, so every instance equals every other.
     */
    public SuccessResult2() {
        this.mOutputData = Data.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && SuccessResult2.class == o.getClass()) {
            SuccessResult2 that = (SuccessResult2)o;
            return this.mOutputData.equals(that.mOutputData);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash mixes the class name's hash with the output data's hash instead of relying on
        // object identity, so equal instances hash alike.
        int result = SuccessResult2.class.getName().hashCode();
        result = 31 * result + this.mOutputData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.mOutputData + "}";
    }
}
