/*
 * Walks a file tree depth-first, keeping one frame per open directory on a stack. The constructor
 * seeds the stack with a walker for a root directory or a single node for a root file, and marks
 * the iteration finished for anything else. Each computeNext() pulls from the top frame, pops
 * exhausted frames, and descends into subdirectories until a file to emit is found. It stores that
 * file and sets state 1, or sets state 2 when the stack empties.
 */
package app.core;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

import kotlin.io.FileWalkDirection;

/**
 * An iterator to traverse the file tree.
 */
public final class FileTreeIterator2 extends FileIterator {
    /**
     * A stack of incomplete [Walker] instances corresponding to the directories
     */
    public final ArrayDeque stack;
    /**
     * Supplies the root, the walk direction and the maximum depth.
     */
    public final FileTreeWalk walkOptions;

    public FileTreeIterator2(FileTreeWalk options) {
        super(0);
        this.walkOptions = options;
        this.stack = new ArrayDeque();
        File rootFile = options.root;
        if (rootFile.isDirectory()) {
            stack.push(createWalker(rootFile));
        } else if (rootFile.isFile()) {
            stack.push(new FileNode(Objects.requireNonNull(rootFile)));
        } else {
            // A root that is neither directory nor file, e.g. a missing path, yields nothing.
            this.state = 2;
        }
    }

    public final Walker createWalker(File directory) {
        FileWalkDirection direction = walkOptions.direction;
        // TOP_DOWN and BOTTOM_UP choose the walker type; any other direction throws through
        // throwDefault.
        switch (direction) {
            case TOP_DOWN:
                return new TopDownWalker(this, directory);
            case BOTTOM_UP:
                return new FileTreeIterator(this, directory);
            default:
                MultiModeCallback.throwDefault();
                return null;
        }
    }

    @Override
    public final void computeNext() {
        File nextFile;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            Node topFrame = (Node) arrayDeque.peek();
            if (topFrame == null) {
                nextFile = null;
                break;
            } else {
                nextFile = topFrame.nextFile();
                if (nextFile == null) {
                    // An exhausted frame is dropped, and the loop asks its parent frame for the
                    // next file.
                    arrayDeque.pop(); 
                    continue; 
                }
                
                // A frame returning its own root is emitted, not re-entered, which keeps the walk
                // from looping. A directory is also emitted without entry once depth reaches the
                // limit: with maxDepth 1, the root walker alone fills the stack, so every
                // subdirectory is returned but not opened.
                if (nextFile.equals(topFrame.root) || !nextFile.isDirectory() || arrayDeque.size() >= this.walkOptions.maxDepth) {
                    break;
                }

                // The subdirectory gets its own frame, and the loop continues inside it.
                arrayDeque.push(createWalker(nextFile));
            }
        }

        if (nextFile != null) {
            this.nextFile = nextFile;
            this.state = 1;
        } else {
            state = 2;
        }
    }
}
