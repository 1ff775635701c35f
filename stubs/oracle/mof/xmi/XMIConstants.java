// Stand-in for the modelling framework's XMI constants.
package oracle.mof.xmi;

public interface XMIConstants {
  XMIProperty XMI_ID = new DefaultXMIProperty(null, "xmi:id", null, XMIPropertyType.ID, false);
}
