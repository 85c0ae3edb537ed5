/*
 * Implements both service interfaces over plain JDBC. Every public method funnels into one of
 * three helpers: query, update or updateEachStudent. Each helper gets a connection from connect,
 * binds its parameters in order through prepare, and releases everything before it returns. Reads
 * turn each row into a summary object through a RowReader lambda, and writes hand back the count
 * from executeUpdate. The deprecated getRealizedTests delegates to the domain version and copies
 * each result into the older model type. Only the three connection settings are kept between
 * calls, so calls need no particular order, and each one sees the database as the previous call
 * left it.
 */
package org.talrovan.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.talrovan.api.domain.CorrectionRule;
import org.talrovan.api.domain.RealizedTestSummary;
import org.talrovan.api.domain.SubjectSummary;
import org.talrovan.api.domain.TestSummary;

/**
 * EvsService over JDBC, on a database with the tables of schema.sql. Each call opens its own
 * connection with DriverManager and closes it, and a SQLException comes back wrapped in an
 * IllegalStateException. Each int returned is the number of rows that the call changed, except
 * for addGroup, which returns the new group's id. The url, user and password are its only fields,
 * so it stays serializable.
 */
@SuppressWarnings("deprecation")
public class JdbcEvsService implements EvsService, talrovan.interfaces.EvsService {

  // *****************************************
  // Class

  private static final long serialVersionUID = 1L;

  /**
   * Ends with the column, test_id or student_id, that the last parameter is compared with.
   */
  private static final String SELECT_REALIZED_TESTS = "SELECT r.id, r.student_id, s.username,"
      + " r.test_id, r.started, r.token, r.correct_answer_count, r.incorrect_answer_count,"
      + " r.blank_answer_count, g.grade FROM realized_test r"
      + " JOIN student s ON s.id = r.student_id"
      + " JOIN realized_test_grade g ON g.realized_test_id = r.id"
      + " WHERE g.correction_rule = ? AND g.grade BETWEEN ? AND ? AND r.";

  /**
   * Reads one row of a result set.
   */
  private interface RowReader<T> {

    /**
     * query calls this once per row, after next() has moved onto that row, so an implementation
     * reads columns of the current row only and must not move the cursor itself.
     */
    T read(ResultSet resultSet) throws SQLException;

  }

  // *****************************************
  // Properties

  private final String url;
  /**
   * Passed to DriverManager together with url and password on every connect; nothing else reads
   * these settings.
   */
  private final String user;
  private final String password;

  // *****************************************
  // Constructors

  public JdbcEvsService(final String url, final String user, final String password) {

    // Only stores the settings. A wrong url or bad credentials show up at the first call, as an
    // IllegalStateException wrapping the driver's SQLException.
    this.url = url;
    this.user = user;
    this.password = password;
  }

  // *****************************************
  // Public methods

  @Override
  public List<RealizedTestSummary> getRealizedTests(final Long testId,
                                                    final CorrectionRule rule,
                                                    final double minGrade,
                                                    final double maxGrade) {

    // For example, CANONICAL_RULE with bounds 5.0 and 8.0 keeps only rows whose grade under that
    // rule lies in [5.0, 8.0], because BETWEEN includes both ends.
    return findRealizedTests("test_id", testId, rule, minGrade, maxGrade);
  }

  @Override
  public List<RealizedTestSummary> getRealizedTestsForStudent(final Long id,
                                                              final CorrectionRule rule,
                                                              final double minGrade,
                                                              final double maxGrade) {

    // The same query keyed on r.student_id, so one student's realized tests across all their tests
    // come back in r.id order.
    return findRealizedTests("student_id", id, rule, minGrade, maxGrade);
  }

  /**
   * The deprecated form: the same rows, under the constant of the same name in
   * org.talrovan.api.domain.
   */
  @Override
  public List<talrovan.models.RealizedTestSummary> getRealizedTests(final Long testId,
      final talrovan.models.CorrectionRule rule,
      final double minimumGrade,
      final double maximumGrade) {

    final List<talrovan.models.RealizedTestSummary> summaries = new ArrayList<>();
    // valueOf throws IllegalArgumentException when the domain enum has no constant of that name,
    // so the two enums must keep matching names.
    for (final RealizedTestSummary summary : getRealizedTests(testId,
        CorrectionRule.valueOf(rule.name()), minimumGrade, maximumGrade)) {
      // Every field is copied, so the old and new summaries of one row carry the same values.
      summaries.add(talrovan.models.RealizedTestSummary.newInstance(summary.getId(),
          summary.getStudentId(), summary.getStudentUsername(), summary.getTestId(),
          summary.getStarted(), summary.getToken(), summary.getCorrectAnswerCount(),
          summary.getIncorrectAnswerCount(), summary.getBlankAnswerCount(),
          summary.getGrade()));
    }
    return summaries;
  }

