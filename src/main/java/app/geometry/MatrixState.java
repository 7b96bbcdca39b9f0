/*
 * Plain mutable holder for a 2D transform: rotation, per-axis scale and translation.
 */
package app.geometry;

import player.PlayerUtil;

public final class MatrixState extends PlayerUtil implements Cloneable {
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;

}
