/*
 * Declares calculation-table operations that take and return loosely typed maps; only
 * getTaxSourceItemResultValue is not marked @Deprecated.
 */
package kd.swc.hscs.mservice.api;

import java.util.Map;

public interface ICalTableService {

    /**
     * 根据有效期、归属组织、薪资项目ID查询校验规则，校验规则中的变量使用数据中心获取
     */
    @Deprecated
    Map<String, Object> validateCalState(Map<String, Object> numberList);

    /**
     * 回传报税数据确认状态
     * @param map 报税数据Id:personId_calId_calPerioId
     */
    @Deprecated
    void updateTaxDataState(Map<String, Object> map);

    /**
     * 所得项目-薪酬福利-收入处理-聚合api
     */
    Map<String, Object> getTaxSourceItemResultValue(Map<String, Object> request);
}
