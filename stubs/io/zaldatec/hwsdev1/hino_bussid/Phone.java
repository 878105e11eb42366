package io.zaldatec.hwsdev1.hino_bussid;

import com.google.youngandroid.runtime;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the phone, the app builder's Form and its Web component: creates Screen1, hands it
 * the file named by the argument as the text of a Web1 response and prints the three lists.
 */
public class Phone {
  public static void main(String[] args) throws Throwable {
    Screen1 screen = new Screen1();
    screen.Web1$GotText(args[0], 200, "application/json", Files.readString(Path.of(args[0])));
    for (String symbol : new String[]{Screen1.nameappSymbol, Screen1.otherappSymbol, Screen1.packagenameSymbol}) {
      Object list = runtime.lookupGlobalVarInCurrentFormEnvironment(symbol, runtime.$Stthe$Mnnull$Mnvalue$St);
      System.out.println(symbol + ": " + runtime.getDisplayRepresentation(list));
    }
  }
}
