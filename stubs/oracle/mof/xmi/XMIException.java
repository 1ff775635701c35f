// Stand-in for the modelling framework's XMI failure.
package oracle.mof.xmi;

public class XMIException extends Exception {
  public XMIException(String message, Throwable cause, int code) {
    super(message, cause);
  }
}
