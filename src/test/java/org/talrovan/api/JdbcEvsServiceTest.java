/*
 * Checks JdbcEvsService against the example data. The @Before method builds a fresh named
 * in-memory database through Example.openDatabase and points a service at it. Each test drives the
 * service, then checks its return values or reads the tables directly through read on the test's
 * own connection. The @After method closes that connection, which drops the database, so no test
 * sees another test's writes.
 */
package org.talrovan.api;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.talrovan.api.domain.CorrectionRule;
import org.talrovan.api.domain.RealizedTestSummary;
import org.talrovan.api.domain.SubjectSummary;
import org.talrovan.api.domain.TestSummary;

/**
 * Each test runs on its own in-memory database built from schema.sql and example-data.sql.
 */
@SuppressWarnings("deprecation")
public class JdbcEvsServiceTest {

  /**
   * Held open for the whole test, so the in-memory database outlives each connection the service
   * opens and closes.
   */
  private Connection database;
  private EvsService service;

  @Before
  public void openDatabase() throws SQLException {

    database = Example.openDatabase("test");
    // Same database name as above and no INIT, so the service works on the database just built.
    service = new JdbcEvsService("jdbc:h2:mem:test", Example.USER, Example.PASSWORD);
  }

  @After
  public void closeDatabase() throws SQLException {

    database.close();
  }

  @Test
  public void realizedTestsOfATestAreThoseGradedUnderTheRuleWithinBothBounds() {

    final List<RealizedTestSummary> canonical =
        service.getRealizedTests(1L, CorrectionRule.CANONICAL_RULE, 5.0, 8.0);
    assertEquals(asList(1L, 2L), realizedTestIds(canonical));
    final RealizedTestSummary first = canonical.get(0);
    assertEquals("ana 1 8 2 0 8.0", first.getStudentUsername() + " " + first.getTestId() + " "
        + first.getCorrectAnswerCount() + " " + first.getIncorrectAnswerCount() + " "
        + first.getBlankAnswerCount() + " " + first.getGrade());
    // Realized test 3 has no UTPL_RULE grade.
    final List<RealizedTestSummary> utpl =
        service.getRealizedTests(1L, CorrectionRule.UTPL_RULE, 0, 10);
    assertEquals(asList(1L, 2L), realizedTestIds(utpl));
    assertEquals(7.5, utpl.get(0).getGrade(), 0);
    // With the low bound 8.0 above the high bound 5.0, BETWEEN matches no grade, so the result is
    // empty rather than an error.
    assertTrue(service.getRealizedTests(1L, CorrectionRule.CANONICAL_RULE, 8.0, 5.0).isEmpty());
  }

  @Test
  public void realizedTestsOfAStudentSpanItsTests() {

    // Realized tests 1 and 4 come back for student 1 under UTPL_RULE, showing that the student
    // query reaches beyond test 1.
    assertEquals(asList(1L, 4L), realizedTestIds(
        service.getRealizedTestsForStudent(1L, CorrectionRule.UTPL_RULE, 0, 10)));
  }

  @Test
  public void deprecatedRealizedTestsUseTheRuleOfTheSameName() {

    // Declared through the deprecated interface, so the overload taking the older CorrectionRule
    // is the one resolved.
    final talrovan.interfaces.EvsService deprecated =
        new JdbcEvsService("jdbc:h2:mem:test", Example.USER, Example.PASSWORD);
    final List<talrovan.models.RealizedTestSummary> utpl =
        deprecated.getRealizedTests(1L, talrovan.models.CorrectionRule.UTPL_RULE, 0, 10);
    assertEquals(2, utpl.size());
    assertEquals("bruno 4.0", utpl.get(1).getStudentUsername() + " " + utpl.get(1).getGrade());
  }

  @Test
  public void evaluationEventTypeChangesReachOnlyAKnownRow() throws SQLException {

    assertEquals(1, service.changeEvaluationEventTypeName(1L, "Partial"));
    assertEquals(1, service.changeEvaluationEventTypeDescription(1L, "First partial"));
    assertEquals(1, service.disableEvaluationEventType(1L));
    assertEquals(1, service.enableEvaluationEventType(2L));
    // Read on the test's own connection, so the values are what the service stored, not what it
    // returned.
    assertEquals("Partial|First partial|FALSE, Final|End of year exams|TRUE",
        read("SELECT name, description, enabled FROM evaluation_event_type ORDER BY id"));
    // An unknown id matches no row, so each update reports 0 instead of failing.
    assertEquals(0, service.changeEvaluationEventTypeName(99L, "Partial"));
    assertEquals(0, service.changeEvaluationEventTypeDescription(99L, "First partial"));
    assertEquals(0, service.disableEvaluationEventType(99L));
    assertEquals(0, service.enableEvaluationEventType(99L));
  }

