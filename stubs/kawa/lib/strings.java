package kawa.lib;

/**
 * Stand-in for Kawa's string library: joins parts as text.
 */
public class strings {
  public static String stringAppend(Object[] parts) {
    StringBuilder text = new StringBuilder();
    for (Object part : parts) {
      text.append(part);
    }
    return text.toString();
  }
}
