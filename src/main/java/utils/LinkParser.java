package utils;

import java.util.regex.*;

/** Takes the link out of pasted text. */
public final class LinkParser {
  public static String parse(String text) {
    Matcher matcher = Pattern.compile("https?://\\S+").matcher(text);
    return matcher.find() ? matcher.group() : text.trim();
  }
}
