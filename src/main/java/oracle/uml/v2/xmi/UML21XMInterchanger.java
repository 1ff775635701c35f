package oracle.uml.v2.xmi;

public class UML21XMInterchanger extends UML2XXMInterchanger {


  /**
  * Create a UML to 2.1.1 XMI Interchanger.
  */
  public UML21XMInterchanger() {

    // Passes the "2.1.1" version string with an empty second argument.
    super("2.1.1", "");

  }
}
