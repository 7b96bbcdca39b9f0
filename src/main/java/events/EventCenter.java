package events;

/**
* The app's event hub; the request callbacks take hold of its one instance.
*/
public final class EventCenter {
  public static final EventCenter instance = new EventCenter();
}
