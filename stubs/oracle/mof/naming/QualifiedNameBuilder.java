// Stand-in for the modelling framework's qualified names: the names from the root, joined by "::".
package oracle.mof.naming;

import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.NamedElement;

public class QualifiedNameBuilder {
  public String getName(FacilityObject fo) {
    String name = (String)fo.get(NamedElement.NAME);
    FacilityObject owner = Facility.getOwner(fo);
    name = (name == null) ? "" : name;
    return (owner == null) ? name : getName(owner) + "::" + name;
  }
}
