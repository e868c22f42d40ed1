/*
 * A short example: calls the salary-calculation API through the in-memory stand-in for its server
 * and prints each answer.
 */
package kd.swc.hscs.mservice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.swc.hscs.mservice.api.ICalPersonService;
import kd.swc.hscs.mservice.api.IHSCSCostService;
import kd.swc.hscs.mservice.api.IHSCSService;

/**
 * Builds one server object over two task scopes and two person sets, then drives it through three
 * of its interfaces and prints each result. The calls share that object's per-task state, so each
 * printed result depends on the calls before it.
 */
public class HSCSServiceExample {

    public static void main(String[] args) {
        Map<Long, List<Long>> scopes = new HashMap<>();
        scopes.put(1L, Arrays.asList(101L, 102L, 103L));
        scopes.put(2L, Arrays.asList(201L, 202L));
        Map<Long, List<Long>> personSets = new HashMap<>();
        personSets.put(10L, Arrays.asList(101L, 104L));
        personSets.put(20L, Arrays.asList(202L, 203L));
        HSCSServiceStandIn server = new HSCSServiceStandIn(scopes, personSets);
        ICalPersonService persons = server;
        IHSCSService engine = server;
        IHSCSCostService cost = server;

        System.out.println(persons.addCalPersonWhenCreateTask(1L));
        System.out.println(persons.addCalPerson(2L, Arrays.asList(20L), true));
        // Of 201, 203 and 999, only 201 is in task 2's scope, and task 2 already holds 202 and
        // 203, so the call returns [201].
        System.out.println(persons.addCalPersonForApi(2L, Arrays.asList(201L, 203L, 999L), true, true));
        // Removes 103 and adds 104, while 105 is held back as an exception, giving "1 added, 1
        // deleted, 1 exceptions".
        System.out.println(persons.updateCalPerson(1L, Arrays.asList(104L, 105L), Arrays.asList(103L),
                Arrays.asList(105L)));
        // Task 1 now holds 101, 102 and 104, so 103 is listed to add and 104 to delete, with 102
        // excluded.
        System.out.println(persons.getCalRefreshList(1L, Arrays.asList(102L), "MOVE"));
        System.out.println(engine.syncSalaryCal(1L, 7L, "all"));
        Map<String, Object> param = new HashMap<>();
        param.put("calTaskId", 1L);
        param.put("costSetId", 5L);
        param.put("ruleSetId", 6L);
        param.put("salaryCalPeriodId", 202612L);
        param.put("salaryFileIdList", Arrays.asList(9001L, 9002L));
        System.out.println(cost.generateCostSetUp(param));
    }
}
