package gnu.lists;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for Kawa's LList: a list of values, which also serves as the YAIL list.
 */
public class LList extends ArrayList<Object> {
  public LList(Object... items) {
    super(Arrays.asList(items));
  }

  public static LList list2(Object item1, Object item2) {
    return new LList(item1, item2);
  }

  public static LList list4(Object item1, Object item2, Object item3, Object item4) {
    return new LList(item1, item2, item3, item4);
  }
}
