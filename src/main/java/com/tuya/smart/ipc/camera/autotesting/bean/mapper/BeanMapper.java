/*
 * Converts the server's program and case detail beans into the local test model through four
 * overloaded map methods that call down a tree: program to cases, case to task links, link to
 * tasks. Each level copies the id as a string plus names and counts, and always builds its own
 * child list, so a null or empty list from the server becomes an empty list, not null, in the
 * result.
 */
package com.tuya.smart.ipc.camera.autotesting.bean.mapper;

import com.tuya.smart.ipc.camera.autotesting.bean.ApiCaseDetailBean;
import com.tuya.smart.ipc.camera.autotesting.bean.ApiProgramDetailBean;
import com.tuya.smart.ipc.camera.autotesting.bean.Task;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskLink;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram;

import java.util.ArrayList;
import java.util.List;

public class BeanMapper {

    public static TestProgram map(ApiProgramDetailBean bean) {
        TestProgram testProgram = new TestProgram();
        // Ids are stored as strings in the local model whatever type the server bean uses.
        testProgram.setProgramId(String.valueOf(bean.getId()));
        testProgram.setName(bean.getName());
        testProgram.setRepeatCount(bean.getRepeatCount());
        testProgram.setCaseCount(bean.getCaseCount());
        testProgram.setRepeatLinkCount(bean.getRepeatLinkCount());

        List<TestCase> testCases = new ArrayList<>();

        List<ApiCaseDetailBean> caseList = bean.getCaseList();
        if (caseList != null && !caseList.isEmpty()) {
            for (ApiCaseDetailBean caseBean : caseList) {
                TestCase _case = map(caseBean);
                // map(ApiCaseDetailBean) sets no repeat count of its own, so each case takes the
                // program's; a program with repeatCount 3 yields cases that each carry 3.
                _case.setRepeatCount(bean.getRepeatCount());
                testCases.add(_case);
            }
        }

        testProgram.setTestCases(testCases);

        return testProgram;
    }


    public static TestCase map(ApiCaseDetailBean bean) {
        TestCase _case = new TestCase();
        _case.setCaseId(String.valueOf(bean.getId()));
        _case.setName(bean.getName());
        _case.setDescription(bean.getDescription());

        List<ApiCaseDetailBean.TaskLinksBean> taskLinksBean = bean.getTaskLinks();

        List<TaskLink> links = new ArrayList<>();

        if (taskLinksBean != null && !taskLinksBean.isEmpty()) {
            for (ApiCaseDetailBean.TaskLinksBean linkBean : taskLinksBean) {
                links.add(map(linkBean));
            }
        }

        _case.setTaskLinks(links);

        return _case;
    }

    /**
     * A task link keeps its own repeat count from the server, and its tasks stay in server order.
     */
    public static TaskLink map(ApiCaseDetailBean.TaskLinksBean bean) {

        TaskLink taskLink = new TaskLink();

        taskLink.setLinkId(String.valueOf(bean.getId()));
        taskLink.setName(bean.getName());
        taskLink.setRepeatCount(bean.getRepeatCount());

        List<ApiCaseDetailBean.TaskLinksBean.TasksBean> tasksBean = bean.getTasks();

        List<Task> tasks = new ArrayList<>();

        if (tasksBean != null && !tasksBean.isEmpty()) {
            for (ApiCaseDetailBean.TaskLinksBean.TasksBean taskBean : tasksBean) {
                tasks.add(map(taskBean));
            }
        }

        taskLink.setTasks(tasks);

        return taskLink;
    }

    /**
     * Copies id, name, retry count and type; the prepare and await values come only from the
     * nested time block.
     */
    public static Task map(ApiCaseDetailBean.TaskLinksBean.TasksBean bean) {

        Task task = new Task();

        task.setTaskId(String.valueOf(bean.getId()));
        task.setName(bean.getName());
        task.setRetryCount(bean.getRetryCount());
        task.setType(bean.getType());


        // Without a time block the task's prepare and await values stay as Task initializes them.
        ApiCaseDetailBean.TaskLinksBean.TasksBean.TimeBean timeBean = bean.getTime();

        if (timeBean != null) {
            task.setPrepare(timeBean.getPrepare());
            task.setAwait(timeBean.getAwait());
            task.setPrepare(timeBean.getPrepare());
            task.setAwait(timeBean.getAwait());
        }

        return task;
    }

}
