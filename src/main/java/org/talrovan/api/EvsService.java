/*
 * Declares a serializable service contract with three groups of calls. Two queries return lists of
 * RealizedTestSummary, given an id, a CorrectionRule and two double grade bounds. Update calls
 * keyed by Long ids each return an int. Two lookups return SubjectSummary and TestSummary lists
 * for an id.
 */
package org.talrovan.api;

import java.io.Serializable;
import java.util.List;

import org.talrovan.api.domain.CorrectionRule;
import org.talrovan.api.domain.RealizedTestSummary;
import org.talrovan.api.domain.SubjectSummary;
import org.talrovan.api.domain.TestSummary;

/**
 * Because this type extends Serializable, an implementation's non-transient fields must themselves
 * be serializable for an instance to be written out.
 */
public interface EvsService extends Serializable {

  /**
   * minGrade and maxGrade are primitive doubles, so both bounds are always supplied and null
   * cannot stand for an open bound, while the Long id and the rule can be null.
   */
  public abstract List<RealizedTestSummary> getRealizedTests(Long testId,
                                                             CorrectionRule rule,
                                                             double minGrade,
                                                             double maxGrade);

  public abstract List<RealizedTestSummary> getRealizedTestsForStudent(Long id,
                                                                       CorrectionRule rule,
                                                                       double minGrade,
                                                                       double maxGrade);
  
  public abstract int changeEvaluationEventTypeName(Long id, String name);
  
  public abstract int changeEvaluationEventTypeDescription(Long id,
                                                           String description);
  
  public abstract int enableEvaluationEventType(Long id);
  
  public abstract int disableEvaluationEventType(Long id);
  
  public abstract int addGroup(String groupName);
  
  public abstract int setSubjectToGroup(Long subjectId, Long groupId);
  
  public abstract int setTeacherToGroup(Long teacherId, Long groupId);
  
  public abstract int addStudentsToGroup(Long groupId, List<Long> studentIds);
  
  public abstract int removeStudentsFromGroup(Long groupId,
                                              List<Long> studentIds);
  
  /**
   * An assignment is keyed by three ids together, group, evaluation event type and test, and
   * unassignTestFromGroup takes the same triple in the same order.
   */
  public abstract int assignTestToGroup(Long groupId,
                                        Long evaluationEventTypeId,
                                        Long testId);

  public abstract int unassignTestFromGroup(Long groupId,
                                            Long evaluationEventTypeId,
                                            Long testId);
  
  public abstract List<SubjectSummary> findAllSubjectsForEvaluationEventType(Long id);
  
  public abstract List<TestSummary> findAllTestsForSubject(Long id);
  
}
