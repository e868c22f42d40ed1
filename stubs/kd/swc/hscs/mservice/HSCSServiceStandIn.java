/*
 * A stand-in for the platform server that implements this API, so that callers can be built and
 * tried here. It keeps its data in memory and does not rebuild the real calculation: it tracks
 * each task's calc persons and whether each is calculated. Unknown IDs count as empty and a null
 * Boolean argument counts as false.
 */
package kd.swc.hscs.mservice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.swc.hscs.mservice.api.ICalPersonService;
import kd.swc.hscs.mservice.api.ICalTableService;
import kd.swc.hscs.mservice.api.IHSCSCostService;
import kd.swc.hscs.mservice.api.IHSCSService;

/**
 * Keeps every call's effect in memory. The add, update and delete methods write each task's
 * calc-person map, calculate and cancelCal flip its flags, and reading methods such as
 * syncSalaryCal, salaryCalPreTax and validateCalState report from that same map, so results depend
 * on earlier calls. Cost rows, file scenes and confirmed tax data sit in their own maps, which are
 * never cleared. addCalPerson, the three-argument getCalRefreshList, syncSalaryCal, syncCancelCal
 * and the map form of generateCostSetUp each hand their work to a sibling method on this object.
 */
public class HSCSServiceStandIn implements ICalPersonService, IHSCSService, IHSCSCostService, ICalTableService {

    /** Per calc task ID, the person IDs that its salary files cover; per person set ID, its persons. */
    private final Map<Long, List<Long>> scopes;
    private final Map<Long, List<Long>> personSets;
    /** Per task, its calc persons in the order added, each with whether it is calculated. */
    private final Map<Long, Map<Long, Boolean>> calPersons = new HashMap<>();
    private final Map<String, Object> fileScenes = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> costRows = new HashMap<>();
    private final Map<String, Object> confirmedTaxData = new LinkedHashMap<>();

    public HSCSServiceStandIn(Map<Long, List<Long>> scopes, Map<Long, List<Long>> personSets) {
        this.scopes = scopes;
        this.personSets = personSets;
    }

    private Map<Long, Boolean> task(Long taskId) {
        return calPersons.computeIfAbsent(taskId, k -> new LinkedHashMap<>());
    }

    private static <T> List<T> list(List<T> values) {
        return values == null ? Collections.<T>emptyList() : values;
    }

