/*
 * Contract exposing one int code through getBit, implemented here by CorrectionRule.
 */
package org.talrovan.api.domain;

public interface PersistentEnum {

  int getBit();

}
