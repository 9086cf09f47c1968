/*
 * Hands out one directory level of a file-tree walk, one entry per nextFile call, using the
 * onEnter, onFail and onLeave callbacks in the outer walker's config. children, index, listFailed
 * and reportedRoot carry progress between calls.
 */
package app.core;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileTreeIterator extends DirWalkState {
    public boolean reportedRoot;
    public File[] children;
    public int index;
    public boolean listFailed;
    public final FileTreeIterator2 outer;

    public FileTreeIterator(FileTreeIterator2 fileTreeIterator2, File file) {
        super(file);
        this.outer = fileTreeIterator2;
        file.getClass();
    }

    // Returns the children first, then the directory itself, then null.
    @Override
    public final File nextFile() {
        TreeWalkConfig config = this.outer.config;
        // The directory is listed on the first call only, and listFailed stops a failed listing
        // from being retried.
        if (!this.listFailed && this.children == null) {
            Function1 onEnter = config.onEnter;
            // When onEnter returns false, null comes back without listing and without changing
            // state, so the next call asks onEnter again.
            if (onEnter != null && !((Boolean) onEnter.invoke(this.root)).booleanValue()) {
                return null;
            }
            File[] listFiles = this.root.listFiles();
            this.children = listFiles;
            if (listFiles == null) {
                Function2 function2 = config.onFail;
                if (function2 != null) {
                    function2.invoke(this.root, new FileAccessException(this.root, null, "Cannot list files in a directory", 2, null));
                }
                // After a failed listing the directory itself is still returned next.
                this.listFailed = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int length = fileArr.length;
            int i = this.index;
            if (length > i) {
                fileArr.getClass();
                this.index = i + 1;
                return fileArr[i];
            }
        }
        if (!this.reportedRoot) {
            this.reportedRoot = true;
            return this.root;
        }
        // Once the directory has been returned, each call runs onLeave if it is set and returns
        // null.
        Function1 function1 = config.onLeave;
        if (function1 != null) {
            function1.invoke(this.root);
            return null;
        }
        return null;
    }
}
