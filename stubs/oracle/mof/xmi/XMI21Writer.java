// Stand-in for the modelling framework's XMI 2.1 writer.
package oracle.mof.xmi;

public class XMI21Writer extends XMIWriter {
  public XMI21Writer() {
    super("2.1");
  }
}
