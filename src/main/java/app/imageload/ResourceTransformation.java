/*
 * Names Glide's ResourceTranscoder contract, which ByteBufferTransformation and
 * ResourceLoaderFactory implement, each switching on a kind code.
 */
package app.imageload;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public interface ResourceTransformation extends ResourceTranscoder {
    /** Transforms the decoded data. */
    Resource transcode(Resource resource, Options options);
}
