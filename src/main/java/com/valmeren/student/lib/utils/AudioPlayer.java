/*
 * Keeps the CyclicBarrier most recently passed to setBarrier, replacing any earlier one.
 */
package com.valmeren.student.lib.utils;

import java.util.concurrent.CyclicBarrier;

/**
 * 多轨同步播放时的一轨，由 SyncUtil 设置共用的栅栏
 */
public class AudioPlayer {

    private CyclicBarrier barrier;

    public void setBarrier(CyclicBarrier barrier) {
        this.barrier = barrier;
    }
}
