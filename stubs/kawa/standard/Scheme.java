package kawa.standard;

import gnu.mapping.Procedure;

import java.util.Arrays;

/**
 * Stand-in for Kawa's Scheme language: only its procedure that applies its first argument to the
 * rest.
 */
public class Scheme {
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };
}