  @Override
  public int changeEvaluationEventTypeName(final Long id, final String name) {

    // name fills the first placeholder and id fills the WHERE one; an unknown id matches no row,
    // and the call returns 0.
    return update("UPDATE evaluation_event_type SET name = ? WHERE id = ?", name, id);
  }

  @Override
  public int changeEvaluationEventTypeDescription(final Long id, final String description) {

    return update("UPDATE evaluation_event_type SET description = ? WHERE id = ?",
        description, id);
  }

  @Override
  public int enableEvaluationEventType(final Long id) {

    // The flag is written as an SQL literal, so only the id is bound; 0 means no row has that id.
    return update("UPDATE evaluation_event_type SET enabled = TRUE WHERE id = ?", id);
  }

  @Override
  public int disableEvaluationEventType(final Long id) {

    return update("UPDATE evaluation_event_type SET enabled = FALSE WHERE id = ?", id);
  }

  /**
   * Returns the new group's generated id.
   */
  @Override
  public int addGroup(final String groupName) {

    // getGeneratedKeys below returns the new id only because RETURN_GENERATED_KEYS asks for it
    // here.
    try (Connection connection = connect();
        PreparedStatement statement = connection.prepareStatement(
            "INSERT INTO student_group (name) VALUES (?)", Statement.RETURN_GENERATED_KEYS)) {
      statement.setString(1, groupName);
      statement.executeUpdate();
      try (ResultSet keys = statement.getGeneratedKeys()) {
        // One row was inserted, so the keys result holds one row; next moves onto it before its
        // first column is read as the id.
        keys.next();
        return keys.getInt(1);
      }
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public int setSubjectToGroup(final Long subjectId, final Long groupId) {

    // The group id goes last because it fills the WHERE placeholder, and 0 means no group has that
    // id.
    return update("UPDATE student_group SET subject_id = ? WHERE id = ?", subjectId, groupId);
  }

  @Override
  public int setTeacherToGroup(final Long teacherId, final Long groupId) {

    return update("UPDATE student_group SET teacher_id = ? WHERE id = ?", teacherId, groupId);
  }

  /**
   * Adds each listed student that exists and is not yet in the group, so a repeated id adds one.
   */
  @Override
  public int addStudentsToGroup(final Long groupId, final List<Long> studentIds) {

    // The cross join of student_group and student yields a row only when both ids exist, and NOT
    // EXISTS drops a pair that is already present. For [1, 2, 1] on a new group, the three runs
    // insert 1, 1 and 0 rows, so the call returns 2.
    return updateEachStudent("INSERT INTO group_student (group_id, student_id)"
        + " SELECT g.id, s.id FROM student_group g, student s WHERE g.id = ? AND s.id = ?"
        + " AND NOT EXISTS (SELECT 1 FROM group_student gs"
        + " WHERE gs.group_id = g.id AND gs.student_id = s.id)", groupId, studentIds);
  }

  @Override
  public int removeStudentsFromGroup(final Long groupId, final List<Long> studentIds) {

    // A pair that is absent deletes nothing, so a repeated or unknown student id adds 0 to the
    // total.
    return updateEachStudent("DELETE FROM group_student WHERE group_id = ? AND student_id = ?",
        groupId, studentIds);
  }

  /**
   * Adds nothing when the assignment exists already or one of the three ids is unknown.
   */
  @Override
  public int assignTestToGroup(final Long groupId,
                               final Long evaluationEventTypeId,
                               final Long testId) {

    // The three-way cross join gives a row only when the group, the evaluation event type and the
    // test all exist. The assignment is keyed on all three ids, so the same test under another
    // event type is a separate row.
    return update("INSERT INTO group_test (group_id, evaluation_event_type_id, test_id)"
        + " SELECT g.id, e.id, t.id FROM student_group g, evaluation_event_type e, test t"
        + " WHERE g.id = ? AND e.id = ? AND t.id = ? AND NOT EXISTS (SELECT 1 FROM group_test gt"
        + " WHERE gt.group_id = g.id AND gt.evaluation_event_type_id = e.id"
        + " AND gt.test_id = t.id)", groupId, evaluationEventTypeId, testId);
  }

  @Override
  public int unassignTestFromGroup(final Long groupId,
                                   final Long evaluationEventTypeId,
                                   final Long testId) {

    // Returns 1 when that exact triple was assigned and 0 otherwise, so a second call for the same
    // triple returns 0.
    return update("DELETE FROM group_test WHERE group_id = ? AND evaluation_event_type_id = ?"
        + " AND test_id = ?", groupId, evaluationEventTypeId, testId);
  }

  @Override
  public List<SubjectSummary> findAllSubjectsForEvaluationEventType(final Long id) {

    // DISTINCT lists a subject once even when several of its tests, or one test in several groups,
    // are assigned under the event type.
    return query("SELECT DISTINCT s.id, s.name FROM subject s"
        + " JOIN test t ON t.subject_id = s.id JOIN group_test gt ON gt.test_id = t.id"
        + " WHERE gt.evaluation_event_type_id = ? ORDER BY s.id",
        row -> SubjectSummary.newInstance(row.getLong(1), row.getString(2)), id);
  }

  @Override
  public List<TestSummary> findAllTestsForSubject(final Long id) {

    return query("SELECT id, name FROM test WHERE subject_id = ? ORDER BY id",
        row -> TestSummary.newInstance(row.getLong(1), row.getString(2)), id);
  }

  // *****************************************
  // Private methods

  private List<RealizedTestSummary> findRealizedTests(final String column,
                                                      final Long id,
                                                      final CorrectionRule rule,
                                                      final double minGrade,
                                                      final double maxGrade) {

    // Only the literals test_id and student_id from the two public methods reach this
    // concatenation. The parameters follow the placeholders in order: rule bit, low bound, high
    // bound, then the id. The inner join on realized_test_grade drops any realized test that has
    // no grade row for the rule.
    return query(SELECT_REALIZED_TESTS + column + " = ? ORDER BY r.id",
        row -> RealizedTestSummary.newInstance(row.getLong(1), row.getLong(2),
            row.getString(3), row.getLong(4), row.getTimestamp(5), row.getString(6),
            row.getInt(7), row.getInt(8), row.getInt(9), row.getDouble(10)),
        rule.getBit(), minGrade, maxGrade, id);
  }

  private <T> List<T> query(final String sql,
                            final RowReader<T> reader,
                            final Object... parameters) {

    // The resources close in reverse order, result set first and connection last, also when read
    // throws; an empty result gives an empty list.
    try (Connection connection = connect();
        PreparedStatement statement = prepare(connection, sql, parameters);
        ResultSet resultSet = statement.executeQuery()) {
      final List<T> rows = new ArrayList<>();
      while (resultSet.next()) {
        rows.add(reader.read(resultSet));
      }
      return rows;
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  private int update(final String sql, final Object... parameters) {

    try (Connection connection = connect();
        PreparedStatement statement = prepare(connection, sql, parameters)) {
      // The row count from executeUpdate is 0 when the WHERE clause or the INSERT's SELECT matches
      // nothing.
      return statement.executeUpdate();
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Runs sql, which takes the group id and then a student id, once for each listed student, and
   * returns how many rows it changed in all; a null list changes nothing.
   */
  private int updateEachStudent(final String sql,
                                final Long groupId,
                                final List<Long> studentIds) {

    // A null list is treated like an empty one, which the loop would also turn into 0.
    if (studentIds == null) {
      return 0;
    }
    int changed = 0;
    // One connection serves every student, and under JDBC's default auto-commit each statement's
    // change is visible to the next. That is how NOT EXISTS skips a repeated id within the same
    // list.
    try (Connection connection = connect()) {
      for (final Long studentId : studentIds) {
        // Each student gets a fresh statement, which is closed before the next one. If a statement
        // fails, rows changed before it stay changed, and the thrown exception carries no count.
        try (PreparedStatement statement = prepare(connection, sql, groupId, studentId)) {
          changed += statement.executeUpdate();
        }
      }
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
    return changed;
  }

  private Connection connect() throws SQLException {

    // DriverManager picks the driver from the url; every call returns a new connection, which the
    // caller must close.
    return DriverManager.getConnection(url, user, password);
  }

  private static PreparedStatement prepare(final Connection connection,
                                           final String sql,
                                           final Object... parameters) throws SQLException {

    final PreparedStatement statement = connection.prepareStatement(sql);
    for (int i = 0; i < parameters.length; i++) {
      // JDBC numbers parameters from 1, so parameters[0] fills the first placeholder.
      statement.setObject(i + 1, parameters[i]);
    }
    return statement;
  }

}
