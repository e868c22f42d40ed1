/*
 * Declares the operations that manage the people in a salary calculation task: seeding them when a
 * task is created, adding them from person sets or explicit ID lists, applying add and delete
 * changes, building refresh summaries and recording file scenes. Every method takes the task's ID
 * first, named either taskId or calId. Results come back as a summary string, as the list of
 * person IDs actually added, or not at all. Append versus overwrite behaviour is chosen per call
 * through isAppend rather than held as shared state.
 */
package kd.swc.hscs.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * The isAppend, flag and isNewPerson parameters are boxed Boolean, so callers can pass null. How
 * null is treated is left to each implementation, so callers should pass explicit true or false
 * values. The two getCalRefreshList overloads differ only in the extra Boolean argument.
 */
public interface ICalPersonService {

    /**
     * 根据薪酬任务添加
     * @param taskId 薪酬核算任务Id
     * @return 成功消息
     */
    String addCalPersonWhenCreateTask(Long taskId);

    /**
     * 根据薪酬任务及人员钥板添加
     * @param taskId 薪酬核算任务Id
     * @param personSetId 人员套
     * @return 成功消息
     */
    String addCalPersonByTemplateWhenCreateTask(Long taskId,Long personSetId);

    /**
     * 通过钥板添加人员
     * @param taskId 薪酬核算任务ID
     * @param templateId 人员套ID
     * @param isAppend 若为true,为追加方式;为flase为覆盖方式
     */
    String addCalPerson(Long taskId, List<Long> templateId, Boolean isAppend);

    /**
     * 通过人员列表添加人员
     * @param taskId 薪酬核算任务ID
     * @param personIdList 人员ID列表
     * @param isAppend 若为true,为追加方式;为flase为覆盖方式
     * @param flag 若为true，为校验权限且增量添加，为false则为默认方式
     * @return  已添加的人员ID列表
     */
    List<Long> addCalPersonForApi(Long taskId, List<Long> personIdList, Boolean isAppend, Boolean flag);

    /**
     * 添加、删除人员
     * @param taskId 薪酬核算任务ID
     * @param addList 增加的人员主键列表
     * @param delList 删除的人员主键列表
     * @param exceptionList 异常的人员主键列表
     * @return 变动情况
     */
    String updateCalPerson(Long taskId, List<Long> addList, List<Long> delList, List<Long> exceptionList);

    /**
     * 获取核算范围刷新列表
     * MOVE: 换岗调动
     * RANK: 职级调整
     * TAX: 扣缴义务人调整
     * GROUP: 人员组调整
     * CONDITIONLCHANGE: 筛选条件变更
     * OTHER: 其他
     * @param calId 核算任务ID
     * @param excludeList 排除已发薪人员
     * @param refreshType 刷新类型
     * @return 刷新概括
     */
    String getCalRefreshList(Long calId, List<Long> excludeList, String refreshType);

    /**
     * 获取核算范围刷新列表
     * MOVE: 换岗调动
     * RANK: 职级调整
     * TAX: 扣缴义务人调整
     * GROUP: 人员组调整
     * CONDITION: 筛选条件变更
     * NEW_PERSON: 新增入职/工作经历人员
     * OTHER: 其他
     * @param calId 核算任务ID
     * @param hasPaidList 砍掉已发薪人员
     * @param refreshType 刷新类型
     * @param isNewPerson 新增
     * @return 刷新概括
     */
    String getCalRefreshList(Long calId, List<Long> hasPaidList, String refreshType, Boolean isNewPerson);

    /**
     * 根据获取导入Excel的意外结果包括校验规则（工号重复、字段值非法、导入人次为0） 增量导入
     * @param calId 核算任务Id
     * @param personIdList 未被软删除的人员id
     * @return 人员ID列表
     */
    List<Long> addPerson(Long calId, List<Long> personIdList);

    /**
     * 将文件资源场景进行记录
     * @param params 文件资源场景与对应的具体实现类路径
     */
    Map<String, Object> getFileScenes(Map<String, Object> params);

    /**
     * 在供业务流程提供的接口上添加、删除核算人员
     * @param calId 核算任务ID
     * @param addPersonIds 添加核算人员的id
     * @param delPersonIds 删除核算人员的id
     */
    void addAndDelPerson(Long calId, List<Long> addPersonIds, List<Long> delPersonIds);
}
