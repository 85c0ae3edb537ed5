/*
 * Holds one subject's id and name as a value. JdbcEvsService builds one per row of its subject
 * query through newInstance, and afterwards only the getters read it. equals is not overridden, so
 * callers such as the tests compare ids rather than instances.
 */
package org.talrovan.api.domain;

import java.io.Serializable;

/**
 * The id and name of one subject. No setters, so fields are written only by the constructors.
 */
public class SubjectSummary implements Serializable {

  // *****************************************
  // Class

  private static final long serialVersionUID = 1L;

  // *****************************************
  // Properties

  private Long id;
  private String name;

  // *****************************************
  // Constructors

  private SubjectSummary() {
  }

  private SubjectSummary(final Long id, final String name) {

    this.id = id;
    this.name = name;
  }

  /**
   * The only public way to build an instance.
   */
  public static SubjectSummary newInstance(final Long id, final String name) {

    return new SubjectSummary(id, name);
  }

  // *****************************************
  // Public methods

  public Long getId() {

    return id;
  }

  public String getName() {

    return name;
  }

  // *****************************************
  // Override methods

  @Override
  public String toString() {

    // A null field prints as the text null, since StringBuilder.append writes it that way; Example
    // prints these strings inside its printed lists.
    final StringBuilder builder = new StringBuilder();
    builder.append("SubjectSummary [id=");
    builder.append(id);
    builder.append(", name=");
    builder.append(name);
    builder.append("]");
    return builder.toString();
  }

}
