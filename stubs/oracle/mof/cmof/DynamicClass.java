// Stand-in for the modelling framework's run-time metaclass: one per metaclass and facility,
// whose first superclass is the metaclass it answers as.
package oracle.mof.cmof;

public class DynamicClass extends CMOFClass {
  public DynamicClass(CMOFClass metaclass) {
    super(metaclass.getName(), metaclass.isAbstract(), metaclass);
  }
}
