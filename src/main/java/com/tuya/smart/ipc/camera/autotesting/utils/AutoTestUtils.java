/*
 * Joins a list of tasks into one chain string, writing each task as its prepare value in
 * parentheses, then its name, then its await value in parentheses, with "->" between neighbours.
 */
package com.tuya.smart.ipc.camera.autotesting.utils;

import com.tuya.smart.ipc.camera.autotesting.bean.Task;

import java.util.List;

public final class AutoTestUtils {

    private AutoTestUtils(){

    }

    public static String buildTaskLinksTxt(List<Task> tasks){
        StringBuilder operationName=new StringBuilder();
        for(int index=0;index<tasks.size();index++){
            Task task=tasks.get(index);
            // Every task except the last gets a trailing "->"; two tasks with prepare p1/p2, names
            // A/B and await w1/w2 give "(p1)A(w1)->(p2)B(w2)". An empty list gives "", and a null
            // list throws NullPointerException at size().
            if(index<tasks.size()-1){
                operationName.append("(");
                operationName.append(task.getPrepare());
                operationName.append(")");
                operationName.append(task.getName());
                operationName.append("(");
                operationName.append(task.getAwait());
                operationName.append(")");
                operationName.append("->");
            }else {
                operationName.append("(");
                operationName.append(task.getPrepare());
                operationName.append(")");
                operationName.append(task.getName());
                operationName.append("(");
                operationName.append(task.getAwait());
                operationName.append(")");
            }
        }
        return operationName.toString();
    }
}
