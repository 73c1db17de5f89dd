/*
 * Stand-in for the vendor's platform case detail bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.util.List;

/** A test case as the test platform answers it, with its task links and their tasks. */
public class ApiCaseDetailBean {
    private long id;
    private String name;
    private String description;
    private List<TaskLinksBean> taskLinks;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public List<TaskLinksBean> getTaskLinks() { return taskLinks; }
    public void setTaskLinks(List<TaskLinksBean> taskLinks) { this.taskLinks = taskLinks; }

    public static class TaskLinksBean {
        private long id;
        private String name;
        private int repeatCount;
        private List<TasksBean> tasks;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getRepeatCount() { return repeatCount; }
        public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
        public List<TasksBean> getTasks() { return tasks; }
        public void setTasks(List<TasksBean> tasks) { this.tasks = tasks; }

        public static class TasksBean {
            private long id;
            private String name;
            private String type;
            private int retryCount;
            private TimeBean time;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public int getRetryCount() { return retryCount; }
            public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
            public TimeBean getTime() { return time; }
            public void setTime(TimeBean time) { this.time = time; }

            public static class TimeBean {
                private int prepare;
                private int await;

                public int getPrepare() { return prepare; }
                public void setPrepare(int prepare) { this.prepare = prepare; }
                public int getAwait() { return await; }
                public void setAwait(int await) { this.await = await; }
            }
        }
    }
}
