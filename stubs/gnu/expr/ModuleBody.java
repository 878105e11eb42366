package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's ModuleBody: runs the procedures of a module by their selector. Subclasses
 * override the calls for the selectors they hold.
 */
public abstract class ModuleBody {
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw new IllegalArgumentException("no procedure of one argument with selector " + method.selector);
  }

  // The base module holds no procedure, so no argument matches.
  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    return -1;
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw new IllegalArgumentException("no procedure of " + args.length + " arguments with selector " + method.selector);
  }
}
