package gnu.mapping;

/**
 * Stand-in for Kawa's Procedure: a value that is applied to arguments. The fixed-count calls
 * route to applyN.
 */
public abstract class Procedure {
  public Object apply1(Object arg1) throws Throwable {
    return applyN(new Object[]{arg1});
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(new Object[]{arg1, arg2, arg3, arg4});
  }

  public abstract Object applyN(Object[] args) throws Throwable;
}
