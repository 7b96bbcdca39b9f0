package player;

/** Base of the player's geometry state classes. */
public abstract class PlayerUtil {
}
