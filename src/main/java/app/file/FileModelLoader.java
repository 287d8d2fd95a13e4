package app.file;

import java.io.File;
import java.io.IOException;

import app.decoder.DecodeOptions;
import app.decoder.SourceDecoder;
import app.resource.DecodedResource;

/**
 * Passes the file through unchanged: the requested width, height and options are ignored and no
 * decoding happens.
 */
public final class FileModelLoader implements SourceDecoder<File, File> {
    @Override
    public DecodedResource<File> decode(File model, int width, int height, DecodeOptions options) throws IOException {
        return new FileFetcher(model);
    }

    @Override
    public boolean handles(File model, DecodeOptions options) throws IOException {
        // Accepts every file, so this decoder claims any File model regardless of options.
        return true;
    }
}
