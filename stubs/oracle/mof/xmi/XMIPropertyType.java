// Stand-in for the modelling framework's kinds of XMI property, in the order they are written.
package oracle.mof.xmi;

public enum XMIPropertyType {
  ID, PRIMITIVE, REFERENCE, COMPOSITE
}
