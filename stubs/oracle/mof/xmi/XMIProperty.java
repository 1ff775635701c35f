// Stand-in for the modelling framework's XMI property: a property as XMI names it.
package oracle.mof.xmi;

public interface XMIProperty {
  String getName();

  XMIPropertyType getPropertyType();

  XMIType getOwningType();
}