    private static boolean is(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    private static Long id(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** Adds the IDs not yet in the task, nulls and repeats ignored, and returns those added. */
    private List<Long> add(Long taskId, Collection<Long> ids) {
        Map<Long, Boolean> persons = task(taskId);
        List<Long> added = new ArrayList<>();
        for (Long id : ids) {
            if (id != null && !persons.containsKey(id)) {
                persons.put(id, false);
                added.add(id);
            }
        }
        return added;
    }

    private static String added(Long taskId, List<Long> added) {
        return "task " + taskId + ": " + added.size() + " calc persons added";
    }

    private List<Long> calculated(Long calId) {
        List<Long> ids = new ArrayList<>();
        task(calId).forEach((id, calculated) -> {
            if (calculated) {
                ids.add(id);
            }
        });
        return ids;
    }

    private List<Map<String, Object>> states(Long calId, Collection<Long> ids) {
        Map<Long, Boolean> persons = task(calId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Long id : ids) {
            if (persons.containsKey(id)) {
                rows.add(row("personId", id, "calculated", persons.get(id)));
            }
        }
        return rows;
    }

    @Override
    public String addCalPersonWhenCreateTask(Long taskId) {
        return added(taskId, add(taskId, list(scopes.get(taskId))));
    }

    @Override
    public String addCalPersonByTemplateWhenCreateTask(Long taskId, Long personSetId) {
        return added(taskId, add(taskId, list(personSets.get(personSetId))));
    }

    @Override
    public String addCalPerson(Long taskId, List<Long> templateId, Boolean isAppend) {
        List<Long> ids = new ArrayList<>();
        for (Long setId : list(templateId)) {
            ids.addAll(list(personSets.get(setId)));
        }
        return added(taskId, addCalPersonForApi(taskId, ids, isAppend, false));
    }

    @Override
    public List<Long> addCalPersonForApi(Long taskId, List<Long> personIdList, Boolean isAppend, Boolean flag) {
        List<Long> ids = new ArrayList<>(list(personIdList));
        if (is(flag)) {
            ids.retainAll(list(scopes.get(taskId)));
        }
        if (!is(isAppend)) {
            task(taskId).clear();
        }
        return add(taskId, ids);
    }

    @Override
    public String updateCalPerson(Long taskId, List<Long> addList, List<Long> delList, List<Long> exceptionList) {
        Map<Long, Boolean> persons = task(taskId);
        int before = persons.size();
        persons.keySet().removeAll(list(delList));
        int deleted = before - persons.size();
        List<Long> ids = new ArrayList<>(list(addList));
        ids.removeAll(list(exceptionList));
        return "task " + taskId + ": " + add(taskId, ids).size() + " added, " + deleted + " deleted, "
                + list(exceptionList).size() + " exceptions";
    }

    @Override
    public String getCalRefreshList(Long calId, List<Long> excludeList, String refreshType) {
        return getCalRefreshList(calId, excludeList, refreshType, false);
    }

    @Override
    public String getCalRefreshList(Long calId, List<Long> hasPaidList, String refreshType, Boolean isNewPerson) {
        List<Long> scope = list(scopes.get(calId));
        Set<Long> persons = task(calId).keySet();
        Set<Long> toAdd = new LinkedHashSet<>(scope);
        toAdd.removeAll(persons);
        toAdd.removeAll(list(hasPaidList));
        Set<Long> toDelete = new LinkedHashSet<>(persons);
        toDelete.removeAll(scope);
        toDelete.removeAll(list(hasPaidList));
        if (is(isNewPerson)) {
            toDelete.clear();
        }
        return refreshType + " refresh of task " + calId + ": add " + toAdd + ", delete " + toDelete;
    }

    @Override
    public List<Long> addPerson(Long calId, List<Long> personIdList) {
        return add(calId, list(personIdList));
    }

    @Override
    public Map<String, Object> getFileScenes(Map<String, Object> params) {
        fileScenes.putAll(params);
        return new LinkedHashMap<>(fileScenes);
    }

    @Override
    public void addAndDelPerson(Long calId, List<Long> addPersonIds, List<Long> delPersonIds) {
        add(calId, list(addPersonIds));
        task(calId).keySet().removeAll(list(delPersonIds));
    }

    @Override
    public void calculate(Long calId, Long rangeTaskId, String scope, boolean sourceLoc) {
        task(calId).replaceAll((id, calculated) -> true);
    }

    @Override
    public void cancelCal(Long calId, Long rangeTaskId, List<Long> personIdList, String scope) {
        Map<Long, Boolean> persons = task(calId);
        for (Long id : list(personIdList)) {
            persons.replace(id, false);
        }
    }

    @Override
    public List<Map<String, Object>> salaryCalPreTax(Long calId, List<Long> calPeriodId, String calNumber) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Long id : calculated(calId)) {
            for (Long periodId : list(calPeriodId)) {
                rows.add(row("personId", id, "calPeriodId", periodId, "calNumber", calNumber));
            }
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> syncSalaryCal(Long calId, Long rangeTaskId, String scope) {
        calculate(calId, rangeTaskId, scope, false);
        return states(calId, task(calId).keySet());
    }

    @Override
    public void integrateAttData(Long rangeTaskId, Long calId) {
        System.out.println("attendance of range " + rangeTaskId + " integrated into task " + calId + " for "
                + task(calId).size() + " calc persons");
    }

    @Override
    public List<Map<String, Object>> syncCancelCal(Long calId, Long rangeTaskId, List<Long> personIdList, String scope) {
        cancelCal(calId, rangeTaskId, personIdList, scope);
        return states(calId, list(personIdList));
    }

    @Override
    public Map<String, Object> analogCal(Map<String, Object> param) {
        int count = task(id(param.get("calId"))).size();
        return row("success", count > 0, "count", count);
    }

    @Override
    public Map<String, Object> fetchItemData(Long calId, Long rangeTaskId, Long srcProId,
            Map<String, Object> srcRuleCalParaMap) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<Long, Boolean> source = task(srcProId);
        for (Long id : task(calId).keySet()) {
            result.put(String.valueOf(id), source.getOrDefault(id, false));
        }
        return result;
    }

    @Override
    public void generateCostSetUp(Long calTaskId, Long costSetId, Long ruleSetId, Long salaryCalPeriodId,
            List<Long> salaryFileIdList, String apiCallKey) {
        List<Map<String, Object>> rows = costRows.computeIfAbsent(calTaskId, k -> new ArrayList<>());
        for (Long fileId : list(salaryFileIdList)) {
            rows.add(row("salaryFileId", fileId, "costSetId", costSetId, "ruleSetId", ruleSetId,
                    "salaryCalPeriodId", salaryCalPeriodId));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> generateCostSetUp(Map<String, Object> param) {
        Long calTaskId = id(param.get("calTaskId"));
        List<Long> fileIds = list((List<Long>) param.get("salaryFileIdList"));
        generateCostSetUp(calTaskId, id(param.get("costSetId")), id(param.get("ruleSetId")),
                id(param.get("salaryCalPeriodId")), fileIds, (String) param.get("apiCallKey"));
        return row("success", !fileIds.isEmpty(), "rows", costRows.get(calTaskId));
    }

    @Override
    public Map<String, Object> validateCalState(Map<String, Object> numberList) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : numberList.keySet()) {
            Map<Long, Boolean> persons = task(Long.valueOf(key));
            result.put(key, !persons.isEmpty() && !persons.containsValue(false));
        }
        return result;
    }

    @Override
    public void updateTaxDataState(Map<String, Object> map) {
        confirmedTaxData.putAll(map);
        System.out.println("tax data confirmed: " + confirmedTaxData.size() + " entries held");
    }

    @Override
    public Map<String, Object> getTaxSourceItemResultValue(Map<String, Object> request) {
        List<Long> ids = calculated(id(request.get("calId")));
        return row("count", ids.size(), "personIds", ids);
    }
}
