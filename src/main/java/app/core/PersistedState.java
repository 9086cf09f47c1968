/*
 * Holds a version, flags, creation time and size, and reads or writes them to a file as two ints
 * then two longs in DataOutputStream's big-endian format, 24 bytes in all. load and save use the
 * same field order, so a file written by save loads back as an equal object. Equality and hashing
 * cover all four fields.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * A state record of two ints and two longs, stored as a separate file.
 */
public final class PersistedState {

  public final int flags;

  public final long size;

  public final int version;

  public final long createdAt;

  public PersistedState(final int version, final int flags, final long createdAt, final long size) {
    this.version = version;
    this.flags = flags;
    this.createdAt = createdAt;
    this.size = size;
  }

  public static PersistedState load(File f) throws IOException {
    // A file shorter than 24 bytes makes readInt or readLong throw EOFException; any bytes after
    // the first 24 are ignored.
    try (final DataInputStream stream = new DataInputStream(new FileInputStream(f))) {
      return new PersistedState(stream.readInt(), stream.readInt(), stream.readLong(), stream.readLong());
    }
  }

  public final void save(File f) throws IOException {
    //noinspection ResultOfMethodCallIgnored
    f.delete();
    try (final DataOutputStream stream = new DataOutputStream(new FileOutputStream(f))) {
      stream.writeInt(version);
      stream.writeInt(flags);
      stream.writeLong(createdAt);
      stream.writeLong(size);
    }
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }

    if (null == obj || !(obj instanceof PersistedState)) {
      return false;
    }

    final PersistedState other = (PersistedState) obj;
    return flags == other.flags
      && createdAt == other.createdAt
      && version == other.version
      && size == other.size;
  }

  @Override
  public final int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(flags, createdAt, version, size);
  }
}
