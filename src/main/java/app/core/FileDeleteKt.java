/*
 * Deletes a file or a directory tree bottom-up, so each directory's contents are removed before
 * the directory itself. A failed delete does not stop the walk, and the remaining entries are
 * still attempted.
 */
package app.core;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

public class FileDeleteKt extends ZeroLevelBase {
    public FileDeleteKt() {
        super(0);
    }

    public static void deleteRecursively(File file) {
        FileTreeWalk walk = FilesKt.walk(file, FileWalkDirection.BOTTOM_UP);
        Iterator iter = walk.iterator();
        boolean allOk = true;
        while (iter.hasNext()) {
            File f = (File) iter.next();
            boolean deleted = f.delete();
            allOk = (deleted || !f.exists()) && allOk;
        }
    }
}
