// Part of the modelling framework stand-in: the one kind of object a facility holds.
package oracle.mof.model;

import java.net.URI;
import java.util.Collection;
import java.util.List;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;

class ModelObject implements TransactionObject {
  private final DynamicClass m_class;
  private final URI m_uuid;
  private final boolean m_isDerived;
  private final Object[] m_values;
  final Transaction m_transaction;
  ModelObject m_owner;

  ModelObject(DynamicClass metaClass, URI uuid, boolean isDerived, Transaction transaction) {
    m_class = metaClass;
    m_uuid = uuid;
    m_isDerived = isDerived;
    m_transaction = transaction;
    m_values = new Object[metaClass.getAllAttributes().size()];
  }

  CMOFProperty attribute(int index) {
    return ((List<CMOFProperty>)m_class.getAllAttributes()).get(index);
  }

  private int index(PropertyConstant property) {
    int index = m_class.getAttributeIndex(property);
    if (index < 0) {
      throw new IllegalArgumentException(property.getName() + " is not a property of " + m_class.getName());
    }
    return index;
  }

  public Object get(PropertyConstant property) {
    if (property == MOFObject.UUID) {
      return m_uuid;
    }
    if (property == MOFObject.META_CLASS) {
      return m_class;
    }
    int index = index(property);
    if (m_values[index] == null && attribute(index).getUpper() > 1) {
      m_values[index] = new ListSet<Object>(attribute(index).isComposite() ? this : null);
    }
    return m_values[index];
  }

  public void set(PropertyConstant property, Object value) {
    int index = index(property);
    if (attribute(index).getUpper() > 1) {
      ListSet list = (ListSet)get(property);
      list.clear();
      list.addAll((Collection)value);
    } else {
      m_values[index] = value;
    }
  }

  public void delete() {
    m_transaction.m_created.remove(m_uuid);
    m_transaction.m_facility.m_objects.remove(m_uuid);
  }

  public boolean isDerived() {
    return m_isDerived;
  }
}
