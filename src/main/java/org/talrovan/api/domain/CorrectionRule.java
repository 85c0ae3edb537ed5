/*
 * Names two correction rules, each fixed to an int bit exposed through PersistentEnum.
 */
package org.talrovan.api.domain;

public enum CorrectionRule implements PersistentEnum {

  CANONICAL_RULE(0),

  UTPL_RULE(1);

  private final int bit;

  private CorrectionRule(final int bit) {

    this.bit = bit;
  }

  @Override
  public int getBit() {

    return bit;
  }

}
