// Stand-in for Glide's UnitTranscoder.
package com.bumptech.glide.load.resource.transcode;

/** Keeps the resource as is. */
public final class UnitTranscoder {
}
