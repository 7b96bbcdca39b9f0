package model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

/** Words of a suggestion reply {"code":1,"data":[...]}; none unless code is 1. */
public final class SearchParser {
  public static List<String> parse(String json) {
    List<String> list = new ArrayList<>();
    JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
    if (reply.get("code").getAsInt() == 1) for (JsonElement word : reply.getAsJsonArray("data")) list.add(word.getAsString());
    return list;
  }
}
