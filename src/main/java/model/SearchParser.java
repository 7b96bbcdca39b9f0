package model;

import com.google.gson.*;
import com.lvdou.android.tv.App;
import java.util.*;

/** Words of a suggestion reply {"code":1,"data":[...]}; none unless code is 1. */
public final class SearchParser {
  @SuppressWarnings("unchecked")
  public static List<String> parse(String json) {
    JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
    // data comes back as a raw List whose elements are whatever Gson parsed, so a JSON number
    // arrives as a Double, not a String. A reply without "code" throws.
    return reply.get("code").getAsInt() == 1 ? App.instance.gson.fromJson(reply.get("data"), List.class) : new ArrayList<>();
  }
}
