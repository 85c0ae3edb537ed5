/*
 * Serves both as a runnable demo and as the shared database setup: JdbcEvsServiceTest reuses
 * openDatabase and also reads the package-visible USER and PASSWORD. main keeps the opening
 * connection for the whole run, while the service opens its own connections to the same named
 * in-memory database. Each result goes out through print, and the calls run in an order where
 * later ones depend on earlier writes, such as the group id returned by addGroup.
 */
package org.talrovan.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;

import org.talrovan.api.domain.CorrectionRule;

/**
 * The library's example: builds an in-memory H2 database from schema.sql and example-data.sql,
 * creates a JdbcEvsService on it, calls every operation of both interfaces, also with the unknown
 * id 99, and prints what each returns.
 */
@SuppressWarnings("deprecation")
public final class Example {

  // *****************************************
  // Class

  static final String USER = "sa";
  static final String PASSWORD = "";
  /**
   * An id absent from the example data, as the tests' zero results confirm, so each call shows its
   * empty outcome: 0 rows changed or an empty list.
   */
  private static final Long UNKNOWN = 99L;

  // *****************************************
  // Constructors

  private Example() {
  }

  // *****************************************
  // Public methods

  /**
   * Opens the in-memory database jdbc:h2:mem:NAME, running schema.sql and example-data.sql, and
   * keeps it alive until the returned connection is closed.
   */
  static Connection openDatabase(final String name) throws SQLException {

    // The escaped semicolon keeps both RUNSCRIPT commands inside the one INIT setting, so H2 runs
    // schema.sql and then example-data.sql on this connection.
    return DriverManager.getConnection("jdbc:h2:mem:" + name
        + ";INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;"
        + "RUNSCRIPT FROM 'classpath:example-data.sql'", USER, PASSWORD);
  }

  public static void main(final String[] args) throws SQLException {

    // Held open until main ends, so the in-memory database survives between the service's
    // short-lived connections.
    try (Connection database = openDatabase("example")) {
      // This url carries no INIT, so the service's connections join the database opened above
      // without running the scripts again. The name must match the one passed to openDatabase.
      final JdbcEvsService jdbc = new JdbcEvsService("jdbc:h2:mem:example", USER, PASSWORD);
      final EvsService service = jdbc;
      // The same object seen through the deprecated interface, so the getRealizedTests overload
      // taking the older CorrectionRule is the one called.
      final talrovan.interfaces.EvsService deprecated = jdbc;
      final CorrectionRule canonical = CorrectionRule.CANONICAL_RULE;

      print("getRealizedTests(1, CANONICAL_RULE, 5, 10)",
          service.getRealizedTests(1L, canonical, 5, 10));
      print("getRealizedTests(99, CANONICAL_RULE, 0, 10)",
          service.getRealizedTests(UNKNOWN, canonical, 0, 10));
      print("getRealizedTestsForStudent(1, UTPL_RULE, 0, 10)",
          service.getRealizedTestsForStudent(1L, CorrectionRule.UTPL_RULE, 0, 10));
      print("getRealizedTestsForStudent(99, UTPL_RULE, 0, 10)",
          service.getRealizedTestsForStudent(UNKNOWN, CorrectionRule.UTPL_RULE, 0, 10));
      print("deprecated getRealizedTests(1, UTPL_RULE, 0, 10)",
          deprecated.getRealizedTests(1L, talrovan.models.CorrectionRule.UTPL_RULE, 0, 10));
      print("deprecated getRealizedTests(99, UTPL_RULE, 0, 10)",
          deprecated.getRealizedTests(UNKNOWN, talrovan.models.CorrectionRule.UTPL_RULE, 0, 10));

      print("changeEvaluationEventTypeName(1, Partial)",
          service.changeEvaluationEventTypeName(1L, "Partial"));
      print("changeEvaluationEventTypeName(99, Partial)",
          service.changeEvaluationEventTypeName(UNKNOWN, "Partial"));
      print("changeEvaluationEventTypeDescription(1, First partial)",
          service.changeEvaluationEventTypeDescription(1L, "First partial"));
      print("changeEvaluationEventTypeDescription(99, First partial)",
          service.changeEvaluationEventTypeDescription(UNKNOWN, "First partial"));
      print("enableEvaluationEventType(2)", service.enableEvaluationEventType(2L));
      print("enableEvaluationEventType(99)", service.enableEvaluationEventType(UNKNOWN));
      print("disableEvaluationEventType(1)", service.disableEvaluationEventType(1L));
      print("disableEvaluationEventType(99)", service.disableEvaluationEventType(UNKNOWN));

      // Later calls reuse this generated id, so they must run after this one; the int return
      // widens to long and is boxed when passed as a Long.
      final long group = service.addGroup("1A");
      print("addGroup(1A)", group);
      print("setSubjectToGroup(1, " + group + ")", service.setSubjectToGroup(1L, group));
      print("setSubjectToGroup(1, 99)", service.setSubjectToGroup(1L, UNKNOWN));
      print("setTeacherToGroup(1, " + group + ")", service.setTeacherToGroup(1L, group));
      print("setTeacherToGroup(1, 99)", service.setTeacherToGroup(1L, UNKNOWN));
      // The second 3 inserts nothing, so with students 1 to 3 present this prints 3.
      print("addStudentsToGroup(" + group + ", [1, 2, 3, 3])",
          service.addStudentsToGroup(group, Arrays.asList(1L, 2L, 3L, 3L)));
      print("addStudentsToGroup(99, [1])",
          service.addStudentsToGroup(UNKNOWN, Collections.singletonList(1L)));
      print("removeStudentsFromGroup(" + group + ", [3])",
          service.removeStudentsFromGroup(group, Collections.singletonList(3L)));
      print("removeStudentsFromGroup(99, [1])",
          service.removeStudentsFromGroup(UNKNOWN, Collections.singletonList(1L)));
      print("assignTestToGroup(" + group + ", 1, 1)", service.assignTestToGroup(group, 1L, 1L));
      print("assignTestToGroup(" + group + ", 1, 3)", service.assignTestToGroup(group, 1L, 3L));
      print("assignTestToGroup(" + group + ", 1, 4)", service.assignTestToGroup(group, 1L, 4L));
      print("assignTestToGroup(99, 1, 1)", service.assignTestToGroup(UNKNOWN, 1L, 1L));
      // Removes the assignment made two lines above, if that assignment was added.
      print("unassignTestFromGroup(" + group + ", 1, 4)",
          service.unassignTestFromGroup(group, 1L, 4L));
      print("unassignTestFromGroup(99, 1, 1)", service.unassignTestFromGroup(UNKNOWN, 1L, 1L));

      // Runs after the assignments above, so its result includes them along with whatever the
      // example data already assigned.
      print("findAllSubjectsForEvaluationEventType(1)",
          service.findAllSubjectsForEvaluationEventType(1L));
      print("findAllSubjectsForEvaluationEventType(99)",
          service.findAllSubjectsForEvaluationEventType(UNKNOWN));
      print("findAllTestsForSubject(2)", service.findAllTestsForSubject(2L));
      print("findAllTestsForSubject(99)", service.findAllTestsForSubject(UNKNOWN));
    }
  }

  // *****************************************
  // Private methods

  private static void print(final String call, final Object result) {

    // String concatenation calls toString on the result, so lists print their summaries' toString
    // text and counts print as numbers.
    System.out.println(call + " -> " + result);
  }

}
