// Stand-in for the modelling framework's XMI type: a metaclass as XMI names it.
package oracle.mof.xmi;

public interface XMIType {
  String getName();
}
