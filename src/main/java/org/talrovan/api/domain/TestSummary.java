/*
 * Carries one test's id and name. findAllTestsForSubject creates one per row through newInstance,
 * and nothing changes it afterwards. Since equals is inherited from Object, the tests compare
 * names or ids taken through the getters.
 */
package org.talrovan.api.domain;

import java.io.Serializable;

/**
 * The id and name of one test. No setters, so fields are written only by the constructors.
 */
public class TestSummary implements Serializable {

  // *****************************************
  // Class

  private static final long serialVersionUID = 1L;

  // *****************************************
  // Properties

  private Long id;
  private String name;

  // *****************************************
  // Constructors

  private TestSummary() {
  }

  private TestSummary(final Long id, final String name) {

    this.id = id;
    this.name = name;
  }

  /**
   * The only public way to build an instance.
   */
  public static TestSummary newInstance(final Long id, final String name) {

    return new TestSummary(id, name);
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

    // Gives for example TestSummary [id=1, name=null] when the name is null, since append writes
    // null as that text.
    final StringBuilder builder = new StringBuilder();
    builder.append("TestSummary [id=");
    builder.append(id);
    builder.append(", name=");
    builder.append(name);
    builder.append("]");
    return builder.toString();
  }

}
