/*
 * Stand-in for the vendor control bundle's multi-control screen contract, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

public interface IMultiDevLinkView {
    void currentPosition(int position);

    void notifyFragmentAdapter();
}
