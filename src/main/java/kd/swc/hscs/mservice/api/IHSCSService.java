package kd.swc.hscs.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * @desc 核算引擎对外提供方法
 */
public interface IHSCSService {

    /**
     * 核算引擎执行入口
     * @param calId 核算任务ID
     * @param rangeTaskId 核算范围ID
     * @param scope 核算范围
     * @param sourceLoc 来源地点
     */
    void calculate(Long calId,Long rangeTaskId,String scope, boolean sourceLoc);

    /**
     * 核算引擎 取消核算接口
     * @param calId 核算ID
     * @param rangeTaskId 核算范围ID
     * @param personIdList 取消人员ID
     * @param scope 核算范围
     */
    void cancelCal(Long calId, Long rangeTaskId, List<Long>personIdList,String scope);

    /**
     * 薪酬算税前
     * @param calId 核算任务ID
     * @param calPeriodId 核算期间ID
     * @param calNumber 核算编码
     * @return 算税前的结果
     */
    List<Map<String, Object>> salaryCalPreTax(Long calId, List<Long>calPeriodId,String calNumber);

    /**
     * 薪酬同步核算，计算结果写入到结果表
     * @param calId 核算ID
     * @param rangeTaskId 核算范围ID
     * @param scope 核算范围名称
     * @return 核算结果
     */
    List<Map<String, Object>> syncSalaryCal(Long calId, Long rangeTaskId,String scope);

    /**
     * 整合考勤
     * @param rangeTaskId 核算范围ID
     * @param calId 核算任务ID
     */
    void integrateAttData(Long rangeTaskId,  Long calId);

    /**
     * 同步取消核算
     * @param calId 核算ID
     * @param rangeTaskId 核算范围ID
     * @param personIdList 取消核算的人员ID
     * @param scope 核算范围名称
     * @return 取消核算结果
     */
    List<Map<String, Object>> syncCancelCal(Long calId, Long rangeTaskId, List<Long> personIdList, String scope);

    /**
     * 模拟核算，计算结果写入到临时表
     * @param param 模拟核算任务参数
     * @return 是否模拟核算成功
     */
    Map<String,Object> analogCal(Map<String,Object> param);

    /**
     * MServ 提供薪酬核算相区实时取数的接口
     * @param calId 核算任务ID
     * @param rangeTaskId 核算范围ID
     * @param srcProId  来源薪酬核算项目ID
     * @param srcRuleCalParaMap  取数参数
     */
    Map<String ,Object> fetchItemData(Long calId, Long rangeTaskId, Long srcProId,Map<String, Object> srcRuleCalParaMap);
}
