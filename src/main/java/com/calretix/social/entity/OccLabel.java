/*
 * Tree node of the occupation list: a label plus nested children of the same type, so the tree can
 * be any depth.
 */
package com.calretix.social.entity;

import java.util.List;

/**
 * 职业（res/raw/occ 的一项）
 */
public class OccLabel {
    String label;
    List<OccLabel> children;

    public String getLabel() {
        return label;
    }

    public List<OccLabel> getChildren() {
        return children;
    }
}
