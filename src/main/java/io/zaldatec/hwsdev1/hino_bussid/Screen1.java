package io.zaldatec.hwsdev1.hino_bussid;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's first screen: owns the globals nameapp, otherapp and packagename, and fills them from
 * the apps listed in a Web1 response.
 */
public class Screen1 extends ModuleBody {
  static final String nameappSymbol = "nameapp";
  static final String otherappSymbol = "otherapp";
  static final String packagenameSymbol = "packagename";
  static final String numberSymbol = "number";
  static final String responseContentSymbol = "responseContent";
  static final String keyedValueProcedureSymbol = "keyedValueProcedure";
  static final String twoKeyValueProcedureSymbol = "twoKeyValueProcedure";
  static final LList nameappAddItemsTypes = LList.list2("list", "any");
  static final LList otherappAddItemsTypes = LList.list2("list", "any");
  static final LList packagenameAddItemsTypes = LList.list2("list", "any");
  static final LList otherappMakeListTypes = LList.list4("any", "any", "any", "any");
  final ModuleMethod keyedValueProcedure = new ModuleMethod(this, 1, keyedValueProcedureSymbol, 12291);
  final ModuleMethod twoKeyValueProcedure = new ModuleMethod(this, 2, twoKeyValueProcedureSymbol, 16388);

  // The screen's globals: three empty lists and its two procedures.
  public Screen1() {
    runtime.addGlobalVarToCurrentFormEnvironment(nameappSymbol, new LList());
    runtime.addGlobalVarToCurrentFormEnvironment(otherappSymbol, new LList());
    runtime.addGlobalVarToCurrentFormEnvironment(packagenameSymbol, new LList());
    runtime.addGlobalVarToCurrentFormEnvironment(keyedValueProcedureSymbol, keyedValueProcedure);
    runtime.addGlobalVarToCurrentFormEnvironment(twoKeyValueProcedureSymbol, twoKeyValueProcedure);
  }

  // The number-th app of the content, a JSON array, counting from 1.
  static JSONObject app(Object number, Object content) {
    return new JSONArray(content.toString()).getJSONObject(((Number) number).intValue() - 1);
  }

  // The value under key, or "" where the object or the key is missing.
  static Object valueOrEmpty(JSONObject object, Object key) {
    return object == null || !object.has(key.toString()) ? "" : object.get(key.toString());
  }

  @Override
  public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable {
    switch (moduleMethod.selector) {
      // (key, number, content): the value under key in the number-th app.
      case 1:
        return valueOrEmpty(app(args[1], args[2]), args[0]);
      // (key1, key2, number, content): the value under key2 in the object under key1 of the
      // number-th app.
      case 2:
        return valueOrEmpty(app(args[2], args[3]).optJSONObject(args[0].toString()), args[1]);
      default:
        return super.applyN(moduleMethod, args);
    }
  }

  // Web1's GotText event: records each app of the response content into the three lists.
  public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable {
    Screen1NameFrame nameFrame = new Screen1NameFrame();
    nameFrame.$nameapp = runtime.lookupGlobalVarInCurrentFormEnvironment(nameappSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    nameFrame.$responseContent = responseContent;
    Screen1ItemFrame itemFrame = new Screen1ItemFrame();
    itemFrame.$otherapp = runtime.lookupGlobalVarInCurrentFormEnvironment(otherappSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    itemFrame.$packagename = runtime.lookupGlobalVarInCurrentFormEnvironment(packagenameSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    itemFrame.$responseContent = responseContent;
    int count = new JSONArray(responseContent.toString()).length();
    for (int number = 1; number <= count; number++) {
      nameFrame.nameItemProc.apply1(number);
      itemFrame.itemProc.apply1(number);
    }
    return null;
  }
}
