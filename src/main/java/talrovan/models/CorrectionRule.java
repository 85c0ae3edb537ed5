package talrovan.models;

/**
 * Deprecated copy of org.talrovan.api.domain.CorrectionRule, with the same constants and bit values
 * 0 and 1.
 */
@Deprecated
public enum CorrectionRule implements PersistentEnum {

  CANONICAL_RULE(0), UTPL_RULE(1);

  // *****************************************
  // Properties

  private final int bit;

  // *****************************************
  // Constructors

  private CorrectionRule(final int bit) {

    this.bit = bit;
  }

  // *****************************************
  // Public methods

  @Override
  public int getBit() {

    return bit;
  }

}
