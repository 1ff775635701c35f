// Stand-in for the modelling framework's run-time metaclass: answers as its first superclass, the metaclass.
package oracle.mof.cmof;

public class DynamicClass extends CMOFClass {
  public DynamicClass(CMOFClass metaclass) {
    super(metaclass.getName(), metaclass.isAbstract(), metaclass);
  }
}
