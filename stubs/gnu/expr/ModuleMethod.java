package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

/**
 * Stand-in for Kawa's ModuleMethod: a procedure that its module runs by selector.
 */
public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
  }

  // One argument is first matched by the module, then applied as matched.
  @Override
  public Object apply1(Object arg1) throws Throwable {
    CallContext context = new CallContext();
    if (module.match1(this, arg1, context) != 0) {
      throw new IllegalArgumentException("no procedure of one argument with selector " + selector);
    }
    return module.apply1(this, context.value1);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }
}
