-- Rows that other parts of the system write and the library only reads, for the example and tests.

INSERT INTO evaluation_event_type (id, name, description, enabled) VALUES
  (1, 'Midterm', 'Mid-term exams', TRUE),
  (2, 'Final', 'End of year exams', FALSE);

INSERT INTO subject (id, name) VALUES (1, 'Mathematics'), (2, 'History');

INSERT INTO test (id, subject_id, name) VALUES
  (1, 1, 'Algebra'), (2, 1, 'Geometry'), (3, 2, 'Ancient history'), (4, 2, 'Modern history');

INSERT INTO teacher (id, username) VALUES (1, 'mlopez');

INSERT INTO student (id, username) VALUES (1, 'ana'), (2, 'bruno'), (3, 'carla');

INSERT INTO realized_test (id, student_id, test_id, started, token, correct_answer_count,
    incorrect_answer_count, blank_answer_count) VALUES
  (1, 1, 1, TIMESTAMP '2026-03-02 09:00:00', 'tk-1', 8, 2, 0),
  (2, 2, 1, TIMESTAMP '2026-03-02 09:05:00', 'tk-2', 5, 4, 1),
  (3, 3, 1, TIMESTAMP '2026-03-02 09:10:00', 'tk-3', 3, 5, 2),
  (4, 1, 3, TIMESTAMP '2026-03-09 11:00:00', 'tk-4', 9, 1, 0);

-- correction_rule: 0 is CANONICAL_RULE, 1 is UTPL_RULE; realized test 3 has no UTPL_RULE grade.
INSERT INTO realized_test_grade (realized_test_id, correction_rule, grade) VALUES
  (1, 0, 8.0), (1, 1, 7.5), (2, 0, 5.0), (2, 1, 4.0), (3, 0, 3.0), (4, 0, 9.0), (4, 1, 8.5);
