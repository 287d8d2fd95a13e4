/*
 * Wraps a non-null File as a Glide Resource that returns that same File and reports a fixed size
 * of one.
 */
package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileFetcher implements Resource<File> {
    public final File file;

    public FileFetcher(File argument) {
        // A null argument fails here with the given message, so getResourceClass never sees a null
        // file.
        file = Objects.requireNonNull(argument, "Argument must not be null");
    }

    @Override
    public File get() {
        return file;
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
