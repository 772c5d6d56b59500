/*
 * Declares one step that converts a resource of one type into another.
 */
package app.image;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Source, Result> {
    public Resource<Result> transcode(Resource<Source> toTranscode,Options options);
}
