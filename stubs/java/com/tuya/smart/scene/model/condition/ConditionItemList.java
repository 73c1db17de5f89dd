/*
 * Stand-in for the vendor's scene model library (not served): the condition choices of a home:
 * environment (weather) and device conditions.
 */
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;
import java.util.List;

public class ConditionItemList implements Serializable {
    private List<ConditionItemDetail> envConds;
    private List<ConditionItemDetail> devConds;

    public ConditionItemList() {
    }

    public List<ConditionItemDetail> getEnvConds() {
        return envConds;
    }

    public void setEnvConds(List<ConditionItemDetail> envConds) {
        this.envConds = envConds;
    }

    public List<ConditionItemDetail> getDevConds() {
        return devConds;
    }

    public void setDevConds(List<ConditionItemDetail> devConds) {
        this.devConds = devConds;
    }

}
