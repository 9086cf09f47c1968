/*
 * Stores protobuf fields as parallel arrays of tags and values, where a tag's low three bits give
 * the wire type and the rest give the field number. storeField appends to a mutable set and grows
 * the arrays through ensureCapacity. writeTo and getSerializedSize both switch on the wire type
 * and recurse into nested sets for groups. The size is cached after the first computation and
 * storeField leaves the cache as it is, so the size should be read only after all fields are
 * stored.
 */
package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds fields as parallel arrays of wire tags and values.
 */
public final class UnknownFieldSet {
  /**
   * Number of slots in use; after growth the arrays can be longer than this.
   */
  public int count;
  public int[] tags;
  public Object[] values;

  /**
   * Only a mutable set accepts storeField; the shared empty default instance is built immutable.
   */
  public boolean mutable;
  /**
   * -1 means the size has not been computed yet.
   */
  public int memoizedSize = -1;

  public static final UnknownFieldSet DEFAULT_INSTANCE =
      new UnknownFieldSet(0, new int[0], new Object[0], false);

  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /** Serializes the set and writes it to {@code output}. */
  public final void writeTo(BaseHandler output) throws IOException {
    // An empty set writes nothing.
    if (count != 0) {
      CodedOutput out = (CodedOutput) output.target;
      for (int i = 0; i < count; i++) {
        int tag = tags[i];
        Object value = values[i];
        // For example, tag 26 gives field 3 with wire type 2, which is length-delimited.
        int fieldNumber = tag >>> 3;
        switch (tag & 0x7) {
          case 0: // varint
            out.writeUInt64((Long) value, fieldNumber);
            break;
          case 1: // fixed 64-bit
            out.writeFixed64((Long) value, fieldNumber);
            break;
          case 2: // length-delimited
            output.writeBytes(fieldNumber, (ByteString) value);
            break;
          case 3: // group, written between start (3) and end (4) tags
            out.writeTag(fieldNumber, 3);
            ((UnknownFieldSet) value).writeTo(output);
            out.writeTag(fieldNumber, 4);
            break;
          case 5: // fixed 32-bit
            out.writeFixed32(fieldNumber, (Integer) value);
            break;
          // Wire types 4, 6 and 7 are not stored as values here and go to throwWrapped with an
          // InvalidProtocolBufferException.
          default:
            MultiModeCallback.throwWrapped(InvalidProtocolBufferException.create());
            return;
        }
      }
    }
  }

  /**
   * Get the number of bytes required to encode this set.
   *
   * <p>The result is only computed on the first call and memoized after that.
   */
  public final int getSerializedSize() {
    int size = memoizedSize;
    // Any cached value other than -1 is returned without walking the fields again.
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      int fieldNumber = tag >>> 3;
      switch (tag & 0x7) {
        case 0: // varint
          // For example, field 1 holding 300 takes a 1-byte tag plus a 2-byte varint, 3 bytes in
          // all.
          size += (
              CodedOutput.computeTagSize(fieldNumber) +
              CodedOutput.computeUInt64SizeNoTag((long) values[i]));
          break;
        case 5: // fixed 32-bit
          size += (
              CodedOutput.computeTagSize(fieldNumber) + /* fixed*/ 4);
          break;
        case 1: // fixed 64-bit
          size += (
              CodedOutput.computeTagSize(fieldNumber) + /* fixed*/ 8);
          break;
        case 2: // length-delimited
          size += CodedOutput.computeBytesSize(fieldNumber, (ByteString) values[i]);
          break;
        case 3: // group
          // A group counts its tag twice, once for the start tag and once for the end tag, plus
          // the nested set's own size.
          size += (CodedOutput.computeTagSize(fieldNumber) * 2) + ((UnknownFieldSet) values[i]).getSerializedSize();
          break;
        default:
          // Unlike writeTo, an unknown wire type here throws IllegalStateException wrapping the
          // protobuf exception.
          throw new IllegalStateException(InvalidProtocolBufferException.create());
      }
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Appends a field to the set.
   */
  public final void storeField(int tag, Object value) {
    if (mutable) {
      ensureCapacity(count + 1);

      tags[count] = tag;
      values[count] = value;
      count++;
    } else {
      // An immutable set refuses the append through throwUnsupported.
      MultiModeCallback.throwUnsupported();
    }
  }

  public final void ensureCapacity(int minCapacity) {
    if (minCapacity > tags.length) {
      // The arrays grow by half the count, and by at least enough for minCapacity and never below
      // 8. For example, 8 full slots grow to 12, and a first growth from empty gives 8.
      int newCapacity = count + (count / 2);
      if (newCapacity < minCapacity) {
        newCapacity = minCapacity;
      }
      if (newCapacity < 8) {
        newCapacity = 8;
      }
      tags = Arrays.copyOf(tags, newCapacity);
      values = Arrays.copyOf(values, newCapacity);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet)) {
      return false;
    }
    UnknownFieldSet other = (UnknownFieldSet) obj;
    // Only the first count entries are compared, so spare array slots never affect equality.
    if (count != other.count) {
      return false;
    }
    int[] tags = this.tags;
    int[] otherTags = other.tags;
    for (int i = 0; i < count; i++) {
      if (tags[i] != otherTags[i]) {
        return false;
      }
    }
    Object[] values = this.values;
    Object[] otherValues = other.values;
    for (int i = 0; i < count; i++) {
      if (!values[i].equals(otherValues[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the count, a rolling hash of the tags and a rolling hash of the values, each seeded
    // with 17. Like equals, it covers only the first count entries.
    int result = 17;
    int tagsHash = 17;
    int valuesHash = 17;

    result = (31 * result) + count;
    int[] tags = this.tags;
    for (int i = 0; i < count; i++) {
      tagsHash = (31 * tagsHash) + tags[i];
    }
    result = (31 * result) + tagsHash;
    Object[] values = this.values;
    for (int i = 0; i < count; i++) {
      valuesHash = (31 * valuesHash) + values[i].hashCode();
    }
    return (31 * result) + valuesHash;
  }
}