  @Test
  public void addedGroupTakesItsSubjectAndTeacherByTheReturnedId() throws SQLException {

    final long first = service.addGroup("1A");
    final long second = service.addGroup("1B");
    // Two inserts get different generated ids, so each returned value can address its own group.
    assertNotEquals(first, second);
    assertEquals(1, service.setSubjectToGroup(2L, second));
    assertEquals(1, service.setTeacherToGroup(1L, second));
    // getString returns null for an unset column, and append writes it as the text null, giving
    // 1A|null|null for the group left untouched.
    assertEquals("1A|null|null, 1B|2|1",
        read("SELECT name, subject_id, teacher_id FROM student_group ORDER BY id"));
    assertEquals(0, service.setSubjectToGroup(2L, 99L));
    assertEquals(0, service.setTeacherToGroup(1L, 99L));
  }

  @Test
  public void studentsJoinAGroupOnceAndLeaveByList() throws SQLException {

    final long group = service.addGroup("1A");
    assertEquals(0, service.addStudentsToGroup(group, null));
    assertEquals(0, service.addStudentsToGroup(group, Collections.emptyList()));
    // Within one list, the repeated 1 finds the row just inserted for the first 1, so the counts
    // are 1, 1 and 0.
    assertEquals(2, service.addStudentsToGroup(group, asList(1L, 2L, 1L)));
    assertEquals(1, service.addStudentsToGroup(group, asList(2L, 3L)));
    assertEquals(0, service.addStudentsToGroup(99L, asList(1L)));
    assertEquals(0, service.removeStudentsFromGroup(group, null));
    assertEquals(0, service.removeStudentsFromGroup(group, Collections.emptyList()));
    // Deletes 1 and 3 once each; the second 3 finds nothing, which leaves only student 2.
    assertEquals(2, service.removeStudentsFromGroup(group, asList(1L, 3L, 3L)));
    assertEquals("2", read("SELECT student_id FROM group_student"));
  }

  @Test
  public void testIsAssignedToAGroupOnceAndUnassignedOnce() throws SQLException {

    final long group = service.addGroup("1A");
    assertEquals(1, service.assignTestToGroup(group, 1L, 1L));
    // NOT EXISTS makes the repeated assignment insert nothing.
    assertEquals(0, service.assignTestToGroup(group, 1L, 1L));
    // A different evaluation event type makes a new triple, so the same test is assigned again.
    assertEquals(1, service.assignTestToGroup(group, 2L, 1L));
    assertEquals(0, service.assignTestToGroup(99L, 1L, 1L));
    assertEquals(1, service.unassignTestFromGroup(group, 1L, 1L));
    assertEquals(0, service.unassignTestFromGroup(group, 1L, 1L));
    // Only the assignment under event type 2 survives the unassign of the type 1 triple.
    assertEquals("2|1", read("SELECT evaluation_event_type_id, test_id FROM group_test"));
  }

  @Test
  public void subjectsOfAnEvaluationEventTypeAreThoseOfItsAssignedTestsOnce() {

    final long first = service.addGroup("1A");
    final long second = service.addGroup("1B");
    service.assignTestToGroup(first, 1L, 4L);
    service.assignTestToGroup(first, 1L, 1L);
    service.assignTestToGroup(second, 1L, 2L);
    service.assignTestToGroup(second, 2L, 3L);
    // Under type 1 the assignments made here reach tests 4, 1 and 2. DISTINCT with ORDER BY s.id
    // then lists their subjects once each, as 1 then 2.
    assertEquals(asList(1L, 2L), service.findAllSubjectsForEvaluationEventType(1L).stream()
        .map(SubjectSummary::getId).collect(Collectors.toList()));
    assertTrue(service.findAllSubjectsForEvaluationEventType(99L).isEmpty());
  }

  @Test
  public void testsOfASubjectAreListedInOrder() {

    assertEquals(asList("Ancient history", "Modern history"),
        service.findAllTestsForSubject(2L).stream()
            .map(TestSummary::getName).collect(Collectors.toList()));
  }

  @Test
  public void serializedServiceQueriesTheSameDatabase() throws Exception {

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      // Only the connection settings are written, so the copy opens new connections of its own.
      out.writeObject(service);
    }
    try (ObjectInputStream in = new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray()))) {
      final EvsService copy = (EvsService) in.readObject();
      // The copy reaches the same database only because the test's connection still keeps it
      // alive.
      assertEquals(2, copy.findAllTestsForSubject(1L).size());
    }
  }

  // *****************************************
  // Private methods

  private static List<Long> realizedTestIds(final List<RealizedTestSummary> summaries) {

    return summaries.stream().map(RealizedTestSummary::getId).collect(Collectors.toList());
  }

  /**
   * The rows of a query, columns joined by | and rows by a comma and a space.
   */
  private String read(final String sql) throws SQLException {

    final StringBuilder rows = new StringBuilder();
    try (Statement statement = database.createStatement();
        ResultSet resultSet = statement.executeQuery(sql)) {
      // The column count comes from the metadata, so the helper fits any query; a query with no
      // rows gives an empty string.
      final int columns = resultSet.getMetaData().getColumnCount();
      while (resultSet.next()) {
        // The separator is skipped before the first row, which shows up as the builder still being
        // empty.
        rows.append(rows.length() == 0 ? "" : ", ").append(resultSet.getString(1));
        for (int i = 2; i <= columns; i++) {
          rows.append('|').append(resultSet.getString(i));
        }
      }
    }
    return rows.toString();
  }

}
