// Stand-in for the modelling framework's query over a facility.
package oracle.mof.model;

public interface Query<T> {
  T execute(QueryFacility facility);
}
