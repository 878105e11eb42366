package com.google.youngandroid;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app builder's YAIL runtime: the list primitives, the current screen's globals
 * and the runtime errors that the screen's code calls.
 */
public class runtime extends ModuleBody {
  static final runtime $instance = new runtime();
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 1, "yail-list-add-to-list!", -4095);
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 2, "make-yail-list", -4096);
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  static final Map<Object, Object> currentFormEnvironment = new HashMap<>();

  /**
   * The error that a runtime check signals, with its message and its type.
   */
  public static class YailRuntimeError extends RuntimeException {
    public final Object errorType;

    YailRuntimeError(Object message, Object errorType) {
      super(String.valueOf(message));
      this.errorType = errorType;
    }
  }

  // The types and the name of the primitive are not checked here: it is applied to the args as
  // they are.
  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) primitive).applyN(((List<?>) args).toArray());
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object symbol, Object defaultValue) {
    return currentFormEnvironment.getOrDefault(symbol, defaultValue);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Object symbol, Object value) {
    currentFormEnvironment.put(symbol, value);
    return null;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message, errorType);
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      // yail-list-add-to-list! appends the items after the list to it, in place.
      case 1:
        ((LList) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
        return null;
      // make-yail-list makes a new list of its arguments.
      case 2:
        return new LList(args);
      default:
        return super.applyN(method, args);
    }
  }
}
