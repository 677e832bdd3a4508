/*
 * Hands every player in the list the same CyclicBarrier, sized to the list's length.
 */
package com.valmeren.student.lib.utils;

import java.util.List;
import java.util.concurrent.CyclicBarrier;

public class SyncUtil {

    public static void syncPlayers(List<AudioPlayer> audioPlayers) {
        // An empty list makes the CyclicBarrier constructor throw IllegalArgumentException, since
        // it needs at least one party.
        final CyclicBarrier cyclicBarrier = new CyclicBarrier(audioPlayers.size());
        for (AudioPlayer player : audioPlayers) {
            player.setBarrier(cyclicBarrier);
        }
    }
}
