// Stand-in for the modelling framework's multi-valued value: a list without repeats; a composite one owns what it holds.
package oracle.mof.model;

import java.util.ArrayList;
import java.util.Collection;

public class ListSet<E> extends ArrayList<E> {
  private final ModelObject m_owner;

  ListSet(ModelObject owner) {
    m_owner = owner;
  }

  @Override
  public boolean add(E e) {
    if (contains(e)) {
      return false;
    }
    if (m_owner != null) {
      ((ModelObject)e).m_owner = m_owner;
    }
    return super.add(e);
  }

  @Override
  public boolean addAll(Collection<? extends E> c) {
    boolean changed = false;
    for (E e : c) {
      changed |= add(e);
    }
    return changed;
  }
}
