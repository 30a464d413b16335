package app.imageload;

import app.image.engine.Resource;
import app.image.options.Options;

/**
 * Turns a decoded resource into another resource, given the load options.
 */
public interface ResourceTransformation {
    /** Transforms the decoded data. */
    Resource transform(Resource resource, Options options);
}
