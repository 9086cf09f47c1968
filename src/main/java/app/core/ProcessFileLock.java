/*
 * Guards a named resource with two locks: an in-process ReentrantLock, shared through a static
 * registry keyed by name, and an optional file lock on name.lck in the given directory. acquire
 * takes the in-process lock first and, if asked, then the file lock. release closes the channel,
 * which drops the file lock, and then unlocks. Each acquire must be matched by a release on the
 * same thread.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ProcessFileLock {

    public static final HashMap lockRegistry = new HashMap();
    public final File lockFile;
    public final Lock lock;
    public FileChannel channel;
    public final boolean deleteOnRelease;

    public ProcessFileLock(String name, File lockDirectory, boolean deleteOnRelease) {
        // A null name throws NullPointerException here, before anything is registered.
        name.getClass();
        this.deleteOnRelease = deleteOnRelease;
        this.lockFile = lockDirectory != null ? new File(lockDirectory, name + ".lck") : null;
        Object lock;
        // Doing the get-or-create inside one synchronized block means every instance with the same
        // name gets the same lock.
        synchronized (lockRegistry) {
            lock = lockRegistry.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                lockRegistry.put(name, lock);
            }
        }
        this.lock = (Lock) lock;
    }

    public final void release() {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {
        }
        lock.unlock();
    }

    public final void acquire(boolean tryFileLock) {
        lock.lock();
        if (tryFileLock) {
            File file = this.lockFile;

            try {
                if (file == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                FileOutputStream outputStream = new FileOutputStream(file);
                FileChannel channel = outputStream.getChannel();
                channel.lock();
                this.channel = channel;
            } catch (IOException e) {
                // If the file lock fails, the in-process lock stays held, so release must still be
                // called.
                channel = null;
            }

        }
    }
}
