package talrovan.interfaces;

import java.io.Serializable;
import java.util.List;

import talrovan.models.CorrectionRule;
import talrovan.models.RealizedTestSummary;

/**
 * Deprecated. org.talrovan.api.EvsService declares the same getRealizedTests signature using that
 * package's domain types.
 */
@Deprecated
public interface EvsService extends Serializable {

  // *****************************************
  // Public methods

  List<RealizedTestSummary> getRealizedTests(Long testId,
                                             CorrectionRule rule,
                                             double minimumGrade,
                                             double maximumGrade);

}
