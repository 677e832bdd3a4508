// Stand-in for the real-time classroom SDK (not served): the file store, held in memory; a transfer finishes at once and is notified on the main thread.
package com.zenrimex.cloud;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MtcEngine {
    public interface MtcNotifyListener {
        void onNotify(JCNotify notify);
    }

    private static final MtcEngine instance = new MtcEngine();
    private final List<MtcNotifyListener> listeners = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<Integer> cancelled = new HashSet<>();
    private int lastCookie;

    public static MtcEngine getInstance() {
        return instance;
    }

    public void addMtcNotifyListener(MtcNotifyListener listener) {
        listeners.add(listener);
    }

    public void removeMtcNotifyListener(MtcNotifyListener listener) {
        listeners.remove(listener);
    }

    public JCResult dealFile(JCParam.FileDeal deal) {
        JCResult result = new JCResult();
        result.succ = true;
        if (deal.type == 2) {
            cancelled.add(deal.sessId);
            return result;
        }
        result.cookie = ++lastCookie;
        result.longValue = result.cookie;
        final JCNotify n = new JCNotify();
        n.type = 4;
        n.cookie = result.cookie;
        n.storageNotify = new JCNotify.StorageNotify();
        try {
            if (deal.type == 0) {
                byte[] data = Files.readAllBytes(Paths.get(deal.path));
                n.storageNotify.sendOk = new JCNotify.StorageNotify.SendOk();
                n.storageNotify.sendOk.uri = "jcstorage://" + UUID.randomUUID();
                n.storageNotify.sendOk.fileSize = data.length;
                files.put(n.storageNotify.sendOk.uri, data);
                n.storageNotify.type = 2;
            } else {
                byte[] data = files.get(deal.uri);
                if (data == null) throw new IOException("no such file " + deal.uri);
                Files.write(Paths.get(deal.path), data);
                n.storageNotify.type = 4;
            }
        } catch (IOException e) {
            n.storageNotify.type = deal.type == 0 ? 3 : 5;
        }
        JCClientThreadImpl.getInstance().post(() -> {
            if (cancelled.remove(n.cookie)) return;
            for (MtcNotifyListener l : new ArrayList<>(listeners)) l.onNotify(n);
        }, true);
        return result;
    }
}
