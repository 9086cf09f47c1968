package app.core;

import java.io.File;

import kotlin.io.FileWalkDirection;

public class FileDeleteKt extends ZeroLevelBase {
    public FileDeleteKt() {
        super(0);
    }

    public static void deleteRecursively(File file) {
        // Walks bottom-up, so a directory's contents are deleted before the directory itself.
        FileTreeWalk walk = new FileTreeWalk(file, FileWalkDirection.BOTTOM_UP, null, null, null, 0, 32, null);
        FileTreeIterator2 iter = new FileTreeWalkIterator(walk);
        boolean allOk = true;
        while (iter.hasNext()) {
            File f = (File) iter.next();
            boolean deleted = f.delete();
            // A file that no longer exists counts as deleted.
            allOk = (deleted || !f.exists()) && allOk;
        }
    }
}
