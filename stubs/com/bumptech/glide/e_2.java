// Stand-in for Glide's UnitTranscoder (e_2).
package com.bumptech.glide;

/** Keeps the resource as is. */
public final class e_2 {
}
