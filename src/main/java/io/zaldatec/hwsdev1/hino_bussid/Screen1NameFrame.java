/*
 * Adds one name value per call to the shared $nameapp list. Kawa routes a one-argument call to
 * nameItemProc through match1 and apply1 with selector 9, and addNameItem applies a looked-up
 * global procedure to the key "name", the item number and $responseContent, then appends the
 * result. Both fields and the argument must be bound, as a Package instance in any of them signals
 * an Unbound Variable error.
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

public class Screen1NameFrame extends ModuleBody {
  Object $nameapp;
  Object $responseContent;
  final ModuleMethod nameItemProc = new ModuleMethod(this, 9, null, 4097);

  // Appends the "name" value read from the response content for the given number to the nameapp list.
  Object addNameItem(Object number) throws Throwable {
    Object obj = $nameapp;
    Object arg1 = obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.nameappSymbol), " is not bound in the current context"}), "Unbound Variable") : obj;
    Procedure procedure2 = Scheme.applyToArgs;
    // Looked up by symbol on every call, defaulting to the runtime null value when the global is
    // not bound.
    Object nameLookup = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.keyedValueProcedureSymbol, runtime.$Stthe$Mnnull$Mnvalue$St);
    Object obj2 = number;
    Object arg3 = obj2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.numberSymbol), " is not bound in the current context"}), "Unbound Variable") : obj2;
    Object obj3 = $responseContent;
    Object arg4 = obj3 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.responseContentSymbol), " is not bound in the current context"}), "Unbound Variable") : obj3;
    Object nameItem = procedure2.apply4(nameLookup, "name", arg3, arg4);
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(arg1, nameItem), Screen1.nameappAddItemsTypes, "add items to list");
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    return moduleMethod.selector == 9 ? addNameItem(obj) : super.apply1(moduleMethod, obj);
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    // Any other selector is left to ModuleBody; for selector 9 the argument is stored and 0
    // returned so Kawa proceeds to apply1.
    if (moduleMethod.selector != 9) {
      return super.match1(moduleMethod, obj, callContext);
    }
    callContext.value1 = obj;
    callContext.proc = moduleMethod;
    callContext.pc = 1;
    return 0;
  }
}
