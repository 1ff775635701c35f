// Stand-in for the modelling framework's argument checks.
package oracle.mof.xmi;

public class ContractUtils {
  public static void checkNull(Object value, String message) {
    if (value == null) {
      throw new IllegalArgumentException(message);
    }
  }
}
