/*
 * The minimal contract a presenter needs; activities and fragments already satisfy LifecycleOwner.
 */
package com.hikvision.park.common.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen that a presenter drives. It is also the lifecycle owner of the events that the
 * presenter observes.
 */
public interface IBaseView extends LifecycleOwner {

    void showErrorMessage(String message);
}
