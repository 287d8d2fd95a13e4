/*
 * Glide decoder that turns a File model into a FileFetcher resource holding that same File; width,
 * height and options are ignored.
 */
package app.file;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File model, int width, int height, Options options) throws IOException {
        return new FileFetcher(model);
    }

    @Override
    public boolean handles(File model, Options options) throws IOException {
        // Claims every File model, whatever the options.
        return true;
    }
}
