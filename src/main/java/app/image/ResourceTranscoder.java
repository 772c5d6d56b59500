package app.image;

import load.Options;

import engine.Resource;

/**
 * Converts a resource holding Source into a resource holding Result.
 */
public interface ResourceTranscoder<Source, Result> {
    public Resource<Result> transcode(Resource<Source> toTranscode,Options options);
}
