package bean;

import com.lvdou.android.tv.db.AppDatabase;

/**
* One watched item: its key ("source|id===url", "live===..", "web===url" or a name), name, cover,
* position, the player option chosen for it and its toggled state.
*/
public class PlayHistory {
  /**
   * key is the history table's primary key, so saving an equal key replaces the old row.
   */
  private final String key;
  private final String name;
  private final String pic;
  private long position;
  private int optionValue;
  private boolean toggled;

  public PlayHistory(String key, String name, String pic) {
    this.key = key;
    this.name = name;
    this.pic = pic;
  }

  public String getKey() {
    return key;
  }

  public String getName() {
    return name;
  }

  public String getPic() {
    return pic;
  }

  public long getPosition() {
    return position;
  }

  /**
   * restart stores 0 whatever is passed, e.g. (90000, true) stores 0.
   */
  public void setPosition(long position, boolean restart) {
    this.position = restart ? 0 : position;
  }

  public int getOptionValue() {
    return optionValue;
  }

  public void setOptionValue(int optionValue) {
    this.optionValue = optionValue;
  }

  public boolean isToggled() {
    return toggled;
  }

  public void setToggled(boolean toggled) {
    this.toggled = toggled;
  }

  /**
   * Removes the stored row by key; this object keeps its values.
   */
  public void delete() {
    AppDatabase.get().getHistoryDao().delete(key);
  }
}
