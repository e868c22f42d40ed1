/*
 * Declares cost allocation generation for a salary calculation task in two forms.
 */
package kd.swc.hscs.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 成本分摊
 */
public interface IHSCSCostService {

    /**
     * 算薪生成成本分摊
     * @param calTaskId 薪酬核算任务ID
     */
    public void generateCostSetUp(Long calTaskId, Long costSetId, Long ruleSetId, Long salaryCalPeriodId, List<Long> salaryFileIdList, String apiCallKey);

    /**
     * Map form: inputs travel as keys and a result map is returned, unlike the typed void
     * overload.
     */
    public Map<String, Object> generateCostSetUp(Map<String, Object> param);
}
