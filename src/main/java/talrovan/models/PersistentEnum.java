package talrovan.models;

/**
 * Deprecated. It has the same getBit contract as org.talrovan.api.domain.PersistentEnum.
 */
@Deprecated
public interface PersistentEnum {

  int getBit();

}
