package gnu.mapping;

/**
 * Stand-in for Kawa's CallContext: where match1 leaves the matched argument and procedure.
 */
public class CallContext {
  public Object value1;
  public Procedure proc;
  public int pc;
}
