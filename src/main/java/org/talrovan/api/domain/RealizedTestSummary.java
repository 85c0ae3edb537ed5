/*
 * Holds one realized-test result as read-only values: the row id, the student id and username, the
 * test id, the start time, a token, the correct, incorrect and blank answer counts, and the grade.
 * Callers build it only through newInstance, which forwards every argument to the private
 * constructor. The getters then hand the stored values back, and toString renders them all in
 * declaration order.
 */
package org.talrovan.api.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * No setters, so fields are written only by the constructors. The serialVersionUID matches
 * talrovan.models.RealizedTestSummary, but serialized data also records the class name, so one
 * cannot be read back as the other.
 */
public class RealizedTestSummary implements Serializable {

  // *****************************************
  // Class

  private static final long serialVersionUID = -984573495874397641L;

  // *****************************************
  // Properties

  private Long id;
  private Long studentId;
  private String studentUsername;
  private Long testId;
  /**
   * started is kept as the caller's own Date object and getStarted returns that same object, so
   * changing the Date outside alters this summary even though there are no setters.
   */
  private Date started;
  private String token;
  /**
   * Nothing relates the three counts to each other or to grade; any int values, negatives
   * included, are stored as passed.
   */
  private int correctAnswerCount;
  private int incorrectAnswerCount;
  private int blankAnswerCount;
  private double grade;

  // *****************************************
  // Constructors

  private RealizedTestSummary() {
  }

  /**
   * Parameters are assigned in declaration order; since the three int counts sit side by side,
   * passing two of them swapped still compiles and stores them under the wrong names.
   */
  private RealizedTestSummary(final Long id,
                              final Long studentId,
                              final String studentUsername,
                              final Long testId,
                              final Date started,
                              final String token,
                              final int correctAnswerCount,
                              final int incorrectAnswerCount,
                              final int blankAnswerCount,
                              final double grade) {

    this.id = id;
    this.studentId = studentId;
    this.studentUsername = studentUsername;
    this.testId = testId;
    this.started = started;
    this.token = token;
    this.correctAnswerCount = correctAnswerCount;
    this.incorrectAnswerCount = incorrectAnswerCount;
    this.blankAnswerCount = blankAnswerCount;
    this.grade = grade;
  }

  /**
   * Factory that adds no validation: null ids, username, date or token pass straight through and
   * only surface later, for example as the text null in toString.
   */
  public static RealizedTestSummary newInstance(final Long id,
                                                final Long studentId,
                                                final String studentUsername,
                                                final Long testId,
                                                final Date started,
                                                final String token,
                                                final int correctAnswerCount,
                                                final int incorrectAnswerCount,
                                                final int blankAnswerCount,
                                                final double grade) {

    return new RealizedTestSummary(id, studentId, studentUsername, testId,
        started, token, correctAnswerCount, incorrectAnswerCount,
        blankAnswerCount, grade);
  }

  // *****************************************
  // Public methods

  public Long getId() {

    return id;
  }

  public Long getStudentId() {

    return studentId;
  }

  public String getStudentUsername() {

    return studentUsername;
  }

  public Long getTestId() {

    return testId;
  }

  public Date getStarted() {

    return started;
  }

  public String getToken() {

    return token;
  }

  public int getCorrectAnswerCount() {

    return correctAnswerCount;
  }

  public int getIncorrectAnswerCount() {

    return incorrectAnswerCount;
  }

  public int getBlankAnswerCount() {

    return blankAnswerCount;
  }

  public double getGrade() {

    return grade;
  }

  // *****************************************
  // Override methods

  @Override
  public String toString() {

    // StringBuilder.append prints null object fields as null and prints started through
    // Date.toString; for id 5, studentId null, counts 3, 1, 0 and grade 7.5 the text contains
    // id=5, studentId=null, correctAnswerCount=3, incorrectAnswerCount=1, blankAnswerCount=0,
    // grade=7.5.
    final StringBuilder builder = new StringBuilder();
    builder.append("RealizedTestSummary [id=");
    builder.append(id);
    builder.append(", studentId=");
    builder.append(studentId);
    builder.append(", studentUsername=");
    builder.append(studentUsername);
    builder.append(", testId=");
    builder.append(testId);
    builder.append(", started=");
    builder.append(started);
    builder.append(", token=");
    builder.append(token);
    builder.append(", correctAnswerCount=");
    builder.append(correctAnswerCount);
    builder.append(", incorrectAnswerCount=");
    builder.append(incorrectAnswerCount);
    builder.append(", blankAnswerCount=");
    builder.append(blankAnswerCount);
    builder.append(", grade=");
    builder.append(grade);
    builder.append("]");
    return builder.toString();
  }

}
