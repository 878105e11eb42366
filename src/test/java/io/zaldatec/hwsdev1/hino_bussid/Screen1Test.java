/*
 * Checks Screen1 by handing JSON text to Web1$GotText and reading the three lists back from the
 * runtime's shared static globals. The globals are compared with List.of values element by
 * element, since LList is an ArrayList.
 */
package io.zaldatec.hwsdev1.hino_bussid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.youngandroid.runtime;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;

/**
 * Runs the two jobs through Screen1's Web1 GotText event, and the errors they rest on.
 */
public class Screen1Test {
  static final String twoApps = "[{\"name\":\"One\",\"nameapp\":\"App One\",\"url\":{\"icon\":\"one.png\"},"
      + "\"packagename\":\"com.one\",\"click\":\"one.html\"},"
      + "{\"name\":\"Two\",\"nameapp\":\"App Two\",\"url\":{\"icon\":\"two.png\"},"
      + "\"packagename\":\"com.two\",\"click\":\"two.html\"}]";
  /**
   * JUnit builds a new test object for each test, and the Screen1 constructor rebinds the three
   * globals to new empty lists, so no test sees another's appends.
   */
  final Screen1 screen = new Screen1();

  static Object global(String symbol) {
    // Gives null when the symbol has no binding, since the default passed is the runtime's null
    // value.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(symbol, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  @Test
  public void nameJobAddsEachNameInOrder() throws Throwable {
    screen.Web1$GotText("", 200, "application/json", twoApps);
    assertEquals(List.of("One", "Two"), global(Screen1.nameappSymbol));
  }

  @Test
  public void appJobAddsEachEntryAndItsPackageInStep() throws Throwable {
    screen.Web1$GotText("", 200, "application/json", twoApps);
    assertEquals(List.of(List.of("App One", "one.png", "com.one", "one.html"),
        List.of("App Two", "two.png", "com.two", "two.html")), global(Screen1.otherappSymbol));
    assertEquals(List.of("com.one", "com.two"), global(Screen1.packagenameSymbol));
  }

  // A missing key, and a missing "url" for the icon, give "".
  @Test
  public void missingValuesAreEmpty() throws Throwable {
    screen.Web1$GotText("", 200, "application/json", "[{\"name\":\"One\",\"packagename\":\"com.one\"}]");
    assertEquals(List.of(List.of("", "", "com.one", "")), global(Screen1.otherappSymbol));
  }

  @Test
  public void unboundResponseContentFailsBeforeAnyAppend() throws Throwable {
    // The frame is built by hand, without Web1$GotText, so the call reaches itemProc directly with
    // a responseContent that is not the JSON text.
    Screen1ItemFrame frame = new Screen1ItemFrame();
    frame.$otherapp = global(Screen1.otherappSymbol);
    frame.$packagename = global(Screen1.packagenameSymbol);
    frame.$responseContent = Screen1.class.getPackage();
    runtime.YailRuntimeError error = assertThrows(runtime.YailRuntimeError.class, () -> frame.itemProc.apply1(1));
    assertEquals("The variable responseContent is not bound in the current context", error.getMessage());
    assertEquals("Unbound Variable", error.errorType);
    assertEquals(List.of(), global(Screen1.otherappSymbol));
    assertEquals(List.of(), global(Screen1.packagenameSymbol));
  }

  @Test
  public void responseThatIsNotAnArrayLeavesTheListsEmpty() {
    // Web1$GotText parses "{}" as a JSONArray to count the apps, which throws before the loop, so
    // nothing is appended.
    assertThrows(JSONException.class, () -> screen.Web1$GotText("", 200, "application/json", "{}"));
    assertEquals(List.of(), global(Screen1.nameappSymbol));
    assertEquals(List.of(), global(Screen1.otherappSymbol));
    assertEquals(List.of(), global(Screen1.packagenameSymbol));
  }
}
