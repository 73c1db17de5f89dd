/*
 * Base for scene rules, holding a three-slot expression list that subclasses fill in their
 * constructors.
 */
package com.tuya.community.android.scene.bean.rule;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityRule {

    protected List<Object> expr = new ArrayList<Object>(3);

    public List<Object> getExpr() {
        return expr;
    }


}
