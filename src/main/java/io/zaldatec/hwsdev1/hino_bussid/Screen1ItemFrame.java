/*
 * Builds one list entry per call for a numbered item and appends it to shared list state. Kawa
 * sends a one-argument call to itemProc through match1 and apply1, which route selector 10 to
 * addAppItems. That method reads each field by applying a looked-up global procedure to a key, the
 * number and $responseContent. It packs four results into a new list appended to $otherapp, then
 * separately appends a packagename value to $packagename. The fields and the argument must hold
 * bound values, since a Package instance in any of them raises an Unbound Variable error.
 */
package io.zaldatec.hwsdev1.hino_bussid;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1ItemFrame extends ModuleBody {
  Object $otherapp;
  Object $packagename;
  Object $responseContent;
  /**
   * Selector 10 is the value apply1 and match1 compare against to recognise calls to this
   * procedure.
   */
  final ModuleMethod itemProc = new ModuleMethod(this, 10, null, 4097);

  // Appends a four-value entry (nameapp, icon, packagename, click) to the otherapp list,
  // then the packagename value to the packagename list.
  Object addAppItems(Object number) throws Throwable {
    Object obj = $otherapp;
    // A Package instance here marks the list as unbound, so a runtime error is signalled instead
    // of adding to it; the same check guards every later read of number and $responseContent.
    Object arg1 = obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.otherappSymbol), " is not bound in the current context"}), "Unbound Variable") : obj;
    Procedure procedure = Scheme.applyToArgs;
    // The procedure is looked up by symbol for each field, falling back to the runtime null value
    // when no global is bound.
    Object nameappLookup = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.keyedValueProcedureSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object nameappNumber = number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.numberSymbol), " is not bound in the current context"}), "Unbound Variable") : number;
    Object nameappContent = $responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.responseContentSymbol), " is not bound in the current context"}), "Unbound Variable") : $responseContent;
    // The call is (procedure "nameapp" number content), so the key string alone distinguishes this
    // read from the packagename and click reads below.
    Object nameappValue = procedure.apply4(nameappLookup, "nameapp", nameappNumber, nameappContent);
    Procedure procedure2 = Scheme.applyToArgs;
    Object[] iconArgs = new Object[5];
    // The icon uses a different global procedure that takes two keys, "url" then "icon", so five
    // arguments go through applyN instead of apply4.
    iconArgs[0] = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.twoKeyValueProcedureSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    iconArgs[1] = "url";
    iconArgs[2] = "icon";
    iconArgs[3] = number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.numberSymbol), " is not bound in the current context"}), "Unbound Variable") : number;
    iconArgs[4] = $responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.responseContentSymbol), " is not bound in the current context"}), "Unbound Variable") : $responseContent;
    Object iconValue = procedure2.applyN(iconArgs);
    Procedure procedure3 = Scheme.applyToArgs;
    Object packagenameLookup = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.keyedValueProcedureSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object packagenameNumber = number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.numberSymbol), " is not bound in the current context"}), "Unbound Variable") : number;
    Object packagenameContent = $responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.responseContentSymbol), " is not bound in the current context"}), "Unbound Variable") : $responseContent;
    Object packagenameValue = procedure3.apply4(packagenameLookup, "packagename", packagenameNumber, packagenameContent);
    Procedure procedure4 = Scheme.applyToArgs;
    Object clickLookup = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.keyedValueProcedureSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object clickNumber = number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.numberSymbol), " is not bound in the current context"}), "Unbound Variable") : number;
    Object clickContent = $responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.responseContentSymbol), " is not bound in the current context"}), "Unbound Variable") : $responseContent;
    // The values are assembled in the order nameapp, icon, packagename, click, and that whole
    // four-item list becomes a single element of $otherapp; the click value is computed inline as
    // the last argument.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(arg1, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(nameappValue, iconValue, packagenameValue, procedure4.apply4(clickLookup, "click", clickNumber, clickContent)), Screen1.otherappMakeListTypes, "make a list")), Screen1.otherappAddItemsTypes, "add items to list");
    Object obj2 = $packagename;
    Object arg12 = obj2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.packagenameSymbol), " is not bound in the current context"}), "Unbound Variable") : obj2;
    Procedure procedure5 = Scheme.applyToArgs;
    Object packagenameItemLookup = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.keyedValueProcedureSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    if (number instanceof Package) {
      number = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.numberSymbol), " is not bound in the current context"}), "Unbound Variable");
    }
    Object obj3 = $responseContent;
    Object arg3 = obj3 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.responseContentSymbol), " is not bound in the current context"}), "Unbound Variable") : obj3;
    // The packagename value is fetched by a second call rather than reusing packagenameValue, so
    // the keyed procedure runs twice for this key on each call.
    Object packagenameItem = procedure5.apply4(packagenameItemLookup, "packagename", number, arg3);
    // Returns whatever the add-items primitive yields for $packagename; the $otherapp append has
    // already happened by this point.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(arg12, packagenameItem), Screen1.packagenameAddItemsTypes, "add items to list");
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    // Selectors other than 10 fall through to ModuleBody.
    return moduleMethod.selector == 10 ? addAppItems(obj) : super.apply1(moduleMethod, obj);
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    if (moduleMethod.selector != 10) {
      return super.match1(moduleMethod, obj, callContext);
    }
    // Storing the argument and procedure with pc set to 1 and returning 0 tells Kawa the
    // one-argument call matches, so it later invokes apply1 with that stored value.
    callContext.value1 = obj;
    callContext.proc = moduleMethod;
    callContext.pc = 1;
    return 0;
  }
}
